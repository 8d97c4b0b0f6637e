package gov.va.med.imaging.tiu;

import gov.va.med.PatientIdentifier;
import gov.va.med.imaging.exceptions.URNFormatException;

/**
 * Stand-in for the host framework's URN of one patient's TIU note: the note id in a repository,
 * and the patient it belongs to.
 */
public class PatientTIUNoteURN
extends TIUItemURN
{
	private static final long serialVersionUID = 1L;
	private final PatientIdentifier patientIdentifier;

	private PatientTIUNoteURN(String repositoryId, String itemId, PatientIdentifier patientIdentifier)
	throws URNFormatException
	{
		super(repositoryId, itemId);
		if (patientIdentifier == null)
			throw new URNFormatException("A patient TIU note URN needs a patient.");
		this.patientIdentifier = patientIdentifier;
	}

	public static PatientTIUNoteURN create(String repositoryId, String itemId, PatientIdentifier patientIdentifier)
	throws URNFormatException
	{
		return new PatientTIUNoteURN(repositoryId, itemId, patientIdentifier);
	}

	@Override
	public String toString()
	{
		return super.toString() + "[" + patientIdentifier.getValue() + "]";
	}
}
