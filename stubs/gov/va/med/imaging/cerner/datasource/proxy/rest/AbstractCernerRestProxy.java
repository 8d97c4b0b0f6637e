package gov.va.med.imaging.cerner.datasource.proxy.rest;

import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.proxy.services.ProxyService;
import gov.va.med.imaging.proxy.services.ProxyServiceType;
import gov.va.med.imaging.proxy.services.ProxyServices;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethodBase;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the host's shared base of the Cerner REST proxies: it keeps the site's proxy
 * services and the configuration, and builds the URL of a REST resource from the proxy service's
 * address. The instanceUrlEscaped flag is the host's and not used here.
 */
public abstract class AbstractCernerRestProxy
{
	protected final ProxyServices proxyServices;
	protected final CMDataSourceConfiguration cernerServerConfiguration;
	private final Logger logger = LogManager.getLogger(getClass());

	public AbstractCernerRestProxy(ProxyServices proxyServices, CMDataSourceConfiguration cernerServerConfiguration,
			boolean instanceUrlEscaped)
	throws ConnectionException
	{
		this.proxyServices = proxyServices;
		this.cernerServerConfiguration = cernerServerConfiguration;
	}

	public abstract ProxyServiceType getProxyServiceType();

	public abstract ProxyService getProxyService();

	protected abstract String getRestServicePath();

	protected abstract void addSecurityContextToHeader(HttpClient client, HttpMethodBase httpMethod,
			boolean includeVistaSecurityContext);

	protected abstract void addOptionalInstanceHeaders(HttpMethodBase httpMethod);

	/**
	 * The version in the proxy's class name, as in "...RestProxyV1".
	 */
	protected String getRestProxyVersion()
	{
		return getClass().getSimpleName().replaceFirst(".*V(\\d+)$", "$1");
	}

	protected Logger getLogger()
	{
		return logger;
	}

	/**
	 * The proxy service's address, then the path, then the query parameters, encoded.
	 */
	protected String getWebResourceUrl(String path, Map<String, String> queryParameters)
	throws ConnectionException
	{
		ProxyService proxyService = getProxyService();
		if (proxyService == null)
			throw new ConnectionException("No " + getProxyServiceType() + " proxy service to send to.");
		StringBuilder url = new StringBuilder(proxyService.getAddress()).append(path);
		char separator = '?';
		for (Map.Entry<String, String> parameter : queryParameters.entrySet())
		{
			url.append(separator).append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8))
				.append('=').append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
			separator = '&';
		}
		return url.toString();
	}
}
