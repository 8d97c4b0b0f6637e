package gov.va.med.imaging.core.interfaces.exceptions;

/**
 * Stand-in for the host framework's exception for a service that could not be reached.
 */
@SuppressWarnings("serial")
public class ConnectionException
extends Exception
{
	public ConnectionException(String message)
	{
		super(message);
	}
}
