package gov.va.med.imaging.cm.configuration;

import java.io.Serializable;

/**
 * Stand-in for the host CM module's configuration of the Cerner data sources: where the CAMM REST
 * service is and how to sign in to it, what a posted note carries, and where the note cache lives.
 * The defaults point at the CAMM stand-in on this machine.
 */
public class CMDataSourceConfiguration
implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String cammHost;
	private int cammPort;
	private String cammServicePath;
	private String cammCreateNotePath;
	private int cammMetadataTimeoutMs;
	private boolean cammDebug;
	private String cammServiceUser;
	private Phrase cammServicePwd;
	private String cammDisplay;
	private String cammAction;
	private String cammStatus;
	private String cammNoteFormat;
	private String preferLocalCache;
	private String clusterCacheNode;
	private String smbUser;
	private String smbPhrase;

	/**
	 * A password kept in the configuration.
	 */
	public static class Phrase
	implements Serializable
	{
		private static final long serialVersionUID = 1L;
		private final String value;

		public Phrase(String value)
		{
			this.value = value;
		}

		public String getValue()
		{
			return value;
		}
	}

	public static CMDataSourceConfiguration createDefaultConfiguration()
	{
		CMDataSourceConfiguration configuration = new CMDataSourceConfiguration();
		configuration.cammHost = "localhost";
		configuration.cammPort = 8089;
		configuration.cammServicePath = "/camm/api";
		configuration.cammCreateNotePath = "/notes";
		configuration.cammMetadataTimeoutMs = 30000;
		configuration.cammDebug = false;
		configuration.cammServiceUser = "vixcamm";
		configuration.cammServicePwd = new Phrase("change-me");
		configuration.cammDisplay = "VIX Image";
		configuration.cammAction = "PERFORM";
		configuration.cammStatus = "COMPLETED";
		configuration.cammNoteFormat = "HTML";
		configuration.preferLocalCache = "true";
		configuration.clusterCacheNode = "localhost";
		configuration.smbUser = "vixcache";
		configuration.smbPhrase = "";
		return configuration;
	}

	public String getCammHost()
	{
		return cammHost;
	}

	public int getCammPort()
	{
		return cammPort;
	}

	public void setCammPort(int cammPort)
	{
		this.cammPort = cammPort;
	}

	public String getCammServicePath()
	{
		return cammServicePath;
	}

	public String getCammCreateNotePath()
	{
		return cammCreateNotePath;
	}

	public int getCammMetadataTimeoutMs()
	{
		return cammMetadataTimeoutMs;
	}

	public boolean isCammDebug()
	{
		return cammDebug;
	}

	public String getCammServiceUser()
	{
		return cammServiceUser;
	}

	public Phrase getCammServicePwd()
	{
		return cammServicePwd;
	}

	public String getCammDisplay()
	{
		return cammDisplay;
	}

	public String getCammAction()
	{
		return cammAction;
	}

	public String getCammStatus()
	{
		return cammStatus;
	}

	public String getCammNoteFormat()
	{
		return cammNoteFormat;
	}

	public String getPreferLocalCache()
	{
		return preferLocalCache;
	}

	public String getClusterCacheNode()
	{
		return clusterCacheNode;
	}

	public String getSmbUser()
	{
		return smbUser;
	}

	public String getSmbPhrase()
	{
		return smbPhrase;
	}
}
