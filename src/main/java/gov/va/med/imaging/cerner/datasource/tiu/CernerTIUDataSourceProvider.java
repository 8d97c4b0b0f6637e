/*
 * Registers the Cerner TIU note service with the data source framework and keeps one configuration
 * shared by the whole class. The private three-argument constructor adds a single ProviderService
 * that binds TIUNoteDataSourceSpi to CernerTIUDataSourceServiceV1. It then fills the static
 * configuration under a class lock, but only while that configuration is still null. It first
 * tries the inherited loadConfiguration and falls back to a default configuration.
 * getCernerConfiguration and getInstanceConfiguration both hand out that same static object, and
 * storeConfiguration writes it back through the inherited overload.
 */
package gov.va.med.imaging.cerner.datasource.tiu;

import gov.va.med.imaging.cerner.datasource.tiu.v1.CernerTIUDataSourceServiceV1;
import gov.va.med.imaging.cm.configuration.CMDataSourceConfiguration;
import gov.va.med.imaging.datasource.Provider;
import gov.va.med.imaging.datasource.ProviderService;
import gov.va.med.imaging.tiu.datasource.TIUNoteDataSourceSpi;

import java.io.Serializable;
import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The provider for a delegating implementation of the TIU
 * DataSource SPI.
 *
 * This implementation does NOT directly implement the TIU
 * SPI but rather delegates to an instance of a service which
 * does.
 *
 */

public class CernerTIUDataSourceProvider
extends Provider
{
	private static final String PROVIDER_NAME = "CMDataSourceProvider";
    private static final double PROVIDER_VERSION = 1.0;
    private static final String PROVIDER_INFO = "Implements: \n" +
    		"TIU DataSource SPI \n" +
    		" backed by a Cerner Imaging data store.";
    private static final long serialVersionUID = 1L;
	/**
	 * Static, so every provider instance sees the same object; it is filled by the first
	 * constructor that finds it null, or replaced by the one-argument constructor.
	 */
	private static CMDataSourceConfiguration cernerServerConfiguration = null;
    private final SortedSet<ProviderService> services = new TreeSet<ProviderService>();
    private static final Logger logger = LogManager.getLogger(CernerTIUDataSourceProvider.class);
   

    public CernerTIUDataSourceProvider(){
    	this(PROVIDER_NAME, PROVIDER_VERSION, PROVIDER_INFO);
    }
    
    /**
     * this() runs first and may load or default the configuration; the given configuration then
     * overwrites the shared field, which is how main installs a fresh default before storing it.
     */
    private CernerTIUDataSourceProvider(CMDataSourceConfiguration cernerServerConfiguration){
    	this();
    	CernerTIUDataSourceProvider.cernerServerConfiguration = cernerServerConfiguration;
    }

    private CernerTIUDataSourceProvider(String name, double version, String info){
    	super(name, version, info);
        services.add(new ProviderService(
        		this,
                TIUNoteDataSourceSpi.class, 
                CernerTIUDataSourceServiceV1.SUPPORTED_PROTOCOL, 
                1.0f,
                CernerTIUDataSourceServiceV1.class));
        
		// Locks on the class because the field is static; without it, two providers built at once
		// could each load and assign the configuration.
		synchronized(CernerTIUDataSourceProvider.class)
		{
			try 
			{
				if(cernerServerConfiguration == null) 
				{
					logger.debug("Load Cerner configuration.");
					// If the loaded object is not a CMDataSourceConfiguration, the cast throws and
					// the catch below leaves the field null, so the default is not created in that
					// case.
					cernerServerConfiguration = (CMDataSourceConfiguration)loadConfiguration();
					if(cernerServerConfiguration == null) 
					{
						logger.debug("Create Cerner default configuration.");
						cernerServerConfiguration = CMDataSourceConfiguration.createDefaultConfiguration();
					}
				}
			}
			catch (ClassCastException ccX) {
				logger.error("Unable to load configuration because the configuration file is invalid.", ccX);
			}
		}
    }
    
    /**
     * Persists whatever the shared static field holds, through the inherited storeConfiguration
     * overload.
     */
    public void storeConfiguration() {
    	storeConfiguration(getCernerConfiguration());
    }

	/**
	 * Returns null after a failed cast in the constructor, so callers must handle a missing
	 * configuration.
	 */
	public static CMDataSourceConfiguration getCernerConfiguration() {
		if (cernerServerConfiguration == null) {
			logger.info("No cernerServerConfiguration. VIX will not retrieve Cerner data");
		}
		return cernerServerConfiguration;
	}

    @Override
	protected Serializable getInstanceConfiguration() {		
		return cernerServerConfiguration;
	}

    @Override
    public SortedSet<ProviderService> getServices()
	{
        // Read-only view of the set, which holds only the one service added in the constructor.
        return Collections.unmodifiableSortedSet(services);
    }

    // Main method only used to create default configuration file
    public static void main(String[] args) {
    	CernerTIUDataSourceProvider provider = new CernerTIUDataSourceProvider();
    	// A default is built and written only when nothing loads, so main does not overwrite an
    	// existing configuration file.
    	if(provider.loadConfiguration() == null) {
    		CMDataSourceConfiguration config = CMDataSourceConfiguration.createDefaultConfiguration();
    		CernerTIUDataSourceProvider defProvider = new CernerTIUDataSourceProvider(config);
    		defProvider.storeConfiguration();
    	}
    }
}
