package gov.va.med.imaging.tiu.datasource;

import gov.va.med.PatientIdentifier;
import gov.va.med.RoutingToken;
import gov.va.med.imaging.AbstractImagingURN;
import gov.va.med.imaging.consult.ConsultURN;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.tiu.PatientTIUNote;
import gov.va.med.imaging.tiu.PatientTIUNoteURN;
import gov.va.med.imaging.tiu.TIUAuthor;
import gov.va.med.imaging.tiu.TIUItemURN;
import gov.va.med.imaging.tiu.TIULocation;
import gov.va.med.imaging.tiu.TIUTitle;
import gov.va.med.imaging.tiu.enums.TIUNoteRequestStatus;

import java.util.Date;
import java.util.List;

/**
 * Stand-in for the host framework's TIU note data source SPI: the calls the host makes on a TIU
 * data source service.
 */
public interface TIUNoteDataSourceSpi
{
	List<TIUTitle> getMatchingTIUNotes(RoutingToken globalRoutingToken, String searchText, String titleList)
	throws MethodException, ConnectionException;

	List<TIUAuthor> getAuthors(RoutingToken globalRoutingToken, String searchText)
	throws MethodException, ConnectionException;

	List<TIULocation> getLocations(RoutingToken globalRoutingToken, String searchText)
	throws MethodException, ConnectionException;

	PatientTIUNoteURN createTIUNote(RoutingToken globalRoutingToken, TIUItemURN noteUrn,
			PatientIdentifier patientIdentifier, TIUItemURN locationUrn, Date noteDate, ConsultURN consultUrn,
			String noteText)
	throws MethodException, ConnectionException;

	Boolean associateImageWithTIUNote(AbstractImagingURN imagingUrn, PatientTIUNoteURN tiuItemIdentifier)
	throws MethodException, ConnectionException;

	Boolean electronicallySignTIUNote(PatientTIUNoteURN tiuNoteUrn, String electronicSignature)
	throws MethodException, ConnectionException;

	Boolean electronicallyFileTIUNote(PatientTIUNoteURN tiuNoteUrn)
	throws MethodException, ConnectionException;

	Boolean isTIUNoteAConsult(TIUItemURN tiuNoteUrn)
	throws MethodException, ConnectionException;

	Boolean isNoteValidAdvanceDirective(TIUItemURN noteUrn)
	throws MethodException, ConnectionException;

	Boolean isPatientNoteValidAdvanceDirective(PatientTIUNoteURN noteUrn)
	throws MethodException, ConnectionException;

	List<PatientTIUNote> getPatientTIUNotes(RoutingToken globalRoutingToken, TIUNoteRequestStatus noteStatus,
			PatientIdentifier patientIdentifier, Date fromDate, Date toDate, String authorDuz, int count,
			boolean ascending)
	throws MethodException, ConnectionException;

	String getTIUNoteText(PatientTIUNoteURN noteUrn)
	throws MethodException, ConnectionException;

	PatientTIUNoteURN createTIUNoteAddendum(PatientTIUNoteURN noteUrn, Date date, String addendumText)
	throws MethodException, ConnectionException;

	Boolean isTIUNoteValid(RoutingToken globalRoutingToken, TIUItemURN noteUrn, PatientTIUNoteURN tiuNoteUrn,
			String typeIndex)
	throws MethodException, ConnectionException;
}
