/*
 * Loads the TIU service once and runs its lookups for site 660 against the shipped data files,
 * pinning exact results. These cover searches by leading text for titles, authors and locations,
 * the advance directive check, and the calls answered without reaching Cerner. searchTextRules
 * calls the translator directly to pin how search text is matched. The service sits in a static
 * field shared by every test.
 */
package gov.va.med.imaging.cerner.datasource.tiu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gov.va.med.PatientIdentifier;
import gov.va.med.RoutingToken;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIUAuthor;
import gov.va.med.imaging.datasource.TIUDataSourceHost;
import gov.va.med.imaging.tiu.PatientTIUNoteURN;
import gov.va.med.imaging.tiu.TIUAuthor;
import gov.va.med.imaging.tiu.TIUItemURN;
import gov.va.med.imaging.tiu.TIULocation;
import gov.va.med.imaging.tiu.TIUTitle;
import gov.va.med.imaging.tiu.datasource.TIUNoteDataSourceSpi;
import gov.va.med.imaging.tiu.enums.TIUNoteRequestStatus;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The lookups, on the shipped data files, through the service the host's part loads.
 */
public class CernerTIULookupTest
{
	private static TIUNoteDataSourceSpi tiu;
	private static final RoutingToken token = new RoutingToken("660");

	@BeforeAll
	public static void loadService()
	throws Exception
	{
		tiu = TIUDataSourceHost.loadService();
	}

	@Test
	public void titleSearchFindsTheTitlesStartingWithTheText()
	throws Exception
	{
		List<TIUTitle> titles = tiu.getMatchingTIUNotes(token, "ADV", null);
		assertEquals("[urn:tiu:660-1001 ADVANCE DIRECTIVE (ADVANCE DIRECTIVE, PROGRESS NOTES)]", titles.toString());
	}

	@Test
	public void authorSearchFindsTheAuthorsStartingWithTheText()
	throws Exception
	{
		List<String> names = tiu.getAuthors(token, "SMITH").stream().map(TIUAuthor::getName).collect(Collectors.toList());
		// assertEquals on lists also checks order, so SMITH,JOHN must come before SMITH,JANE,
		// which is not alphabetical order.
		assertEquals(List.of("SMITH,JOHN", "SMITH,JANE"), names);
	}

	@Test
	public void locationSearchFindsTheLocationsStartingWithTheText()
	throws Exception
	{
		List<String> names = tiu.getLocations(token, "RAD").stream().map(TIULocation::getName).collect(Collectors.toList());
		assertEquals(List.of("RADIOLOGY CLINIC"), names);
	}

	@Test
	public void onlyTheAdvanceDirectiveTitleIsAnAdvanceDirective()
	throws Exception
	{
		assertTrue(tiu.isNoteValidAdvanceDirective(TIUItemURN.create("660", "1001")));
		// Compared with Boolean.FALSE so that only a false answer passes; a null would fail here.
		assertEquals(Boolean.FALSE, tiu.isNoteValidAdvanceDirective(TIUItemURN.create("660", "1002")));
	}

	@Test
	public void searchTextRules()
	{
		// SMALL,ANN has an empty id and appears in none of the expected results below, not even
		// for S1M., where SMITH,JOHN is found.
		List<CernerTIUAuthor> authors = List.of(new CernerTIUAuthor("1", "ADAMS,MARY", "IMAGING"),
				new CernerTIUAuthor("2", "SMITH,JOHN", "RADIOLOGY"), new CernerTIUAuthor("", "SMALL,ANN", "IMAGING"));
		assertEquals("[urn:tiu:660-1 ADAMS,MARY (IMAGING)]", CernerTIUTranslator.translateTIUAuthorFields(authors, "660", "*x").toString());
		assertEquals("[urn:tiu:660-2 SMITH,JOHN (RADIOLOGY)]", CernerTIUTranslator.translateTIUAuthorFields(authors, "660", "S1M.").toString());
		// JOHN occurs inside SMITH,JOHN yet nothing is found, so text in the middle of a name does
		// not match.
		assertEquals("[]", CernerTIUTranslator.translateTIUAuthorFields(authors, "660", "JOHN").toString());
	}

	@Test
	public void callsAnsweredWithoutCerner()
	throws Exception
	{
		PatientTIUNoteURN note = PatientTIUNoteURN.create("660", "5", new PatientIdentifier("1000000001V000001"));
		TIUItemURN title = TIUItemURN.create("660", "1003");
		// List.of rejects null elements, so if any of these five calls returns null the test fails
		// with a NullPointerException before comparing.
		assertEquals(List.of(true, true, false, false, true), List.of(tiu.electronicallySignTIUNote(note, "sig"),
				tiu.electronicallyFileTIUNote(note), tiu.isTIUNoteAConsult(title),
				tiu.isPatientNoteValidAdvanceDirective(note), tiu.isTIUNoteValid(token, title, note, "1")));
		// The date range starts at the epoch, so it covers every earlier note, yet the list must
		// be empty.
		assertTrue(tiu.getPatientTIUNotes(token, TIUNoteRequestStatus.all, new PatientIdentifier("1000000001V000001"),
				new Date(0), new Date(), "201", 10, true).isEmpty());
		assertEquals("", tiu.getTIUNoteText(note));
		// The addendum call must return a URN equal to the note it was given.
		assertEquals(note, tiu.createTIUNoteAddendum(note, new Date(), "more"));
	}
}
