package gov.va.med.imaging.tiu;

/**
 * Stand-in for the host framework's patient TIU note; this plug-in only answers empty lists of
 * them.
 */
public class PatientTIUNote
{
}
