/*
 * XML root-element wrapper around the author list that CernerTIUAuthorDataSource loads.
 * TIUItemFactory returns it through its CernerTIUItemCollection base type.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CernerTIUAuthorCollection
extends CernerTIUItemCollection
implements Serializable
{
	
    private static final long serialVersionUID = 8301458356652960109L;
	private List<CernerTIUAuthor> authors;
	
	public CernerTIUAuthorCollection(List<CernerTIUAuthor> authors)
	{
		// Stores the caller's list by reference, so later changes to that list show through
		// getAuthors.
		this.authors = authors;
	}
	
	public CernerTIUAuthorCollection()
	{
		// The no-argument form starts with an empty list rather than null.
		this.authors = new ArrayList<CernerTIUAuthor>();
	}

	public List<CernerTIUAuthor> getAuthors()
	{
		return authors;
	}

	public void setAuthors(List<CernerTIUAuthor> authors)
	{
		this.authors = authors;
	}

}
