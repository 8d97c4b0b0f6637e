package gov.va.med.imaging.cm.payload;

/**
 * Stand-in for the host CM module's decoded URN payload: the data an encoded image id carries.
 */
public class CernerURNPayload
{
	private final String payloadData;

	public CernerURNPayload(String payloadData)
	{
		this.payloadData = payloadData;
	}

	public String getPayloadData()
	{
		return payloadData;
	}
}
