package gov.va.med;

import java.io.Serializable;

/**
 * Stand-in for the host framework's routing token: names the repository a request goes to.
 */
public class RoutingToken
implements Serializable
{
	private static final long serialVersionUID = 1L;
	private final String repositoryUniqueId;

	public RoutingToken(String repositoryUniqueId)
	{
		this.repositoryUniqueId = repositoryUniqueId;
	}

	public String getRepositoryUniqueId()
	{
		return repositoryUniqueId;
	}
}
