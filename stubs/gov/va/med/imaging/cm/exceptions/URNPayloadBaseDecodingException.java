package gov.va.med.imaging.cm.exceptions;

/**
 * Stand-in for the host CM module's exception for text that is not an encoded URN payload.
 */
@SuppressWarnings("serial")
public class URNPayloadBaseDecodingException
extends Exception
{
	public URNPayloadBaseDecodingException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
