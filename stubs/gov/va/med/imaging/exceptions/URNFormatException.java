package gov.va.med.imaging.exceptions;

/**
 * Stand-in for the host framework's exception for a URN that cannot be formed.
 */
@SuppressWarnings("serial")
public class URNFormatException
extends Exception
{
	public URNFormatException(String message)
	{
		super(message);
	}
}
