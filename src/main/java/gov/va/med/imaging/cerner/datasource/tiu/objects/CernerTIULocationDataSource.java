/*
 * Lazily built singleton that reads the location collection once from Location-TIU-DataSource.xml
 * and serves it to TIUItemFactory.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

import gov.va.med.configuration.AbstractXStreamObjectDataSource;

public class CernerTIULocationDataSource
extends AbstractXStreamObjectDataSource
{
	
	protected CernerTIULocationCollection locationCollection = null;
	private static CernerTIULocationDataSource _instance = null;

	private CernerTIULocationDataSource()
	{
		// The cast requires the file's root object to be a CernerTIULocationCollection.
		this.locationCollection = (CernerTIULocationCollection) loadObjectDataSource("Location-TIU-DataSource.xml");
	}
	
	public static CernerTIULocationDataSource getInstance()
	{
		// Only the first call builds the instance and reads the file; every later call returns
		// that same object and collection.
		if (_instance == null)
			_instance = new CernerTIULocationDataSource();
		return _instance;
	}
	
	public CernerTIULocationCollection getTiuLocationCollection()
	{
		return this.locationCollection;        
	}

}
