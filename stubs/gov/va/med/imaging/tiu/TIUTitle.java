package gov.va.med.imaging.tiu;

/**
 * Stand-in for the host framework's TIU note title.
 */
public class TIUTitle
{
	private final TIUItemURN urn;
	private final String title;
	private final String keyword;
	private final String noteClass;

	public TIUTitle(TIUItemURN urn, String title, String keyword, String noteClass)
	{
		this.urn = urn;
		this.title = title;
		this.keyword = keyword;
		this.noteClass = noteClass;
	}

	public String getTitle()
	{
		return title;
	}

	@Override
	public String toString()
	{
		return urn + " " + title + " (" + keyword + ", " + noteClass + ")";
	}
}
