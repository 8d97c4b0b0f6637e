package gov.va.med.imaging.tiu;

import gov.va.med.imaging.AbstractImagingURN;
import gov.va.med.imaging.exceptions.URNFormatException;

/**
 * Stand-in for the host framework's TIU item URN: an item id (a title, author or location ien)
 * at a site.
 */
public class TIUItemURN
extends AbstractImagingURN
{
	private static final long serialVersionUID = 1L;
	private final String siteId;
	private final String itemId;

	protected TIUItemURN(String siteId, String itemId)
	throws URNFormatException
	{
		if (siteId == null || siteId.isEmpty() || itemId == null || itemId.isEmpty())
			throw new URNFormatException("A TIU URN needs a site and an item id, not [" + siteId + "] and [" + itemId + "].");
		this.siteId = siteId;
		this.itemId = itemId;
	}

	public static TIUItemURN create(String siteId, String itemId)
	throws URNFormatException
	{
		return new TIUItemURN(siteId, itemId);
	}

	public String getItemId()
	{
		return itemId;
	}

	@Override
	public String toString()
	{
		return "urn:tiu:" + siteId + "-" + itemId;
	}
}
