package gov.va.med.imaging.consult;

import gov.va.med.imaging.AbstractImagingURN;

/**
 * Stand-in for the host framework's consult URN; this plug-in only passes it on.
 */
public class ConsultURN
extends AbstractImagingURN
{
	private static final long serialVersionUID = 1L;
}
