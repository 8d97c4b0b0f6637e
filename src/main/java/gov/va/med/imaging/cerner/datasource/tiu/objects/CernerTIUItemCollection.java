/*
 * Empty common base that lets TIUItemFactory return author, location or title collections through
 * one return type.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

public class CernerTIUItemCollection
{
	
	public CernerTIUItemCollection() {
		
	}

}
