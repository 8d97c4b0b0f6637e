package gov.va.med;

import java.io.Serializable;

/**
 * Stand-in for the host framework's patient identifier: the patient's identifying value.
 */
public class PatientIdentifier
implements Serializable
{
	private static final long serialVersionUID = 1L;
	private final String value;

	public PatientIdentifier(String value)
	{
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}
}
