package gov.va.med.imaging.cm.rest.translator;

import gov.va.med.imaging.cm.rest.type.CammNoteInputType;
import gov.va.med.imaging.cm.rest.type.MediaObjectsType;
import gov.va.med.imaging.cm.rest.type.PersonnelType;

/**
 * Stand-in for the host CM module's translator from note values to the parts of a CAMM note.
 */
public class CammRestTranslator
{
	public static MediaObjectsType translate(String display, String imageId)
	{
		return new MediaObjectsType(display, imageId);
	}

	public static PersonnelType translate(Double personnelId, String action, String status)
	{
		return new PersonnelType(personnelId, action, status);
	}

	public static CammNoteInputType translate(String debug, String documentTypeKey, int personId,
			MediaObjectsType mediaObjects, String noteFormat, String noteText, PersonnelType personnel)
	{
		return new CammNoteInputType(debug, documentTypeKey, personId, mediaObjects, noteFormat, noteText, personnel);
	}
}
