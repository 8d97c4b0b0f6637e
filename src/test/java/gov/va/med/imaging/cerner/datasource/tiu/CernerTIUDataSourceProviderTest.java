/*
 * Runs the provider's main with the configuration folder pointed at a temporary directory, then
 * checks that a new provider loads back an object equal, as XStream XML, to the default
 * configuration.
 */
package gov.va.med.imaging.cerner.datasource.tiu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gov.va.med.configuration.AbstractXStreamObjectDataSource;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CernerTIUDataSourceProviderTest
{
	@Test
	public void mainStoresTheDefaultConfigurationThatANewProviderLoads(@TempDir File folder)
	{
		System.setProperty("vixconfig", folder.getPath());
		try
		{
			CernerTIUDataSourceProvider.main(new String[0]);
			Object stored = new CernerTIUDataSourceProvider().loadConfiguration();
			assertEquals(CMDataSourceConfiguration.class, stored.getClass());
			assertEquals(AbstractXStreamObjectDataSource.createXStream().toXML(CMDataSourceConfiguration.createDefaultConfiguration()),
					AbstractXStreamObjectDataSource.createXStream().toXML(stored));
		}
		finally
		{
			// Cleared even when an assertion fails, so later tests no longer read from the
			// temporary folder.
			System.clearProperty("vixconfig");
		}
	}
}
