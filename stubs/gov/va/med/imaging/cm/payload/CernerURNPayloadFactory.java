package gov.va.med.imaging.cm.payload;

import gov.va.med.imaging.cm.exceptions.URNPayloadBaseDecodingException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the host CM module's payload codec: an image id's payload is its data in URL-safe
 * Base64.
 */
public class CernerURNPayloadFactory
{
	public static CernerURNPayload decodePayload(String encodedPayload)
	throws URNPayloadBaseDecodingException
	{
		try
		{
			return new CernerURNPayload(new String(Base64.getUrlDecoder().decode(encodedPayload), StandardCharsets.UTF_8));
		}
		catch (IllegalArgumentException iaX)
		{
			throw new URNPayloadBaseDecodingException(" [" + encodedPayload + "] is not an encoded payload.", iaX);
		}
	}
}
