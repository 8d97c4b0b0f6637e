package gov.va.med.imaging.tiu;

import gov.va.med.PatientIdentifier;
import gov.va.med.RoutingToken;
import gov.va.med.imaging.consult.ConsultURN;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the host framework's parameters of a TIU note that is yet to be created.
 */
public class TIUNoteParameters
implements Serializable
{
	private static final long serialVersionUID = 1L;
	private final RoutingToken globalRoutingToken;
	private final TIUItemURN noteUrn;
	private final PatientIdentifier patientIdentifier;
	private final TIUItemURN locationUrn;
	private final Date noteDate;
	private final ConsultURN consultUrn;
	private final String noteText;

	public TIUNoteParameters(RoutingToken globalRoutingToken, TIUItemURN noteUrn, PatientIdentifier patientIdentifier,
			TIUItemURN locationUrn, Date noteDate, ConsultURN consultUrn, String noteText)
	{
		this.globalRoutingToken = globalRoutingToken;
		this.noteUrn = noteUrn;
		this.patientIdentifier = patientIdentifier;
		this.locationUrn = locationUrn;
		this.noteDate = noteDate;
		this.consultUrn = consultUrn;
		this.noteText = noteText;
	}

	public RoutingToken getGlobalRoutingToken()
	{
		return globalRoutingToken;
	}

	public TIUItemURN getNoteUrn()
	{
		return noteUrn;
	}

	public PatientIdentifier getPatientIdentifier()
	{
		return patientIdentifier;
	}

	public TIUItemURN getLocationUrn()
	{
		return locationUrn;
	}

	public Date getNoteDate()
	{
		return noteDate;
	}

	public ConsultURN getConsultUrn()
	{
		return consultUrn;
	}

	public String getNoteText()
	{
		return noteText;
	}
}
