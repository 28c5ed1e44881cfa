/*
 * Both public execute methods lead into one private method. GET sends the request's headers and no
 * body; POST sends its entity and no extra headers. A cookie store must be set before any call,
 * since every request reads it. The connection is opened, written, read fully into memory and
 * disconnected in the finally block. The response carries the status code, the server's content
 * type and the bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs a request over HttpURLConnection. The cookies of the store go out in one Cookie header and
 * every Set-Cookie of the answer goes into the store. The body is read whatever the status.
 */
public class HttpClient {

	private CookieStore cookieStore;

	public void setCookieStore(CookieStore cookieStore) {
		this.cookieStore = cookieStore;
	}

	public HttpResponse execute(GetRequest request) throws IOException {
		return execute("GET", request.getURI(), request.getHeaders(), null);
	}

	public HttpResponse execute(PostRequest request) throws IOException {
		return execute("POST", request.getURI(), null, request.getEntity());
	}

	private HttpResponse execute(String method, URI uri, Map headers, Entity entity) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
		try {
			connection.setRequestMethod(method);
			// Times are in milliseconds: 20 s to connect and 30 s per read, after which the caller
			// gets an IOException.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(30000);
			if (headers != null) {
				for (Iterator it = headers.entrySet().iterator(); it.hasNext();) {
					Map.Entry header = (Map.Entry) it.next();
					connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
				}
			}
			if (cookieStore.toString().length() > 0) {
				connection.setRequestProperty("Cookie", cookieStore.toString());
			}
			if (entity != null) {
				byte[] content = entity.getContent();
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", entity.getContentType());
				// Fixed-length mode sends the Content-Length header and streams the body without
				// buffering it a second time.
				connection.setFixedLengthStreamingMode(content.length);
				OutputStream out = connection.getOutputStream();
				out.write(content);
				out.close();
			}
			int statusCode = connection.getResponseCode();
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
					for (String value : header.getValue()) {
						List cookies = HttpCookie.parse(value);
						for (Object cookie : cookies) {
							cookieStore.addCookie((HttpCookie) cookie);
						}
					}
				}
			}
			// From status 400 up, for example 404, the body is on the error stream, because
			// getInputStream would throw instead; getErrorStream can return null, so the body is
			// then left empty.
			InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				in.close();
			}
			return new HttpResponse(new StatusLine(statusCode),
					new HttpEntity(connection.getContentType(), body.toByteArray()));
		} finally {
			connection.disconnect();
		}
	}
}
