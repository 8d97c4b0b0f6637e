package gov.va.med.imaging.proxy.services;

/**
 * Stand-in for the host framework's proxy service: the address of one remote service of a kind.
 */
public class ProxyService
{
	private final ProxyServiceType proxyServiceType;
	private final String address;

	public ProxyService(ProxyServiceType proxyServiceType, String address)
	{
		this.proxyServiceType = proxyServiceType;
		this.address = address;
	}

	public ProxyServiceType getProxyServiceType()
	{
		return proxyServiceType;
	}

	public String getAddress()
	{
		return address;
	}
}
