package camm;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the CAMM REST service: an HTTP server on a loopback port that takes the notes
 * posted as JSON to its create-note path. It checks basic authentication against the user and
 * password it is started with (401), refuses a note without a person id or document type key
 * (400), keeps and prints each note it takes and answers the new note's event id as plain text.
 * Start: CammRestServer port user password path
 */
public class CammRestServer
{
	private final ObjectMapper mapper = new ObjectMapper();
	private final List<JsonNode> notes = new CopyOnWriteArrayList<JsonNode>();
	private final AtomicLong lastEventId = new AtomicLong();
	private final HttpServer server;

	public CammRestServer(int port, String user, String password, String path)
	throws IOException
	{
		String authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(path, exchange -> {
			JsonNode note = null;
			try
			{
				note = mapper.readTree(exchange.getRequestBody());
			}
			catch (IOException ioX)
			{
			}
			if (!"POST".equals(exchange.getRequestMethod()) || !path.equals(exchange.getRequestURI().getPath()))
				answer(exchange, 404, "No such resource.");
			else if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization")))
			{
				exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"camm\"");
				answer(exchange, 401, "Unknown user or password.");
			}
			else if (note == null || !note.hasNonNull("personId") || !note.hasNonNull("documentTypeKey"))
				answer(exchange, 400, "A note needs a person id and a document type key.");
			else
			{
				notes.add(note);
				String eventId = String.valueOf(lastEventId.incrementAndGet());
				System.out.println("CAMM took note " + eventId + ": " + note);
				answer(exchange, 200, eventId);
			}
		});
		server.start();
	}

	private static void answer(HttpExchange exchange, int status, String text)
	throws IOException
	{
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/plain");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	/**
	 * The notes taken so far, in order.
	 */
	public List<JsonNode> getNotes()
	{
		return notes;
	}

	public void stop()
	{
		server.stop(0);
	}

	public static void main(String[] args)
	throws IOException
	{
		CammRestServer camm = new CammRestServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);
		System.out.println("CAMM stand-in takes notes at http://localhost:" + camm.getPort() + args[3]);
	}
}
