package gov.va.med.imaging;

import gov.va.med.PatientIdentifier;

/**
 * Stand-in for the host framework's image URN: the image's encoded instance id and its patient.
 */
public class ImageURN
extends AbstractImagingURN
{
	private static final long serialVersionUID = 1L;
	private final String instanceId;
	private final PatientIdentifier patientIdentifier;

	public ImageURN(String instanceId, PatientIdentifier patientIdentifier)
	{
		this.instanceId = instanceId;
		this.patientIdentifier = patientIdentifier;
	}

	public String getInstanceId()
	{
		return instanceId;
	}

	public PatientIdentifier getThePatientIdentifier()
	{
		return patientIdentifier;
	}
}
