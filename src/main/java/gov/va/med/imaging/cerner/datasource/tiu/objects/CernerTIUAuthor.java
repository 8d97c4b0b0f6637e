/*
 * Immutable holder of a Cerner author's IEN, name and service. CernerTIUTranslator reads all three
 * to build a TIUItemURN and a TIUAuthor.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

/**
 * POJO that represents a Cerner TIU Author.
 *
 */
public class CernerTIUAuthor {
	
	/**
	 * Combined with the site id into a TIUItemURN; a value that URN cannot accept makes the
	 * translator skip this author.
	 */
	private final String ien;
	private final String name;
	private final String service;
	
	public CernerTIUAuthor(String ien, String name, String service) {
		this.ien = ien;
		this.name = name;
		this.service = service;
	}
	
	public String getIen() {
		return this.ien;
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getService() {
		return this.service;
	}
	
}
