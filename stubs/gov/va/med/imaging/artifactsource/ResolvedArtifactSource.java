package gov.va.med.imaging.artifactsource;

import java.net.URL;

/**
 * Stand-in for the host framework's resolved artifact source: the site a service is created for,
 * by site number and repository id, and that site's metadata URL.
 */
public class ResolvedArtifactSource
{
	private final String siteNumber;
	private final String repositoryId;
	private final URL metadataUrl;

	public ResolvedArtifactSource(String siteNumber, String repositoryId, URL metadataUrl)
	{
		this.siteNumber = siteNumber;
		this.repositoryId = repositoryId;
		this.metadataUrl = metadataUrl;
	}

	public String getSiteNumber()
	{
		return siteNumber;
	}

	public String getRepositoryId()
	{
		return repositoryId;
	}

	public URL getMetadataUrl()
	{
		return metadataUrl;
	}
}
