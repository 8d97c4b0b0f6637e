/*
 * Immutable pairing of a Cerner location's IEN and name. CernerTIUTranslator turns each one into a
 * TIULocation.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

/**
 * POJO that represents a Cerner TIU Location.
 *
 */
public class CernerTIULocation {
	
	private final String ien;
	private final String name;
	
	public CernerTIULocation(String ien, String name) {
		this.ien = ien;
		this.name = name;
	}
	
	public String getIen() {
		return this.ien;
	}
	
	public String getName() {
		return this.name;
	}
	
}
