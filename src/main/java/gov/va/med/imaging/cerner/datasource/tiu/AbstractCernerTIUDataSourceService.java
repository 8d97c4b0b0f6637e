/*
 * Keeps, for one site and one protocol, what every versioned Cerner TIU data source service
 * shares, and hands it out through protected accessors. Each version adds its own proxy services,
 * proxy service type, version string and proxy. The site and the protocol are set once at
 * construction and never change. The configuration is not stored here but is fetched from the
 * provider on every call.
 */
package gov.va.med.imaging.cerner.datasource.tiu;

import gov.va.med.imaging.artifactsource.ResolvedArtifactSource;
import gov.va.med.imaging.cerner.datasource.tiu.proxy.ICernerTIUNoteProxy;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.proxy.services.ProxyServiceType;
import gov.va.med.imaging.proxy.services.ProxyServices;
import gov.va.med.imaging.tiu.datasource.TIUNoteDataSourceSpi;

import java.net.URL;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base of the versioned Cerner TIU data source services. Keeps the resolved artifact source and
 * the protocol the host created the service for, and gives the versioned service its site,
 * metadata URL and the provider's configuration; the version supplies its proxy.
 */
public abstract class AbstractCernerTIUDataSourceService
implements TIUNoteDataSourceSpi
{
	private final ResolvedArtifactSource resolvedArtifactSource;
	private final String protocol;
	/**
	 * getClass() names the logger after the concrete subclass, so each version's messages are
	 * logged under its own class.
	 */
	private final Logger logger = LogManager.getLogger(getClass());
	protected ProxyServices cernerProxyServices = null;

	public AbstractCernerTIUDataSourceService(ResolvedArtifactSource resolvedArtifactSource, String protocol)
	{
		// Stored without a null check; a null source fails only later, in getMetadataUrl, with a
		// NullPointerException.
		this.resolvedArtifactSource = resolvedArtifactSource;
		this.protocol = protocol;
	}

	protected abstract ProxyServices getProxyServices();

	protected abstract String getDataSourceVersion();

	protected abstract ICernerTIUNoteProxy getProxy()
	throws ConnectionException;

	protected abstract ProxyServiceType getProxyServiceType();

	protected CMDataSourceConfiguration getCernerConfiguration()
	{
		return CernerTIUDataSourceProvider.getCernerConfiguration();
	}

	/**
	 * The site this service serves, by site number and repository id.
	 */
	protected ResolvedArtifactSource getSite()
	{
		return resolvedArtifactSource;
	}

	/**
	 * The proxy services are named after the protocol the service was created for.
	 */
	protected String getProxyName()
	{
		return protocol;
	}

	protected URL getMetadataUrl()
	{
		return resolvedArtifactSource.getMetadataUrl();
	}

	protected Logger getLogger()
	{
		return logger;
	}
}
