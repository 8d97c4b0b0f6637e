/*
 * Serves TIU note operations for a Cerner site over the "cm" protocol, with note creation split
 * into two steps. createTIUNote derives a numeric note id from a hash of its inputs and stores the
 * full parameters in CMTIUNoteCache under the patient and that URN. associateImageWithTIUNote
 * later reads those parameters back and sends them with the image's instance id to the REST proxy,
 * which creates the note. Title, author and location searches filter collections obtained from
 * TIUItemFactory through CernerTIUTranslator. The proxy services and the proxy are built on first
 * use and then reused by the same instance.
 */
package gov.va.med.imaging.cerner.datasource.tiu.v1;

import gov.va.med.PatientIdentifier;
import gov.va.med.RoutingToken;
import gov.va.med.imaging.AbstractImagingURN;
import gov.va.med.imaging.ImageURN;
import gov.va.med.imaging.artifactsource.ResolvedArtifactSource;
import gov.va.med.imaging.cerner.datasource.proxy.CernerProxyUtilities;
import gov.va.med.imaging.cerner.datasource.tiu.AbstractCernerTIUDataSourceService;
import gov.va.med.imaging.cerner.datasource.tiu.CernerTIUTranslator;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIUAuthorCollection;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIULocationCollection;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIUTitle;
import gov.va.med.imaging.cerner.datasource.tiu.objects.CernerTIUTitleCollection;
import gov.va.med.imaging.cerner.datasource.tiu.objects.TIUItemFactory;
import gov.va.med.imaging.cerner.datasource.tiu.proxy.rest.v1.CernerTIUNoteRestProxyV1;
import gov.va.med.imaging.cm.datasource.cache.CMTIUNoteCache;
import gov.va.med.imaging.consult.ConsultURN;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.exceptions.URNFormatException;
import gov.va.med.imaging.proxy.services.ProxyServiceType;
import gov.va.med.imaging.proxy.services.ProxyServices;
import gov.va.med.imaging.tiu.PatientTIUNote;
import gov.va.med.imaging.tiu.PatientTIUNoteURN;
import gov.va.med.imaging.tiu.TIUAuthor;
import gov.va.med.imaging.tiu.TIUItemURN;
import gov.va.med.imaging.tiu.TIULocation;
import gov.va.med.imaging.tiu.TIUNoteParameters;
import gov.va.med.imaging.tiu.TIUTitle;
import gov.va.med.imaging.tiu.enums.TIUItem;
import gov.va.med.imaging.tiu.enums.TIUNoteRequestStatus;
import gov.va.med.imaging.url.cm.CMConnection;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CernerTIUDataSourceServiceV1
extends AbstractCernerTIUDataSourceService
{
	
	public static final String SUPPORTED_PROTOCOL = "cm";
	private static final String DATASOURCE_VERSION = "1";
	private final URLConnection cammConnection;
	/**
	 * Stays null until getProxy first succeeds; after that the same proxy serves every later call
	 * on this instance.
	 */
	private CernerTIUNoteRestProxyV1 proxy = null;

	public CernerTIUDataSourceServiceV1(ResolvedArtifactSource resolvedArtifactSource, String protocol)
	{
		super(resolvedArtifactSource, protocol);
		cammConnection = new CMConnection(getMetadataUrl());
	}
	
	@Override
	protected ProxyServices getProxyServices()
	{
		// Looked up only while the inherited field is null, so a successful lookup happens once
		// per instance; a null lookup result is retried on the next call.
		if(cernerProxyServices == null)
		{
			cernerProxyServices = CernerProxyUtilities.getProxyServices(
				getCernerConfiguration(), 
				getSite().getSiteNumber(), 
				getProxyName(), 
				getDataSourceVersion(), 
				ProxyServiceType.metadata);
		}
		return cernerProxyServices;
	}
	
	@Override
	protected String getDataSourceVersion() 
	{
		return DATASOURCE_VERSION;
	}
	
	@Override
	protected CernerTIUNoteRestProxyV1 getProxy()
	throws ConnectionException
	{
		if (proxy == null)
		{
			ProxyServices proxyServices = getProxyServices();
			// Without services no proxy is built and proxy stays null, so a later call tries the
			// lookup again.
			if(proxyServices == null)
				throw new ConnectionException("Did not receive any applicable services for site ["+getSite().getSiteNumber()+"]");

			proxy = new CernerTIUNoteRestProxyV1(proxyServices, getCernerConfiguration(), false);
		}
		return proxy;
	}
	
	@Override
	protected ProxyServiceType getProxyServiceType()
	{
		return ProxyServiceType.metadata;
	}

	/**
	 * Reports every version as compatible without checking anything.
	 */
	public boolean isVersionCompatible() {

		return true;
	}
		
	@Override
    public PatientTIUNoteURN createTIUNote(RoutingToken globalRoutingToken, 
			TIUItemURN noteUrn, PatientIdentifier patientIdentifier, 
			TIUItemURN locationUrn, Date noteDate, ConsultURN consultUrn, 
			String noteText) throws MethodException, ConnectionException {	

		PatientTIUNoteURN urn = null;
		
		try {			
			// Nothing remote happens here; the note exists only as cached parameters until an
			// image is associated with it.
			urn = this.createTempTIUNote(globalRoutingToken, noteUrn, patientIdentifier, locationUrn, noteDate, consultUrn, noteText);
		} catch (MethodException mX)
		{
			throw new MethodException(mX);
		}		
				
		return urn;
	}
	
	/* Creates a temporary note in the CM cache; the note itself is created
	 * later, when an image is associated with it.
	 */
	private PatientTIUNoteURN createTempTIUNote(RoutingToken globalRoutingToken, 
			TIUItemURN noteUrn, PatientIdentifier patientIdentifier, 
			TIUItemURN locationUrn, Date noteDate, ConsultURN consultUrn, 
			String noteText) throws MethodException, ConnectionException {	

		
		// The id mixes this instance's hashCode with the note, patient, location, date and text
		// values; consultUrn and the routing token do not affect it. Example: a base hash of 1
		// with all five values null gives 31^5 = 28629151.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((noteUrn == null) ? 0 : noteUrn.getItemId().hashCode());		
		result = prime * result + ((patientIdentifier == null) ? 0 : patientIdentifier.getValue().hashCode());
		result = prime * result + ((locationUrn == null) ? 0 : locationUrn.getItemId().hashCode());
		result = prime * result + ((noteDate == null) ? 0 : noteDate.hashCode());
		result = prime * result + ((noteText == null) ? 0 : noteText.hashCode());
		
		// Negation makes the id non-negative for every value but Integer.MIN_VALUE, which negates
		// to itself and stays negative. The same inputs on the same instance always yield the same
		// id.
		if(result < 0){
			result = result * -1;
		}
		
		PatientTIUNoteURN urn = null;
		try {
			// The site's repository id prefixes the URN, and a URNFormatException is rethrown as a
			// MethodException.
			urn = PatientTIUNoteURN.create(getSite().getRepositoryId(), String.valueOf(result), patientIdentifier);
		} catch (URNFormatException urnfX)
		{			
			throw new MethodException(urnfX);
		}
		
		TIUNoteParameters params = new TIUNoteParameters(globalRoutingToken, noteUrn, patientIdentifier, locationUrn, noteDate, consultUrn, noteText);
		try { 
			// Only a preferLocalCache value equal to "true", ignoring case, selects the local
			// cache; any other value counts as false. associateImageWithTIUNote must read back
			// with the same cache settings to find these parameters.
			CMTIUNoteCache.cacheTIUNoteParams(patientIdentifier, urn, params, (getCernerConfiguration().getPreferLocalCache().equalsIgnoreCase("true")) , getCernerConfiguration().getClusterCacheNode(), getCernerConfiguration().getSmbUser(), getCernerConfiguration().getSmbPhrase());
		} catch (MethodException mX)
		{
			throw new MethodException(mX);
		}
				
		return urn;
	}
	
	
	@Override
	public Boolean associateImageWithTIUNote(AbstractImagingURN imagingUrn, PatientTIUNoteURN tiuItemIdentifier) 
			throws MethodException, ConnectionException {
	
		// Only ImageURN can supply the patient identifier and instance id used below; other URN
		// types are rejected before the cache is touched.
		if(!(imagingUrn instanceof ImageURN)){
			throw new MethodException("URN is not for Cerner.");
		}
		
		ImageURN urn = (ImageURN) imagingUrn;
		
		TIUNoteParameters params = null;
		try {
			// The lookup is keyed by the image's patient identifier and the note URN, so an image
			// belonging to a patient other than the one the note was created for finds no
			// parameters. Any failure, cache or otherwise, becomes a MethodException.
			params =  CMTIUNoteCache.getTIUNoteCachedParams(urn.getThePatientIdentifier(), tiuItemIdentifier,
					(getCernerConfiguration().getPreferLocalCache().equalsIgnoreCase("true")) , getCernerConfiguration().getClusterCacheNode(), getCernerConfiguration().getSmbUser(), getCernerConfiguration().getSmbPhrase());
		}catch (Exception e)
		{
			throw new MethodException(e);
		}
		
		PatientTIUNoteURN patientTIUNoteURN = null;
		
		if(params != null)		// pull the note parameters from CM cache for the passed note urn.
		{ 
			// The image's instance id travels with the cached parameters so the proxy creates the
			// note and links the image in one call; the method returns true when the proxy returns
			// a URN, and that URN itself is not passed back.
			String encodedImageId = urn.getInstanceId();
			patientTIUNoteURN  =  	getProxy().createNote(params.getGlobalRoutingToken(), 
															params.getNoteUrn(), 
															params.getPatientIdentifier(), 
															params.getLocationUrn(), 
															params.getNoteDate(), 
															params.getConsultUrn(), 
															params.getNoteText(), encodedImageId);  // create the note with the image id
			
			return patientTIUNoteURN != null;	
		}
		else
		{
			// Missing parameters are logged and then raised as a MethodException, never answered
			// with false.
			getLogger().error("Note Parameters do not exist for this patient.  Cannot assign Image object Id to a patient note.");
			throw new MethodException("Note Parameters did not match patient for Image Object Id.");
		}
	}
		
	@Override
	public List<TIUTitle> getMatchingTIUNotes(RoutingToken globalRoutingToken, String searchText, String titleList)
			throws MethodException, ConnectionException {
		
		List<TIUTitle> tiuTitles = new ArrayList<TIUTitle>();
		// The translator filters the title collection by searchText and tags results with the site
		// number; its list replaces the empty one created above.
		CernerTIUTitleCollection cernerTIUTitleCollection = (CernerTIUTitleCollection)TIUItemFactory.getTIUItems(TIUItem.title);
		tiuTitles = CernerTIUTranslator.translateTIUTitleFields(cernerTIUTitleCollection.getTitles(), getSite().getSiteNumber(), searchText);			
		
		return tiuTitles;
	}

	@Override
	public List<TIUAuthor> getAuthors(RoutingToken globalRoutingToken, String searchText)
			throws MethodException, ConnectionException {
		
		List<TIUAuthor> tiuAuthors = new ArrayList<TIUAuthor>();
		// Same pattern as titles, applied to the author collection.
		CernerTIUAuthorCollection cernerTIUAuthorCollection = (CernerTIUAuthorCollection)TIUItemFactory.getTIUItems(TIUItem.author);
		tiuAuthors = CernerTIUTranslator.translateTIUAuthorFields(cernerTIUAuthorCollection.getAuthors(), getSite().getSiteNumber(), searchText);	
		
		return tiuAuthors;
	}

	@Override
	public List<TIULocation> getLocations(RoutingToken globalRoutingToken, String searchText)
			throws MethodException, ConnectionException {
		
		List<TIULocation> tiuLocations = new ArrayList<TIULocation>();
		// Same pattern again, applied to the location collection.
		CernerTIULocationCollection cernerTIULocationCollection = (CernerTIULocationCollection)TIUItemFactory.getTIUItems(TIUItem.location);
		tiuLocations = CernerTIUTranslator.translateTIULocationFields(cernerTIULocationCollection.getLocations(), getSite().getSiteNumber(), searchText);	
		
		return tiuLocations;
	}

	@Override
	public Boolean electronicallySignTIUNote(PatientTIUNoteURN tiuNoteUrn,
			String electronicSignature) throws MethodException, ConnectionException {
		
		// Reports success without contacting the proxy or checking the signature.
		return Boolean.TRUE;
	}
	
	@Override
	public Boolean electronicallyFileTIUNote(PatientTIUNoteURN tiuNoteUrn)
			throws MethodException, ConnectionException {
		
		// Reports success without contacting the proxy.
		return Boolean.TRUE;
	}

	@Override
	public Boolean isTIUNoteAConsult(TIUItemURN tiuNoteUrn)
			throws MethodException, ConnectionException {
		
		// Every note is reported as not being a consult.
		return Boolean.FALSE;
	}

	@Override
	public Boolean isNoteValidAdvanceDirective(TIUItemURN noteUrn)
			throws MethodException, ConnectionException {
		
		// The note's item id is compared with each title's ien; a match whose keyword or title
		// equals "ADVANCE DIRECTIVE", ignoring case, yields TRUE. Example: id "12" matching a
		// title with keyword "advance directive" returns TRUE, while a null or empty collection
		// returns FALSE.
		String ien = noteUrn.getItemId();
		
		CernerTIUTitleCollection titleCollection = (CernerTIUTitleCollection)TIUItemFactory.getTIUItems(TIUItem.title);

		if (titleCollection != null) {
			List<CernerTIUTitle> items = titleCollection.getTitles();
			if (items != null && !items.isEmpty()) {
				for (CernerTIUTitle item : items) {
					if (item != null && ien.equals(item.getIen())) {
						if ( (item.getKeyword().equalsIgnoreCase("ADVANCE DIRECTIVE")) || (item.getTitle().equalsIgnoreCase("ADVANCE DIRECTIVE"))) {
							return Boolean.TRUE;
						}						
					}
				}
			}
		}
		return Boolean.FALSE;
	}

	@Override
	public Boolean isPatientNoteValidAdvanceDirective(PatientTIUNoteURN noteUrn)
			throws MethodException, ConnectionException {
		// Patient notes are never treated as advance directives, unlike the title check above.
		return Boolean.FALSE;
	}

	@Override
	public List<PatientTIUNote> getPatientTIUNotes(RoutingToken globalRoutingToken,
			TIUNoteRequestStatus noteStatus, PatientIdentifier patientIdentifier,
			Date fromDate, Date toDate, String authorDuz,
			int count, boolean ascending)
			throws MethodException, ConnectionException {

		// Returns an empty list whatever the status, patient, dates, author, count or order.
		ArrayList<PatientTIUNote> noteList = new ArrayList<PatientTIUNote>();
		return noteList;
	}

	@Override
	public String getTIUNoteText(PatientTIUNoteURN noteUrn)
			throws MethodException, ConnectionException {
		// Note text is always returned as an empty string.
		return "";
	}

	@Override
	public PatientTIUNoteURN createTIUNoteAddendum(PatientTIUNoteURN noteUrn,
			Date date, String addendumText) throws MethodException,
			ConnectionException {
		// Hands back the given URN unchanged; neither the date nor the addendum text is stored or
		// sent.
		return noteUrn;
	}
	

	@Override
	public Boolean isTIUNoteValid(RoutingToken globalRoutingToken,
			TIUItemURN noteUrn, PatientTIUNoteURN tiuNoteUrn, String typeIndex)
			throws MethodException, ConnectionException {
		
		// Every note and type index combination is reported as valid.
		return Boolean.TRUE;
	}
}
