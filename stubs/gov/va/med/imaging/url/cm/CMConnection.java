package gov.va.med.imaging.url.cm;

import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for the host's connection to a CM metadata URL; the TIU service only creates one.
 */
public class CMConnection
extends URLConnection
{
	public CMConnection(URL url)
	{
		super(url);
	}

	@Override
	public void connect()
	{
		connected = true;
	}
}
