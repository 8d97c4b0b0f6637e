package gov.va.med.imaging.datasource;

import gov.va.med.configuration.AbstractXStreamObjectDataSource;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.SortedSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the host framework's base of a plug-in provider: it lists the services the plug-in
 * registers and keeps the provider's configuration as an XStream file, named after the provider,
 * in the configuration folder.
 */
public abstract class Provider
{
	private static final Logger logger = LogManager.getLogger(Provider.class);
	private final String name;

	protected Provider(String name, double version, String info)
	{
		this.name = name;
	}

	public abstract SortedSet<ProviderService> getServices();

	protected abstract Serializable getInstanceConfiguration();

	private File getConfigurationFile()
	{
		return new File(AbstractXStreamObjectDataSource.getConfigurationFolder(), name + ".config");
	}

	/**
	 * The stored configuration, of whatever type the file holds; null when none is stored.
	 */
	public Object loadConfiguration()
	{
		File file = getConfigurationFile();
		return file.isFile() ? AbstractXStreamObjectDataSource.createXStream().fromXML(file) : null;
	}

	public void storeConfiguration(Serializable configuration)
	{
		File file = getConfigurationFile();
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			AbstractXStreamObjectDataSource.createXStream().toXML(configuration, writer);
			logger.info("Stored configuration in [" + file.getAbsolutePath() + "].");
		}
		catch (IOException ioX)
		{
			logger.error("Unable to store configuration in [" + file.getAbsolutePath() + "].", ioX);
		}
	}
}
