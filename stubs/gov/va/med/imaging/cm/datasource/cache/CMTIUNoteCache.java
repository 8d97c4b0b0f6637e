package gov.va.med.imaging.cm.datasource.cache;

import gov.va.med.PatientIdentifier;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.tiu.PatientTIUNoteURN;
import gov.va.med.imaging.tiu.TIUNoteParameters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stand-in for the host CM module's cache of notes waiting for their image: each note's
 * parameters in a file of their own, under the patient and the note's URN, in the temporary
 * folder's "cm-tiu-note-cache". The local cache is its folder "local"; a folder named after the
 * cluster cache node stands for that node's share, which needs no sign-in here.
 */
public class CMTIUNoteCache
{
	private static File getCacheFile(PatientIdentifier patient, PatientTIUNoteURN noteUrn,
			boolean preferLocalCache, String clusterCacheNode)
	{
		File cache = new File(System.getProperty("java.io.tmpdir"), "cm-tiu-note-cache");
		File patientFolder = new File(new File(cache, preferLocalCache ? "local" : clusterCacheNode), patient.getValue());
		return new File(patientFolder, noteUrn.toString().replaceAll("[^\\w.-]", "_"));
	}

	public static void cacheTIUNoteParams(PatientIdentifier patient, PatientTIUNoteURN noteUrn, TIUNoteParameters params,
			boolean preferLocalCache, String clusterCacheNode, String smbUser, String smbPhrase)
	throws MethodException
	{
		File file = getCacheFile(patient, noteUrn, preferLocalCache, clusterCacheNode);
		file.getParentFile().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file)))
		{
			out.writeObject(params);
		}
		catch (IOException ioX)
		{
			throw new MethodException("Unable to cache the parameters of note " + noteUrn + ".", ioX);
		}
	}

	/**
	 * The parameters cached for that patient and note; null when there are none.
	 */
	public static TIUNoteParameters getTIUNoteCachedParams(PatientIdentifier patient, PatientTIUNoteURN noteUrn,
			boolean preferLocalCache, String clusterCacheNode, String smbUser, String smbPhrase)
	throws MethodException
	{
		File file = getCacheFile(patient, noteUrn, preferLocalCache, clusterCacheNode);
		if (!file.isFile())
			return null;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
		{
			return (TIUNoteParameters) in.readObject();
		}
		catch (IOException | ClassNotFoundException x)
		{
			throw new MethodException("Unable to read the cached parameters of note " + noteUrn + ".", x);
		}
	}
}
