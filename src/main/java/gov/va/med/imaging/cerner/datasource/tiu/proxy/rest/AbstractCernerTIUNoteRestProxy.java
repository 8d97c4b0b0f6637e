/*
 * Gives Cerner TIU note REST proxies a common base. Connection setup comes from
 * AbstractCernerRestProxy, and every ICernerTIUNoteProxy operation is implemented by throwing a
 * MethodException, so a concrete subclass overrides only the operations its service version
 * handles. Subclasses also get helpers that read the metadata timeout and the server
 * configuration. A further helper stamps the current transaction context with a data source method
 * name and the value of getRestProxyVersion() before a request is built.
 */
package gov.va.med.imaging.cerner.datasource.tiu.proxy.rest;

import gov.va.med.PatientIdentifier;
import gov.va.med.RoutingToken;
import gov.va.med.imaging.AbstractImagingURN;
import gov.va.med.imaging.cerner.datasource.proxy.rest.AbstractCernerRestProxy;
import gov.va.med.imaging.cerner.datasource.tiu.proxy.ICernerTIUNoteProxy;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.consult.ConsultURN;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.proxy.services.ProxyServices;
import gov.va.med.imaging.tiu.PatientTIUNote;
import gov.va.med.imaging.tiu.PatientTIUNoteURN;
import gov.va.med.imaging.tiu.TIUAuthor;
import gov.va.med.imaging.tiu.TIUItemURN;
import gov.va.med.imaging.tiu.TIULocation;
import gov.va.med.imaging.tiu.TIUTitle;
import gov.va.med.imaging.tiu.enums.TIUNoteRequestStatus;
import gov.va.med.imaging.transactioncontext.TransactionContext;
import gov.va.med.imaging.transactioncontext.TransactionContextFactory;

import java.util.Date;
import java.util.List;

/**
 * Abstract, so only subclasses such as CernerTIUNoteRestProxyV1 are created; they must still
 * supply whatever members the superclass leaves abstract.
 */
public abstract class AbstractCernerTIUNoteRestProxy extends AbstractCernerRestProxy implements ICernerTIUNoteProxy
{

	/**
	 * Hands all three arguments to the superclass. The cernerServerConfiguration field read by the
	 * helpers below is the inherited one, so it is available once this constructor returns.
	 */
	public AbstractCernerTIUNoteRestProxy(ProxyServices proxyServices, CMDataSourceConfiguration cernerServerConfiguration, boolean instanceUrlEscaped)
			throws ConnectionException
	{
		super(proxyServices, cernerServerConfiguration, instanceUrlEscaped);
	}

	/**
	 * Timeout in milliseconds, taken from the configured CAMM metadata timeout. The V1 subclass
	 * passes it to its POST client when it creates a note.
	 */
	protected int getMetadataTimeoutMs()
	{
		return cernerServerConfiguration.getCammMetadataTimeoutMs();
	}

	/**
	 * Accessor so subclasses read server settings (paths, user, note format) from one place.
	 */
	protected CMDataSourceConfiguration getCernerServerConfiguration()
	{
		return cernerServerConfiguration;
	}

	/**
	 * Writes to the TransactionContext that TransactionContextFactory.get() returns for the
	 * current call. Call it before sending the request, so the method name and version recorded
	 * for the transaction describe that request.
	 */
	protected void setDataSourceMethodAndVersion(String methodName)
	{
		TransactionContext transactionContext = TransactionContextFactory.get();
		transactionContext.setDataSourceMethod(methodName);
		transactionContext.setDataSourceVersion(getRestProxyVersion());
	}

	/**
	 * This override and every one after it fails at once with a MethodException and never contacts
	 * Cerner. Callers therefore see an unsupported operation as a method failure, not a
	 * ConnectionException.
	 */
	@Override
	public List<TIUTitle> getMatchingNotes(RoutingToken globalRoutingToken, String searchText, String titleList) 
			throws MethodException, ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public List<TIUAuthor> getAuthors(RoutingToken siteRoutingToken, String queryParameters) 
			throws MethodException, ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public List<TIULocation> getLocations(RoutingToken siteRoutingToken, String queryParameters) 
			throws MethodException,	ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public Boolean associateImageWithNote(AbstractImagingURN imagingUrn, PatientTIUNoteURN tiuItemIdentifier) 
			throws MethodException,	ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	/**
	 * CernerTIUNoteRestProxyV1 replaces this method with a real request. Only subclasses that do
	 * not override it reach this exception.
	 */
	@Override
	public PatientTIUNoteURN createNote(RoutingToken globalRoutingToken, TIUItemURN localTitle, 
			PatientIdentifier patientIdentifier, TIUItemURN defaultLocation, Date encounterDate, 
			ConsultURN consultUrn, String htmlContent, String imageUrnString) throws MethodException, ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public Boolean electronicallySignNote(PatientTIUNoteURN tiuNoteUrn, String contentSignature) 
			throws MethodException,	ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public Boolean electronicallyFileNote(PatientTIUNoteURN tiuNoteUrn) 
			throws MethodException, ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public Boolean isNoteAConsult(TIUItemURN noteItemUrn) 
			throws MethodException, ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public Boolean isNoteValidAdvanceDirective(TIUItemURN definitionUrn) 
			throws MethodException, ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public Boolean isPatientNoteValidAdvanceDirective(PatientTIUNoteURN patientItemUrn)
			throws MethodException, ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	/**
	 * The paging and ordering arguments (maxToReturn, descending) are ignored here, because no
	 * query is made.
	 */
	@Override
	public List<PatientTIUNote> getPatientNotes(RoutingToken siteRoutingToken, TIUNoteRequestStatus status, 
			PatientIdentifier patientIdentifier, Date referenceDateRangeBeginDate, Date referenceDateRangeEndDate, 
			String authorDuz, int maxToReturn, boolean descending) throws MethodException, ConnectionException 
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public String getNoteText(PatientTIUNoteURN noteUrn) 
			throws MethodException,	ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public PatientTIUNoteURN createNoteAddendum(PatientTIUNoteURN resultTIUNoteUrn, 
			Date referenceDate, String textContent) throws MethodException,	ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}

	@Override
	public Boolean isNoteValid(RoutingToken siteRoutingToken, TIUItemURN noteTypeUrn, 
			PatientTIUNoteURN noteUrn, String invalidatingLocalTitle)
			throws MethodException,	ConnectionException
	{
		throw new MethodException("Not Implemented.");
	}
}
