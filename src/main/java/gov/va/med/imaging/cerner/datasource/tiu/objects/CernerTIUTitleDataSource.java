/*
 * Lazily built singleton that reads the title collection once from Title-TIU-DataSource.xml and
 * hands it to TIUItemFactory.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

import gov.va.med.configuration.AbstractXStreamObjectDataSource;

public class CernerTIUTitleDataSource
extends AbstractXStreamObjectDataSource
{
	
	protected CernerTIUTitleCollection titleCollection = null;
	private static CernerTIUTitleDataSource _instance = null;

	private CernerTIUTitleDataSource()
	{
		// The cast requires the file's root object to be a CernerTIUTitleCollection.
		this.titleCollection = (CernerTIUTitleCollection) loadObjectDataSource("Title-TIU-DataSource.xml");
	}
	
	public static CernerTIUTitleDataSource getInstance()
	{
		// The file is read on the first call only; later calls reuse the cached collection.
		if (_instance == null)
			_instance = new CernerTIUTitleDataSource();
		return _instance;
	}
	
	public CernerTIUTitleCollection getTiuTitleCollection()
	{
		return this.titleCollection;        
	}

}
