package gov.va.med.imaging.tiu;

/**
 * Stand-in for the host framework's TIU author.
 */
public class TIUAuthor
{
	private final TIUItemURN urn;
	private final String name;
	private final String service;

	public TIUAuthor(TIUItemURN urn, String name, String service)
	{
		this.urn = urn;
		this.name = name;
		this.service = service;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public String toString()
	{
		return urn + " " + name + " (" + service + ")";
	}
}
