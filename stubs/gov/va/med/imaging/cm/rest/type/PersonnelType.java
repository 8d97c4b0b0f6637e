package gov.va.med.imaging.cm.rest.type;

/**
 * Stand-in for the host CM module's personnel part of a CAMM note: who acts on the note, and how.
 */
public class PersonnelType
{
	private final Double id;
	private final String action;
	private final String status;

	public PersonnelType(Double id, String action, String status)
	{
		this.id = id;
		this.action = action;
		this.status = status;
	}

	public Double getId()
	{
		return id;
	}

	public String getAction()
	{
		return action;
	}

	public String getStatus()
	{
		return status;
	}
}
