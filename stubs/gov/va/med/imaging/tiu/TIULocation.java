package gov.va.med.imaging.tiu;

/**
 * Stand-in for the host framework's TIU location.
 */
public class TIULocation
{
	private final TIUItemURN urn;
	private final String name;

	public TIULocation(TIUItemURN urn, String name)
	{
		this.urn = urn;
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public String toString()
	{
		return urn + " " + name;
	}
}
