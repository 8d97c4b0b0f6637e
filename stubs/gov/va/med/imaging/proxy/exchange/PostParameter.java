package gov.va.med.imaging.proxy.exchange;

/**
 * Stand-in for the host framework's body of a POST. The post client sends it in its own media
 * type, so the content type given here is not kept.
 */
public class PostParameter
{
	private final Object body;

	public PostParameter(Object body, String contentType)
	{
		this.body = body;
	}

	public Object getBody()
	{
		return body;
	}
}
