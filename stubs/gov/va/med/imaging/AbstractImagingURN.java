package gov.va.med.imaging;

import java.io.Serializable;

/**
 * Stand-in for the host framework's base of all imaging URNs.
 */
public abstract class AbstractImagingURN
implements Serializable
{
	private static final long serialVersionUID = 1L;
}
