/*
 * Checked-style failure raised by TIUItemFactory when a TIUItem group has no matching data source.
 * Each constructor passes its message and cause straight to MethodException.
 */
package gov.va.med.imaging.cerner.datasource.tiu.exceptions;

import gov.va.med.imaging.core.interfaces.exceptions.MethodException;

@SuppressWarnings("serial")
public class NoSuchTIUItemException
extends MethodException
{

	public NoSuchTIUItemException()
	{
		super();
	}

	public NoSuchTIUItemException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public NoSuchTIUItemException(String message)
	{
		super(message);
	}

	public NoSuchTIUItemException(Throwable cause)
	{
		super(cause);
	}
	
}
