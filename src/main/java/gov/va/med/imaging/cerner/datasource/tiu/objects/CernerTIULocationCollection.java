/*
 * XML root-element wrapper around the location list loaded by CernerTIULocationDataSource. Callers
 * receive it through TIUItemFactory as a CernerTIUItemCollection.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CernerTIULocationCollection
extends CernerTIUItemCollection
implements Serializable
{
	
	private static final long serialVersionUID = 4838614733467897454L;
	private List<CernerTIULocation> locations;
	
	public CernerTIULocationCollection(List<CernerTIULocation> locations)
	{
		// Keeps the given list by reference; a null argument leaves the field null.
		this.locations = locations;
	}
	
	public CernerTIULocationCollection()
	{
		// The no-argument form starts with an empty list.
		this.locations = new ArrayList<CernerTIULocation>();
	}

	public List<CernerTIULocation> getLocations()
	{
		return locations;
	}

	public void setLocations(List<CernerTIULocation> locations)
	{
		this.locations = locations;
	}

}
