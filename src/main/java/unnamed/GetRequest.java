/*
 * Holds a GET request's URI and headers for HttpClient; headers keep insertion order, and adding a
 * name twice keeps only the later value.
 */
package unnamed;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/** A GET request with its headers. */
public class GetRequest {

	private final URI uri;
	private final Map headers = new LinkedHashMap();

	public GetRequest(URI uri) {
		this.uri = uri;
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public URI getURI() {
		return uri;
	}

	public Map getHeaders() {
		return headers;
	}
}
