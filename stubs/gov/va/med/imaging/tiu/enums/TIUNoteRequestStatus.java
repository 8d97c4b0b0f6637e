package gov.va.med.imaging.tiu.enums;

/**
 * Stand-in for the host framework's status filter of a patient note request.
 */
public enum TIUNoteRequestStatus
{
	all, signed, unsigned
}
