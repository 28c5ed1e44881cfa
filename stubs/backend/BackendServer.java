/*
 * Stand-in for the app's backend server, written for local runs and tests only.
 *
 * It speaks the app's wire protocol (index.php?app=mapi&mod=..&act=..[&type=..], answers in the
 * envelope {status, info, code, data}) on the JDK's HTTP server at 127.0.0.1, keeps all state in
 * memory and starts empty: the app's own jobs create users, feeds, comments, follows, messages and
 * posts. The catalogues no app job creates (areas, channels, circles, the official menu, the
 * current app version) come from catalog.txt beside this file. Uploaded images are kept in memory
 * and served back under /img/ at unique file names. The endpoints themselves are in Api.java.
 *
 * Run alone: java -cp <classes>:stubs backend.BackendServer PORT (0 = a free port; stubs/ holds catalog.txt).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {

	private static final Pattern SID = Pattern.compile("(?:^|[^A-Za-z0-9_])sid=([0-9a-f]+)");

	private final HttpServer server;
	private final ExecutorService pool;
	private final Map<String, byte[]> images = new ConcurrentHashMap<String, byte[]>();
	private final Api api;
	private final String base;

	private BackendServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		api = new Api(this, loadCatalog());
		server.createContext("/", this::serve);
		pool = Executors.newCachedThreadPool();
		server.setExecutor(pool);
		server.start();
	}

	/** Starts a server on 127.0.0.1 at the given port (0: a free one). */
	public static BackendServer start(int port) {
		try {
			return new BackendServer(port);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** Sets the app version the version calls answer (the catalogue's value until then). */
	public void setVersion(int code) {
		api.setVersion(code);
	}

	public static void main(String[] args) {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(s.base + "/");
	}

	String base() {
		return base;
	}

	/** Keeps an image, served at imageUrl(name). */
	void putImage(String name, byte[] bytes) {
		images.put(name, bytes);
	}

	String imageUrl(String name) {
		return base + "/img/" + name;
	}

	// ---------------------------------------------------------------- HTTP

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			if (path.startsWith("/img/")) {
				byte[] img = images.get(path.substring(5));
				if (img == null) {
					send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8), null);
				} else {
					send(ex, 200, imageType(img), img, null);
				}
				return;
			}
			Req req = parse(ex);
			String[] cookie = new String[1];
			String body = api.call(req, cookie);
			send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), cookie[0]);
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body, String cookie) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		if (cookie != null) {
			ex.getResponseHeaders().add("Set-Cookie", "sid=" + cookie + "; Path=/");
		}
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** One request: the route from the URL, then every parameter in the order it was sent. */
	static final class Req {
		String mod = "", act = "", type = "", sid;
		final List<String[]> params = new ArrayList<String[]>();
		final List<byte[]> files = new ArrayList<byte[]>();
		final List<String> fileFields = new ArrayList<String>();

		/** The first parameter of this name, "" if absent (a bare name, as for a null value, gives ""). */
		String get(String name) {
			for (String[] p : params) {
				if (p[0].equals(name)) {
					return p[1];
				}
			}
			return "";
		}

		boolean has(String name) {
			for (String[] p : params) {
				if (p[0].equals(name)) {
					return true;
				}
			}
			return false;
		}

		/** The i-th parameter sent with a blank name. */
		String blank(int i) {
			int n = 0;
			for (String[] p : params) {
				if (p[0].isEmpty() && n++ == i) {
					return p[1];
				}
			}
			return "";
		}

		int blanks() {
			int n = 0;
			for (String[] p : params) {
				if (p[0].isEmpty()) {
					n++;
				}
			}
			return n;
		}
	}

	private static Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		List<String[]> query = new ArrayList<String[]>();
		addEncoded(query, ex.getRequestURI().getRawQuery());
		boolean[] seen = new boolean[4];
		String[] route = {"app", "mod", "act", "type"};
		for (String[] p : query) {
			int k = java.util.Arrays.asList(route).indexOf(p[0]);
			if (k >= 0 && !seen[k]) {
				seen[k] = true;
				if (k == 1) {
					r.mod = p[1];
				} else if (k == 2) {
					r.act = p[1];
				} else if (k == 3) {
					r.type = p[1];
				}
			} else {
				r.params.add(p);
			}
		}
		byte[] body = readAll(ex.getRequestBody());
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (body.length > 0) {
			if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
				parseMultipart(r, body, ct);
			} else {
				addEncoded(r.params, new String(body, StandardCharsets.UTF_8));
			}
		}
		List<String> cookies = ex.getRequestHeaders().get("Cookie");
		if (cookies != null) {
			for (String c : cookies) {
				Matcher m = SID.matcher(c);
				while (m.find()) {
					r.sid = m.group(1);
				}
			}
		}
		return r;
	}

	private static void addEncoded(List<String[]> out, String s) {
		if (s == null) {
			return;
		}
		for (String tok : s.split("&")) {
			if (tok.isEmpty()) {
				continue;
			}
			int eq = tok.indexOf('=');
			out.add(eq < 0 ? new String[] {decode(tok), ""} : new String[] {decode(tok.substring(0, eq)), decode(tok.substring(eq + 1))});
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static void parseMultipart(Req r, byte[] body, String ct) {
		Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
		if (!bm.find()) {
			return;
		}
		byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delim, 0);
		while (at >= 0) {
			int start = at + delim.length;
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int end = next;
			if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
				end -= 2;
			}
			if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
				start += 2;
			}
			int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (sep >= 0 && sep <= end) {
				String head = new String(body, start, sep - start, StandardCharsets.UTF_8);
				byte[] data = java.util.Arrays.copyOfRange(body, sep + 4, end);
				Matcher nm = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
				String name = nm.find() ? nm.group(1) : "";
				if (head.toLowerCase().contains("filename=")) {
					r.fileFields.add(name);
					r.files.add(data);
				} else {
					r.params.add(new String[] {name, new String(data, StandardCharsets.UTF_8)});
				}
			}
			at = next;
		}
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer: for (int i = from; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	// ---------------------------------------------------------------- images

	static String imageExt(byte[] b) {
		if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
			return "png";
		}
		if (b.length > 3 && b[0] == 'G' && b[1] == 'I') {
			return "gif";
		}
		return "jpg";
	}

	private static String imageType(byte[] b) {
		String ext = imageExt(b);
		return "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
	}

	/** A plain one-colour PNG, the placeholder for default avatars, circle logos and group icons. */
	static byte[] solidPng(int size, int rgb) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			for (int y = 0; y < size; y++) {
				raw.write(0);
				for (int x = 0; x < size; x++) {
					raw.write(rgb >> 16 & 0xff);
					raw.write(rgb >> 8 & 0xff);
					raw.write(rgb & 0xff);
				}
			}
			Deflater d = new Deflater();
			d.setInput(raw.toByteArray());
			d.finish();
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			while (!d.finished()) {
				z.write(buf, 0, d.deflate(buf));
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
			chunk(png, "IHDR", ihdr);
			chunk(png, "IDAT", z.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		writeInt(out, data.length);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16 & 0xff);
		out.write(v >>> 8 & 0xff);
		out.write(v & 0xff);
	}

	// ---------------------------------------------------------------- catalogue and JSON

	/** catalog.txt: one entry a line, fields split by '|'; '#' starts a comment line. */
	private static List<String[]> loadCatalog() throws IOException {
		InputStream in = BackendServer.class.getResourceAsStream("catalog.txt");
		List<String[]> lines = new ArrayList<String[]>();
		for (String line : new String(readAll(in), StandardCharsets.UTF_8).split("\r?\n")) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) {
				lines.add(line.split("\\|", -1));
			}
		}
		in.close();
		return lines;
	}

	/** An ordered JSON object from name, value pairs. */
	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static String json(Object o) {
		StringBuilder sb = new StringBuilder();
		write(sb, o);
		return sb.toString();
	}

	private static void write(StringBuilder sb, Object o) {
		if (o == null) {
			sb.append("null");
		} else if (o instanceof Map) {
			sb.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				quote(sb, String.valueOf(e.getKey()));
				sb.append(':');
				write(sb, e.getValue());
			}
			sb.append('}');
		} else if (o instanceof Collection) {
			sb.append('[');
			boolean first = true;
			for (Object v : (Collection<?>) o) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				write(sb, v);
			}
			sb.append(']');
		} else if (o instanceof Number || o instanceof Boolean) {
			sb.append(o);
		} else {
			quote(sb, o.toString());
		}
	}

	private static void quote(StringBuilder sb, String s) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c == '\n') {
				sb.append("\\n");
			} else if (c == '\r') {
				sb.append("\\r");
			} else if (c == '\t') {
				sb.append("\\t");
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		sb.append('"');
	}
}
