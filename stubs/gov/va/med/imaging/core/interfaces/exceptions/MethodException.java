package gov.va.med.imaging.core.interfaces.exceptions;

/**
 * Stand-in for the host framework's exception for a call that failed.
 */
@SuppressWarnings("serial")
public class MethodException
extends Exception
{
	public MethodException()
	{
		super();
	}

	public MethodException(String message)
	{
		super(message);
	}

	public MethodException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public MethodException(Throwable cause)
	{
		super(cause);
	}
}
