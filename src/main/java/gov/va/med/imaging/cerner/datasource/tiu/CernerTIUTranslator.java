/*
 * Turns Cerner author, location and title lists into VIX TIU objects and filters them by search
 * text. Each item gets a TIUItemURN built from the site id and the item's IEN. All three translate
 * methods share one shape: a null list gives an empty list, and an item whose URN cannot be built
 * is logged and skipped. Every other item is kept only if isSearchTextFound accepts its display
 * text. Because each failure is caught per item, one bad IEN never drops the rest of the list.
 */
package gov.va.med.imaging.cerner.datasource.tiu;

import gov.va.med.imaging.StringUtils;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIUAuthor;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIULocation;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIUTitle;
import gov.va.med.imaging.exceptions.URNFormatException;
import gov.va.med.imaging.tiu.TIUAuthor;
import gov.va.med.imaging.tiu.TIUItemURN;
import gov.va.med.imaging.tiu.TIULocation;
import gov.va.med.imaging.tiu.TIUTitle;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A translator that converts Cerner TIU author, location and title
 * objects into their VIX TIU values.
 * 
 *
 */
public class CernerTIUTranslator {
	private static final Logger logger = LogManager.getLogger(CernerTIUTranslator.class);
	
	public static List<TIUAuthor> translateTIUAuthorFields(
			List<CernerTIUAuthor> cernerTIUAuthors, String siteId, String searchText) {
		List<TIUAuthor> authors = new ArrayList<TIUAuthor>();
		// Returns an empty, mutable list instead of null, so callers can iterate without a check.
		if (cernerTIUAuthors == null) {
			return authors;
		}
		for (CernerTIUAuthor cernerTIUAuthor : cernerTIUAuthors) {
			try {
				TIUItemURN urn = TIUItemURN.create(siteId, cernerTIUAuthor.getIen());
				TIUAuthor author = new TIUAuthor(urn, cernerTIUAuthor.getName(), cernerTIUAuthor.getService());
				// The filter is applied to the translated name. For example, search text "SM"
				// keeps "SMITH,JOHN" and drops "JONES,AMY".
				if (isSearchTextFound(author.getName(), searchText)) authors.add(author);
			}
			catch (URNFormatException urnX) {
				logger.error("Failed to create TIUItemURN for TIU Author IEN: [" + 
						cernerTIUAuthor.getIen() + "].  Will not be added to the outbound collection.");
			}
		}
		return authors;
	}
	
	public static List<TIULocation> translateTIULocationFields(
			List<CernerTIULocation> cernerTIULocations, String siteId, String searchText) {
		List<TIULocation> locations = new ArrayList<TIULocation>();
		if (cernerTIULocations == null) {
			return locations;
		}
		for (CernerTIULocation cernerTIULocation : cernerTIULocations) {
			try {
				TIUItemURN urn = TIUItemURN.create(siteId, cernerTIULocation.getIen());
				TIULocation location = new TIULocation(urn, cernerTIULocation.getName());
				// Locations have no service field; only the URN and name carry over.
				if (isSearchTextFound(location.getName(), searchText)) locations.add(location);
			}
			catch (URNFormatException urnX) {
				logger.error("Failed to create TIUItemURN for TIU Location IEN: [" + 
						cernerTIULocation.getIen() + "].  Will not be added to the outbound collection.");
			}
		}
		return locations;
	}
	
	public static List<TIUTitle> translateTIUTitleFields(
			List<CernerTIUTitle> cernerTIUTitles, String siteId, String searchText) {
		List<TIUTitle> titles = new ArrayList<TIUTitle>();
		if (cernerTIUTitles == null) {
			return titles;
		}

		for (CernerTIUTitle cernerTIUTitle : cernerTIUTitles) {
			try {
				TIUItemURN urn = TIUItemURN.create(siteId, cernerTIUTitle.getIen());
				// Only the title, keyword and note class are copied; the Cerner document type key
				// is not passed to TIUTitle.
				TIUTitle title = new TIUTitle(urn, cernerTIUTitle.getTitle(), cernerTIUTitle.getKeyword(),
						cernerTIUTitle.getNoteClass());
				// The filter looks at the title text only, never at the keyword.
				if (isSearchTextFound(title.getTitle(), searchText)) titles.add(title);
			}
			catch (URNFormatException urnX) {
				logger.error("Failed to create TIUItemURN for TIU Title IEN: [" + 
						cernerTIUTitle.getIen() + "].  Will not be added to the outbound collection.");
			}
		}
		return titles;
	}
	
	/**
	 * Checks whether the name starts with the search text.  A search text starting with '*'
	 * matches names that start with an 'A'.  Any other search text has its non-alphabetic
	 * characters stripped before the comparison.
	 * 
	 * @param name
	 * @param searchText
	 * @return
	 */
	private static boolean isSearchTextFound(String name, String searchText) {
		String modifiedSearchText = null;
		// For "*" or "*XYZ" the prefix becomes "A", so "ANDERSON" matches and "BAKER" does not.
		if(searchText.startsWith("*")) {
			modifiedSearchText = "A";
		} else {
			modifiedSearchText = StringUtils.removeNonAlphabeticChars(searchText);
		}
		// String.startsWith is case-sensitive, so "smi" does not match "SMITH". If stripping
		// leaves an empty string, every name matches.
		return name.startsWith(modifiedSearchText);
	}
}
