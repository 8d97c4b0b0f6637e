/*
 * Maps a TIUItem group to the collection held by its singleton data source. The first request for
 * each group triggers that group's XML load.
 */
package gov.va.med.imaging.cerner.datasource.tiu.objects;

import gov.va.med.imaging.cerner.datasource.tiu.exceptions.NoSuchTIUItemException;
import gov.va.med.imaging.tiu.enums.TIUItem;

public class TIUItemFactory
{
	
	public static CernerTIUItemCollection getTIUItems(TIUItem term)
	throws NoSuchTIUItemException
	{
		// Switching on a null term throws NullPointerException before any case runs.
		switch (term)
		{
			case author :
				return CernerTIUAuthorDataSource.getInstance().getTiuAuthorCollection();
			case location :
				return CernerTIULocationDataSource.getInstance().getTiuLocationCollection();
			case title :
				return CernerTIUTitleDataSource.getInstance().getTiuTitleCollection();
			// Any group other than author, location or title raises NoSuchTIUItemException, with
			// the term's value in the message.
			default :
				throw new NoSuchTIUItemException("Unknown TIUItem group " + term.getValue());
		}
	}

}
