/*
 * Creates a clinical note in Cerner through the CAMM REST service and returns a PatientTIUNoteURN
 * for it. Every other note operation keeps the base class behaviour of throwing MethodException.
 * createNote resolves the patient's Cerner person id and finds the document type key for the
 * requested title among the TIU titles from TIUItemFactory. It decodes the image id from its URN
 * payload, builds a CammNoteInputType with CammRestTranslator, and POSTs that as JSON to the
 * configured service path plus create-note path. The returned parent event id becomes the id of
 * the new note URN.
 */
package gov.va.med.imaging.cerner.datasource.tiu.proxy.rest.v1;

import gov.va.med.PatientIdentifier;
import gov.va.med.RoutingToken;
import gov.va.med.imaging.cerner.datasource.proxy.CernerProxyUtilities;
import gov.va.med.imaging.cerner.datasource.proxy.rest.CernerRestPostClient;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIUTitle;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIUTitleCollection;
import gov.va.med.imaging.cerner.datasource.tiu.objects.TIUItemFactory;
import gov.va.med.imaging.cerner.datasource.tiu.proxy.rest.AbstractCernerTIUNoteRestProxy;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.cm.datasource.CMPatientArtifactDataCollectionSupport;
import gov.va.med.imaging.cm.exceptions.URNPayloadBaseDecodingException;
import gov.va.med.imaging.cm.payload.CernerURNPayload;
import gov.va.med.imaging.cm.payload.CernerURNPayloadFactory;
import gov.va.med.imaging.cm.rest.translator.CammRestTranslator;
import gov.va.med.imaging.cm.rest.type.CammNoteInputType;
import gov.va.med.imaging.cm.rest.type.MediaObjectsType;
import gov.va.med.imaging.cm.rest.type.PersonnelType;
import gov.va.med.imaging.consult.ConsultURN;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.exceptions.URNFormatException;
import gov.va.med.imaging.proxy.exceptions.ProxyServiceNotFoundException;
import gov.va.med.imaging.proxy.exchange.PostParameter;
import gov.va.med.imaging.proxy.services.ProxyService;
import gov.va.med.imaging.proxy.services.ProxyServiceType;
import gov.va.med.imaging.proxy.services.ProxyServices;
import gov.va.med.imaging.tiu.PatientTIUNoteURN;
import gov.va.med.imaging.tiu.TIUItemURN;
import gov.va.med.imaging.tiu.enums.TIUItem;
import gov.va.med.imaging.transactioncontext.TransactionContext;
import gov.va.med.imaging.transactioncontext.TransactionContextFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.MediaType;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethodBase;

public class CernerTIUNoteRestProxyV1 extends AbstractCernerTIUNoteRestProxy
{
	private CMPatientArtifactDataCollectionSupport dataCollectionSupport = new CMPatientArtifactDataCollectionSupport();

	public CernerTIUNoteRestProxyV1(ProxyServices proxyServices, CMDataSourceConfiguration cernerServerConfiguration,
			boolean instanceUrlEscaped) throws ConnectionException
	{
		super(proxyServices, cernerServerConfiguration, instanceUrlEscaped);
	}

	/**
	 * getProxyService below uses this metadata type to look up this proxy's service entry.
	 */
	@Override
	public ProxyServiceType getProxyServiceType()
	{
		return ProxyServiceType.metadata;
	}

	/**
	 * The two configured strings are joined with no separator, so any slash between them must be
	 * part of the configuration values.
	 */
	@Override
	protected String getRestServicePath()
	{
		return getCernerServerConfiguration().getCammServicePath() + getCernerServerConfiguration().getCammCreateNotePath();
	}
	
	@Override
	public PatientTIUNoteURN createNote(RoutingToken globalRoutingToken,
			TIUItemURN noteUrn, PatientIdentifier patientIdentifier,
			TIUItemURN locationUrn, Date noteDate, ConsultURN consultUrn,
			String noteText, String imageId)
			throws MethodException, ConnectionException
	{
		String cernerPatientID = null;
		try
		{
			getLogger().debug("...getting Cerner Person Id.");
			// Uses the routing token's repository id together with the patient identifier. A null
			// id ends the call with a null result rather than an exception.
			cernerPatientID = CernerProxyUtilities.getCernerPatientId(globalRoutingToken.getRepositoryUniqueId(), patientIdentifier);
			if (cernerPatientID == null)
			{
				getLogger().error("Cerner Person Id is null.");
				return null;
			}
		}
		catch (MethodException mX)
		{
			// Marks the transaction with response code 406 before rethrowing, so the lookup
			// failure is reported with that code.
			TransactionContextFactory.get().setResponseCode("406");
			throw mX;
		}
		
		// The person id must be a decimal string within int range; for example "12345" becomes
		// 12345. Any other text makes Integer.valueOf throw NumberFormatException, which
		// propagates to the caller.
		int intPersonId = Integer.valueOf(cernerPatientID);

		TransactionContext transactionContext = TransactionContextFactory.get();
		getLogger().debug("createNote, Transaction ["+transactionContext.getTransactionId()+"] initiated, patient to '"+
				globalRoutingToken.getRepositoryUniqueId()+"'.");

		// Set only after the patient lookup, so a call that fails during the lookup leaves the
		// method name unrecorded.
		setDataSourceMethodAndVersion("createNote V1");
		
		Map<String, String> urlParameterKeyValues = new HashMap<String, String>();
		// The cast requires the factory to return a CernerTIUTitleCollection for TIUItem.title.
		// Titles are compared by IEN with the note URN's item id, and the first match supplies the
		// document type key.
		CernerTIUTitleCollection items = (CernerTIUTitleCollection) TIUItemFactory.getTIUItems(TIUItem.title);
		String titleIen = noteUrn.getItemId();
		String documentTypeKey = null;
		if (items.getTitles().size() > 0)
		{
			for (CernerTIUTitle item : items.getTitles()) 
			{
				if (titleIen.equals(item.getIen()))
				{
					documentTypeKey = item.getDocumentTypeKey();
					break;
				}
			}
		} else {
			// documentTypeKey stays null here, and also when titles exist but none matches the
			// IEN. In both cases the request is still built and sent.
			getLogger().warn("createNote - documentTypeKey is NULL for noteUrn = ["+noteUrn+"]."+System.lineSeparator()+
					"             Check if the title-tiu-datasource.xml file is in /VixConfig/ folder and correct !!!");
		}
		
		String debugMessage = String.valueOf(cernerServerConfiguration.isCammDebug()); // "true" or "false"
		Double personnelId = 1.0;  // hardcoded personnel id
		
		// Decode the image id from its payload
		String decodedImageId = "{invalidImageId}";
		// The placeholder is overwritten on a successful decode. A decode failure throws, so the
		// placeholder never reaches the request.
		try {
		    CernerURNPayload payload = CernerURNPayloadFactory.decodePayload(imageId);
		    decodedImageId = payload.getPayloadData();
		} catch (URNPayloadBaseDecodingException e) {
			throw new MethodException("createNote - Failed to decode ImageId."+e.getMessage());
		}
		MediaObjectsType mediaObjects = CammRestTranslator.translate(getCernerServerConfiguration().getCammDisplay(), decodedImageId); // display from configuration
		// Personnel id is hardcoded; "action" and "status" get values from configuration.
		PersonnelType personnel = CammRestTranslator.translate(personnelId, getCernerServerConfiguration().getCammAction(), getCernerServerConfiguration().getCammStatus()); 

		// The body combines the debug string, the document type key (possibly null), the person
		// id, the media objects, the configured note format, the note text as given, and the
		// personnel entry.
		CammNoteInputType noteInput = CammRestTranslator.translate(debugMessage, documentTypeKey, intPersonId, mediaObjects, getCernerServerConfiguration().getCammNoteFormat(), noteText, personnel); 

		String url = getWebResourceUrl(getRestServicePath(), urlParameterKeyValues);
		
		// Service user and password come from configuration. The post client also gets the
		// metadata timeout and the same debug flag that goes into the body.
		String user = getCernerServerConfiguration().getCammServiceUser();
		String inphrase = getCernerServerConfiguration().getCammServicePwd().getValue();
		CernerRestPostClient postClient = new CernerRestPostClient(
				url, MediaType.APPLICATION_JSON_TYPE, 
				getMetadataTimeoutMs(), user, inphrase, getCernerServerConfiguration().isCammDebug());
		PostParameter params = new PostParameter(noteInput, MediaType.APPLICATION_JSON);

		// The response body, read as a String, is taken as the parent event id of the new note.
		String parentEventId = postClient.executeRequest(String.class, new PostParameter[]{params});		

		// A null response returns null, just as a missing person id does, so callers cannot tell
		// these two cases apart from the return value.
		if (parentEventId == null)
		{
			getLogger().error("Got null results from Cerner Query by Criteria.");
			return null;
		}
		
		PatientTIUNoteURN urn = null;
		try
		{
			// Builds the note URN from the repository id, the returned event id and the same
			// patient identifier. A format error is reported as 406 and wrapped in a
			// MethodException.
			urn = PatientTIUNoteURN.create(globalRoutingToken.getRepositoryUniqueId(), parentEventId, patientIdentifier);
		}
		catch (URNFormatException urnfX)
		{
			TransactionContextFactory.get().setResponseCode("406");
			throw new MethodException(urnfX);
		}
		
		return urn;

	}

	/**
	 * Returns null instead of throwing when no service is registered for the metadata type, so
	 * callers must check for null.
	 */
	public ProxyService getProxyService() {
		try {
			return proxyServices.getProxyService(getProxyServiceType());
		} catch (ProxyServiceNotFoundException psnfX) {
			return null;
		}
	}

	/**
	 * Empty hook, so this proxy adds no security context to an outgoing request, whatever
	 * includeVistaSecurityContext says.
	 */
	@Override
	protected void addSecurityContextToHeader(HttpClient client,
			HttpMethodBase httpMethod, boolean includeVistaSecurityContext)
	{
	}

	/**
	 * Empty hook, so no optional instance headers are added either.
	 */
	@Override
	protected void addOptionalInstanceHeaders(HttpMethodBase httpMethod)
	{
	}


}
