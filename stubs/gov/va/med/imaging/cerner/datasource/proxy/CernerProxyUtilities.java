package gov.va.med.imaging.cerner.datasource.proxy;

import gov.va.med.PatientIdentifier;
import gov.va.med.configuration.AbstractXStreamObjectDataSource;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.proxy.services.ProxyService;
import gov.va.med.imaging.proxy.services.ProxyServiceType;
import gov.va.med.imaging.proxy.services.ProxyServices;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the host's shared Cerner proxy helpers: the CAMM service's address, and the
 * patient's Cerner person id from the patient table Cerner-Patient-Index.properties in the
 * configuration folder (patient identifier = person id), which stands for Cerner's patient index.
 */
public class CernerProxyUtilities
{
	private static final Logger logger = LogManager.getLogger(CernerProxyUtilities.class);

	public static ProxyServices getProxyServices(CMDataSourceConfiguration configuration, String siteNumber,
			String proxyName, String version, ProxyServiceType proxyServiceType)
	{
		String address = "http://" + configuration.getCammHost() + ":" + configuration.getCammPort();
		logger.debug(proxyName + " V" + version + " of site [" + siteNumber + "] uses " + proxyServiceType + " at " + address);
		return new ProxyServices(List.of(new ProxyService(proxyServiceType, address)));
	}

	/**
	 * The patient's person id; null when the table does not hold the patient.
	 */
	public static String getCernerPatientId(String repositoryId, PatientIdentifier patientIdentifier)
	throws MethodException
	{
		File table = new File(AbstractXStreamObjectDataSource.getConfigurationFolder(), "Cerner-Patient-Index.properties");
		Properties personIds = new Properties();
		try (Reader reader = new FileReader(table))
		{
			personIds.load(reader);
		}
		catch (IOException ioX)
		{
			throw new MethodException("Unable to read the patient table [" + table.getAbsolutePath() + "].", ioX);
		}
		return personIds.getProperty(patientIdentifier.getValue());
	}
}
