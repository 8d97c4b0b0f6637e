package gov.va.med.imaging.datasource;

import gov.va.med.PatientIdentifier;
import gov.va.med.RoutingToken;
import gov.va.med.imaging.ImageURN;
import gov.va.med.imaging.artifactsource.ResolvedArtifactSource;
import gov.va.med.imaging.cerner.datasource.tiu.CernerTIUDataSourceProvider;
import gov.va.med.imaging.tiu.PatientTIUNoteURN;
import gov.va.med.imaging.tiu.TIUItemURN;
import gov.va.med.imaging.tiu.datasource.TIUNoteDataSourceSpi;
import gov.va.med.imaging.tiu.enums.TIUNoteRequestStatus;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the imaging host's part that loads this plug-in: it creates the provider, picks the
 * service registered for the TIU note SPI and protocol "cm", creates it for one site (system
 * properties "siteNumber" and "repositoryId", 660 by default) as the host does, makes the one call
 * named on the command line with the arguments given, and prints the answer. Dates are yyyy-MM-dd;
 * a patient note is given by its note id and patient.
 */
public class TIUDataSourceHost
{
	private static final String siteNumber = System.getProperty("siteNumber", "660");
	private static final String repositoryId = System.getProperty("repositoryId", siteNumber);

	public static TIUNoteDataSourceSpi loadService()
	throws Exception
	{
		ResolvedArtifactSource site = new ResolvedArtifactSource(siteNumber, repositoryId, new URL("http", "localhost", "/" + siteNumber));
		for (ProviderService service : new CernerTIUDataSourceProvider().getServices())
			if (service.getSpi() == TIUNoteDataSourceSpi.class && "cm".equals(service.getProtocol()))
				return (TIUNoteDataSourceSpi) service.getImplementingClass()
					.getConstructor(ResolvedArtifactSource.class, String.class).newInstance(site, "cm");
		throw new IllegalStateException("The provider registers no TIU note service for protocol cm.");
	}

	private static TIUItemURN item(String ien)
	throws Exception
	{
		return TIUItemURN.create(siteNumber, ien);
	}

	private static PatientTIUNoteURN note(String noteId, String patient)
	throws Exception
	{
		return PatientTIUNoteURN.create(repositoryId, noteId, new PatientIdentifier(patient));
	}

	private static Date date(String date)
	throws Exception
	{
		return new SimpleDateFormat("yyyy-MM-dd").parse(date);
	}

	public static void main(String[] a)
	throws Exception
	{
		TIUNoteDataSourceSpi tiu = loadService();
		RoutingToken token = new RoutingToken(repositoryId);
		Object answer = switch (a[0])
		{
			case "getMatchingTIUNotes" -> tiu.getMatchingTIUNotes(token, a[1], null);
			case "getAuthors" -> tiu.getAuthors(token, a[1]);
			case "getLocations" -> tiu.getLocations(token, a[1]);
			case "isNoteValidAdvanceDirective" -> tiu.isNoteValidAdvanceDirective(item(a[1]));
			case "createTIUNote" -> tiu.createTIUNote(token, item(a[1]), new PatientIdentifier(a[2]), item(a[3]), date(a[4]), null, a[5]);
			case "associateImageWithTIUNote" -> tiu.associateImageWithTIUNote(new ImageURN(a[2], new PatientIdentifier(a[1])), note(a[3], a[4]));
			case "electronicallySignTIUNote" -> tiu.electronicallySignTIUNote(note(a[1], a[2]), a[3]);
			case "electronicallyFileTIUNote" -> tiu.electronicallyFileTIUNote(note(a[1], a[2]));
			case "isTIUNoteAConsult" -> tiu.isTIUNoteAConsult(item(a[1]));
			case "isPatientNoteValidAdvanceDirective" -> tiu.isPatientNoteValidAdvanceDirective(note(a[1], a[2]));
			case "getPatientTIUNotes" -> tiu.getPatientTIUNotes(token, TIUNoteRequestStatus.valueOf(a[1]), new PatientIdentifier(a[2]),
					date(a[3]), date(a[4]), a[5], Integer.parseInt(a[6]), Boolean.parseBoolean(a[7]));
			case "getTIUNoteText" -> tiu.getTIUNoteText(note(a[1], a[2]));
			case "createTIUNoteAddendum" -> tiu.createTIUNoteAddendum(note(a[1], a[2]), date(a[3]), a[4]);
			case "isTIUNoteValid" -> tiu.isTIUNoteValid(token, item(a[1]), note(a[2], a[3]), a[4]);
			default -> throw new IllegalArgumentException("No such call: " + a[0]);
		};
		System.out.println(answer);
	}
}
