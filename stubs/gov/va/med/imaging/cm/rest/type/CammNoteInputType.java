package gov.va.med.imaging.cm.rest.type;

/**
 * Stand-in for the host CM module's CAMM note input: the note that is posted to CAMM as JSON.
 */
public class CammNoteInputType
{
	private final String debug;
	private final String documentTypeKey;
	private final int personId;
	private final MediaObjectsType mediaObjects;
	private final String noteFormat;
	private final String noteText;
	private final PersonnelType personnel;

	public CammNoteInputType(String debug, String documentTypeKey, int personId, MediaObjectsType mediaObjects,
			String noteFormat, String noteText, PersonnelType personnel)
	{
		this.debug = debug;
		this.documentTypeKey = documentTypeKey;
		this.personId = personId;
		this.mediaObjects = mediaObjects;
		this.noteFormat = noteFormat;
		this.noteText = noteText;
		this.personnel = personnel;
	}

	public String getDebug()
	{
		return debug;
	}

	public String getDocumentTypeKey()
	{
		return documentTypeKey;
	}

	public int getPersonId()
	{
		return personId;
	}

	public MediaObjectsType getMediaObjects()
	{
		return mediaObjects;
	}

	public String getNoteFormat()
	{
		return noteFormat;
	}

	public String getNoteText()
	{
		return noteText;
	}

	public PersonnelType getPersonnel()
	{
		return personnel;
	}
}
