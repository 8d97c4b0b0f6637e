/*
 * Lazily built singleton that reads the author collection once from Author-TIU-DataSource.xml,
 * using the inherited loadObjectDataSource. It serves that collection to TIUItemFactory.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

import gov.va.med.configuration.AbstractXStreamObjectDataSource;

public class CernerTIUAuthorDataSource
extends AbstractXStreamObjectDataSource
{
	
	protected CernerTIUAuthorCollection authorCollection = null;
	private static CernerTIUAuthorDataSource _instance = null;

	private CernerTIUAuthorDataSource()
	{
		// The cast requires the file's root object to be a CernerTIUAuthorCollection.
		this.authorCollection = (CernerTIUAuthorCollection) loadObjectDataSource("Author-TIU-DataSource.xml");
	}
	
	public static CernerTIUAuthorDataSource getInstance()
	{
		// The first call builds the instance and reads the file; later calls reuse it, so file
		// changes made afterward are not seen.
		if (_instance == null)
			_instance = new CernerTIUAuthorDataSource();
		return _instance;
	}
	
	public CernerTIUAuthorCollection getTiuAuthorCollection()
	{
		return this.authorCollection;        
	}

}
