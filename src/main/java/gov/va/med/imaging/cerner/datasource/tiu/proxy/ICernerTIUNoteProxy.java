package gov.va.med.imaging.cerner.datasource.tiu.proxy;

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
 * Contract for TIU note work backed by Cerner. Every call may throw MethodException or
 * ConnectionException. The shown REST classes also throw MethodException for calls a version does
 * not provide, so callers cannot tell "unsupported" from "failed" by exception type alone. Boolean
 * results are boxed and may be null. createNote and createNoteAddendum return a PatientTIUNoteURN
 * that names the created record. In the V1 REST class, createNote returns null instead of throwing
 * when no Cerner patient id is found or the service sends back no id, so callers must check for
 * null. Some methods take a global routing token and others a site routing token. createNote
 * builds the returned URN from the global token's repository id. getPatientNotes takes a maximum
 * count and a descending flag for ordering. The date range is given as separate begin and end
 * dates, and authorDuz narrows the result to one author.
 */
public interface ICernerTIUNoteProxy
{

	/**
	 * 
	 * @param globalRoutingToken
	 * @param searchText
	 * @param contextName
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract List<TIUTitle> getMatchingNotes(
			RoutingToken globalRoutingToken, String searchText,
			String contextName) throws MethodException, ConnectionException;

	/**
	 * Query the Cerner to find matching authors. 
	 * 
	 * @param siteRoutingToken
	 * @param queryParameters
	 * @return list of matching authors.
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract List<TIUAuthor> getAuthors(RoutingToken siteRoutingToken,
			String queryParameters) throws MethodException, ConnectionException;

	/**
	 * Query the Cerner to get a list of locations. 
	 * 
	 * @param siteRoutingToken
	 * @param queryParameters
	 * @return list of possible locations.
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract List<TIULocation> getLocations(
			RoutingToken siteRoutingToken, String queryParameters)
			throws MethodException, ConnectionException;

	/**
	 * 
	 * @param imagingUrn
	 * @param tiuItemIdentifier
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract Boolean associateImageWithNote(
			AbstractImagingURN imagingUrn, PatientTIUNoteURN tiuItemIdentifier)
			throws MethodException, ConnectionException;

	/**
	 * 
	 * @param globalRoutingToken
	 * @param localTitle
	 * @param patientIdentifier
	 * @param defaultLocation
	 * @param encounterDate
	 * @param consultUrn
	 * @param htmlContent
	 * @param imageUrnString
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract PatientTIUNoteURN createNote(
			RoutingToken globalRoutingToken, TIUItemURN localTitle,
			PatientIdentifier patientIdentifier, TIUItemURN defaultLocation,
			Date encounterDate, ConsultURN consultUrn, String htmlContent,
			String imageUrnString) throws MethodException, ConnectionException;

	/**
	 * Sign a note.
	 * 
	 * @param tiuNoteUrn
	 * @param contentSignature
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract Boolean electronicallySignNote(PatientTIUNoteURN tiuNoteUrn, String contentSignature) throws MethodException,
			ConnectionException;

	/**
	 * 
	 * @param tiuNoteUrn
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract Boolean electronicallyFileNote(PatientTIUNoteURN tiuNoteUrn) throws MethodException,
			ConnectionException;

	/**
	 * 
	 * @param noteItemUrn
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract Boolean isNoteAConsult(TIUItemURN noteItemUrn)
			throws MethodException, ConnectionException;

	/**
	 * 
	 * @param definitionUrn
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract Boolean isNoteValidAdvanceDirective(TIUItemURN definitionUrn)
			throws MethodException, ConnectionException;

	/**
	 * 
	 * @param patientItemUrn
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract Boolean isPatientNoteValidAdvanceDirective(PatientTIUNoteURN patientItemUrn)
			throws MethodException, ConnectionException;
	

	
	/**
	 * 
	 * @param siteRoutingToken
	 * @param status
	 * @param patientIdentifier
	 * @param referenceDateRangeBeginDate
	 * @param referenceDateRangeEndDate
	 * @param authorDuz
	 * @param maxToReturn
	 * @param descending
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract List<PatientTIUNote> getPatientNotes(RoutingToken siteRoutingToken,
			TIUNoteRequestStatus status, PatientIdentifier patientIdentifier, 
			Date referenceDateRangeBeginDate, Date referenceDateRangeEndDate, 
			String authorDuz, int maxToReturn, boolean descending) throws MethodException, ConnectionException;

	/**
	 * Retrieve the text of a note given a URN.
	 * 
	 * @param noteUrn
	 * @return The content of the note.
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract String getNoteText(PatientTIUNoteURN noteUrn) throws MethodException,
			ConnectionException;
	
	/**
	 * 
	 * 
	 * @param resultTIUNoteUrn
	 * @param referenceDate
	 * @param textContent
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract PatientTIUNoteURN createNoteAddendum(PatientTIUNoteURN resultTIUNoteUrn, 
			Date referenceDate, String textContent) throws MethodException,	ConnectionException;

	/**
	 * 
	 * @param siteRoutingToken
	 * @param noteTypeUrn
	 * @param noteUrn
	 * @param invalidatingLocalTitle
	 * @return
	 * @throws MethodException
	 * @throws ConnectionException
	 */
	public abstract Boolean isNoteValid(RoutingToken siteRoutingToken,
			TIUItemURN noteTypeUrn, PatientTIUNoteURN noteUrn, String invalidatingLocalTitle)
			throws MethodException, ConnectionException;

}
