/*
 * XML root-element wrapper around the title list that CernerTIUTitleDataSource loads.
 * TIUItemFactory returns it as a CernerTIUItemCollection.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CernerTIUTitleCollection
extends CernerTIUItemCollection
implements Serializable
{

	private static final long serialVersionUID = 9140803733385216936L;
	private List<CernerTIUTitle> titles;
	
	public CernerTIUTitleCollection(List<CernerTIUTitle> titles)
	{
		// Stores the caller's list by reference; no copy is made.
		this.titles = titles;
	}
	
	public CernerTIUTitleCollection()
	{
		// The no-argument form starts with an empty list, not null.
		this.titles = new ArrayList<CernerTIUTitle>();
	}

	public List<CernerTIUTitle> getTitles()
	{
		return titles;
	}

	public void setTitles(List<CernerTIUTitle> titles)
	{
		this.titles = titles;
	}
	
}
