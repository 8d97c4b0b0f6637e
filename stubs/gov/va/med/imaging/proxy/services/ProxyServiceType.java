package gov.va.med.imaging.proxy.services;

/**
 * Stand-in for the host framework's kinds of proxy service.
 */
public enum ProxyServiceType
{
	metadata
}
