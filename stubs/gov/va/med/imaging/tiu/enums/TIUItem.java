package gov.va.med.imaging.tiu.enums;

/**
 * Stand-in for the host framework's groups of TIU items.
 */
public enum TIUItem
{
	author, location, title;

	public String getValue()
	{
		return name();
	}
}
