package gov.va.med.configuration;

import com.thoughtworks.xstream.XStream;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the host framework's base of the data sources that XStream reads from the
 * configuration folder. The folder is the system property "vixconfig", by default the data files
 * shipped in src/main/config.
 */
public abstract class AbstractXStreamObjectDataSource
{
	private static final Logger logger = LogManager.getLogger(AbstractXStreamObjectDataSource.class);

	public static File getConfigurationFolder()
	{
		return new File(System.getProperty("vixconfig", "src/main/config"));
	}

	/**
	 * An XStream that reads the host's and the plug-ins' own object classes besides the basic types.
	 */
	public static XStream createXStream()
	{
		XStream xstream = new XStream();
		xstream.allowTypesByWildcard(new String[] {"gov.va.med.**"});
		return xstream;
	}

	/**
	 * Reads the object that the named file in the configuration folder holds; null, logged, when
	 * there is no such file.
	 */
	protected Object loadObjectDataSource(String fileName)
	{
		File file = new File(getConfigurationFolder(), fileName);
		if (!file.isFile())
		{
			logger.error("Data source file [" + file.getAbsolutePath() + "] does not exist.");
			return null;
		}
		return createXStream().fromXML(file);
	}
}
