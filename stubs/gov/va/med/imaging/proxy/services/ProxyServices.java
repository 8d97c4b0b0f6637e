package gov.va.med.imaging.proxy.services;

import gov.va.med.imaging.proxy.exceptions.ProxyServiceNotFoundException;

import java.util.List;

/**
 * Stand-in for the host framework's set of proxy services that a site offers.
 */
public class ProxyServices
{
	private final List<ProxyService> services;

	public ProxyServices(List<ProxyService> services)
	{
		this.services = services;
	}

	public ProxyService getProxyService(ProxyServiceType proxyServiceType)
	throws ProxyServiceNotFoundException
	{
		for (ProxyService service : services)
			if (service.getProxyServiceType() == proxyServiceType)
				return service;
		throw new ProxyServiceNotFoundException("No " + proxyServiceType + " proxy service.");
	}
}
