package gov.va.med.imaging.cm.rest.type;

/**
 * Stand-in for the host CM module's media objects part of a CAMM note: the image the note shows.
 */
public class MediaObjectsType
{
	private final String display;
	private final String identifier;

	public MediaObjectsType(String display, String identifier)
	{
		this.display = display;
		this.identifier = identifier;
	}

	public String getDisplay()
	{
		return display;
	}

	public String getIdentifier()
	{
		return identifier;
	}
}
