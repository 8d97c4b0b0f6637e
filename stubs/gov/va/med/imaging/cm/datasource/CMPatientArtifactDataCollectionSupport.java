package gov.va.med.imaging.cm.datasource;

/**
 * Stand-in for the host CM module's support for collecting a patient's artifact data; the TIU
 * proxy only creates one.
 */
public class CMPatientArtifactDataCollectionSupport
{
}
