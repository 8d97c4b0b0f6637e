package gov.va.med.imaging.cerner.datasource.proxy.rest;

import gov.va.med.imaging.core.interfaces.exceptions.ConnectionException;
import gov.va.med.imaging.core.interfaces.exceptions.MethodException;
import gov.va.med.imaging.proxy.exchange.PostParameter;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.ws.rs.core.MediaType;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Stand-in for the host's Cerner REST POST client: posts each parameter's body as JSON, in the
 * client's media type, with basic authentication, and answers the response body.
 */
public class CernerRestPostClient
{
	private static final Logger logger = LogManager.getLogger(CernerRestPostClient.class);
	private static final ObjectMapper mapper = new ObjectMapper();
	private final String url;
	private final MediaType mediaType;
	private final int timeoutMs;
	private final String user;
	private final String password;
	private final boolean debug;

	public CernerRestPostClient(String url, MediaType mediaType, int timeoutMs, String user, String password, boolean debug)
	{
		this.url = url;
		this.mediaType = mediaType;
		this.timeoutMs = timeoutMs;
		this.user = user;
		this.password = password;
		this.debug = debug;
	}

	/**
	 * The response body as the given class, null when it is empty. A refusal throws
	 * MethodException, no answer ConnectionException.
	 */
	public <T> T executeRequest(Class<T> resultClass, PostParameter[] postParameters)
	throws MethodException, ConnectionException
	{
		HttpClient client = new HttpClient();
		client.getHttpConnectionManager().getParams().setConnectionTimeout(timeoutMs);
		client.getHttpConnectionManager().getParams().setSoTimeout(timeoutMs);
		client.getParams().setAuthenticationPreemptive(true);
		client.getState().setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(user, password));
		PostMethod post = new PostMethod(url);
		try
		{
			for (PostParameter parameter : postParameters)
			{
				String body = mapper.writeValueAsString(parameter.getBody());
				if (debug)
					logger.info("POST " + url + " " + body);
				post.setRequestEntity(new StringRequestEntity(body, mediaType.getType() + "/" + mediaType.getSubtype(), "UTF-8"));
			}
			int status = client.executeMethod(post);
			String response = post.getResponseBodyAsString();
			if (status < 200 || status > 299)
				throw new MethodException("POST " + url + " was refused: " + status + " " + response);
			if (response == null || response.isEmpty())
				return null;
			return resultClass == String.class ? resultClass.cast(response) : mapper.readValue(response, resultClass);
		}
		catch (IOException ioX)
		{
			throw new ConnectionException("POST " + url + " got no answer: " + ioX);
		}
		finally
		{
			post.releaseConnection();
		}
	}
}
