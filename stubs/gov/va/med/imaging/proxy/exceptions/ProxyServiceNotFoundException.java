package gov.va.med.imaging.proxy.exceptions;

/**
 * Stand-in for the host framework's exception for a proxy service type that is not registered.
 */
@SuppressWarnings("serial")
public class ProxyServiceNotFoundException
extends Exception
{
	public ProxyServiceNotFoundException(String message)
	{
		super(message);
	}
}
