package gov.va.med.imaging.datasource;

/**
 * Stand-in for the host framework's record of one service a provider registers: the SPI it
 * implements, for which protocol and version, and the class the host creates for it.
 */
public class ProviderService
implements Comparable<ProviderService>
{
	private final Class<?> spi;
	private final String protocol;
	private final float version;
	private final Class<?> implementingClass;

	public ProviderService(Provider provider, Class<?> spi, String protocol, float version, Class<?> implementingClass)
	{
		this.spi = spi;
		this.protocol = protocol;
		this.version = version;
		this.implementingClass = implementingClass;
	}

	public Class<?> getSpi()
	{
		return spi;
	}

	public String getProtocol()
	{
		return protocol;
	}

	public Class<?> getImplementingClass()
	{
		return implementingClass;
	}

	@Override
	public int compareTo(ProviderService that)
	{
		int result = spi.getName().compareTo(that.spi.getName());
		if (result == 0)
			result = protocol.compareTo(that.protocol);
		return result != 0 ? result : Float.compare(version, that.version);
	}
}
