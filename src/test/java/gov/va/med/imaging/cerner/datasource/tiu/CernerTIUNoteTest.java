/*
 * Creates notes through the loaded service, associates an image with them, and checks what the
 * CammRestServer received and which errors come back. start must run in this order: load the
 * service, then start the server on port 0 so the system picks a free port, using the user,
 * password and create-note path from the provider's configuration. It then writes the bound port
 * into that configuration so the service posts to the server. Both tests share the server's list
 * of notes, so they check either the last note taken or the count before and after.
 */
package gov.va.med.imaging.cerner.datasource.tiu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import camm.CammRestServer;
import com.fasterxml.jackson.databind.JsonNode;
import gov.va.med.PatientIdentifier;
import gov.va.med.RoutingToken;
import gov.va.med.imaging.ImageURN;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.datasource.TIUDataSourceHost;
import gov.va.med.imaging.tiu.PatientTIUNoteURN;
import gov.va.med.imaging.tiu.TIUItemURN;
import gov.va.med.imaging.tiu.datasource.TIUNoteDataSourceSpi;

import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Note creation and image association, through the service the host's part loads, against the
 * CAMM stand-in on a free loopback port.
 */
public class CernerTIUNoteTest
{
	private static final String IMAGE_ID = "SU1HLTIwMjYtMDAwMQ"; // IMG-2026-0001
	private static CammRestServer camm;
	private static TIUNoteDataSourceSpi tiu;

	@BeforeAll
	public static void start()
	throws Exception
	{
		tiu = TIUDataSourceHost.loadService();
		CMDataSourceConfiguration configuration = CernerTIUDataSourceProvider.getCernerConfiguration();
		camm = new CammRestServer(0, configuration.getCammServiceUser(), configuration.getCammServicePwd().getValue(),
				configuration.getCammServicePath() + configuration.getCammCreateNotePath());
		// Read after the server has started, because port 0 is bound only then; this reaches the
		// service only if it reads this same configuration object.
		configuration.setCammPort(camm.getPort());
	}

	@AfterAll
	public static void stop()
	{
		camm.stop();
	}

	private static PatientTIUNoteURN createNote(PatientIdentifier patient, String text)
	throws Exception
	{
		return tiu.createTIUNote(new RoutingToken("660"), TIUItemURN.create("660", "1002"), patient,
				TIUItemURN.create("660", "301"), new Date(), null, text);
	}

	@Test
	public void associatingAnImagePostsTheCreatedNote()
	throws Exception
	{
		PatientIdentifier patient = new PatientIdentifier("1000000001V000001");
		PatientTIUNoteURN note = createNote(patient, "Chest film reviewed");
		assertTrue(tiu.associateImageWithTIUNote(new ImageURN(IMAGE_ID, patient), note));
		// Notes are kept in the order taken, so the last one is the post this association made.
		JsonNode posted = camm.getNotes().get(camm.getNotes().size() - 1);
		assertEquals("2820601", posted.get("documentTypeKey").asText());
		assertEquals(20001, posted.get("personId").asInt());
		assertEquals("IMG-2026-0001", posted.at("/mediaObjects/identifier").asText());
		// These four expected values are the ones createDefaultConfiguration sets for display,
		// note format, action and status.
		assertEquals("VIX Image", posted.at("/mediaObjects/display").asText());
		assertEquals("Chest film reviewed", posted.get("noteText").asText());
		assertEquals("HTML", posted.get("noteFormat").asText());
		assertEquals("PERFORM COMPLETED", posted.at("/personnel/action").asText() + " " + posted.at("/personnel/status").asText());
	}

	@Test
	public void associationErrors()
	throws Exception
	{
		PatientIdentifier patient = new PatientIdentifier("1000000002V000002");
		PatientTIUNoteURN note = createNote(patient, "Knee film reviewed");
		// The count taken before the three failing calls; the last assertion checks that none of
		// them posted a note.
		int taken = camm.getNotes().size();
		MethodException otherPatient = assertThrows(MethodException.class, () -> tiu.associateImageWithTIUNote(
				new ImageURN(IMAGE_ID, new PatientIdentifier("1000000001V000001")), note));
		assertEquals("Note Parameters did not match patient for Image Object Id.", otherPatient.getMessage());
		MethodException badImageId = assertThrows(MethodException.class,
				() -> tiu.associateImageWithTIUNote(new ImageURN("not-a-payload!", patient), note));
		assertTrue(badImageId.getMessage().startsWith("createNote - Failed to decode ImageId."));
		PatientIdentifier unknown = new PatientIdentifier("1000000009V000009");
		// For a patient the lookups do not know, association answers FALSE instead of throwing;
		// the note is still created first.
		assertEquals(Boolean.FALSE, tiu.associateImageWithTIUNote(new ImageURN(IMAGE_ID, unknown), createNote(unknown, "Text")));
		assertEquals(taken, camm.getNotes().size());
	}
}
