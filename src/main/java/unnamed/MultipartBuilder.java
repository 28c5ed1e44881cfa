/*
 * Collects form fields in call order and serialises them into one in-memory multipart/form-data
 * body. addTextPart and addPart each append to both parallel lists, so index i of names always
 * pairs with index i of values. build walks the lists once, writing each part's headers and
 * content between boundary lines. It then returns an Entity whose content type carries that same
 * boundary.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** Builds a multipart/form-data body of text parts (UTF-8) and file parts. */
public class MultipartBuilder {

	/**
	 * Made from the hex of System.nanoTime and fixed per builder, so repeated build calls use the
	 * same boundary.
	 */
	private final String boundary = "----Jirgige" + Long.toHexString(System.nanoTime());
	private final List names = new ArrayList();
	private final List values = new ArrayList();

	private MultipartBuilder() {
	}

	public static MultipartBuilder create() {
		return new MultipartBuilder();
	}

	public MultipartBuilder addTextPart(String name, String text) {
		names.add(name);
		values.add(text);
		return this;
	}

	public MultipartBuilder addPart(String name, FilePart part) {
		names.add(name);
		values.add(part);
		return this;
	}

	public Entity build() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < names.size(); i++) {
			Object value = values.get(i);
			StringBuilder head = new StringBuilder();
			head.append("--").append(boundary).append("\r\n");
			head.append("Content-Disposition: form-data; name=\"").append(names.get(i)).append("\"");
			// File parts name the file and send its raw bytes; anything else is written as UTF-8
			// text, and a null text is appended as "null".
			if (value instanceof FilePart) {
				File file = ((FilePart) value).getFile();
				head.append("; filename=\"").append(file.getName()).append("\"\r\n");
				head.append("Content-Type: application/octet-stream\r\n\r\n");
				out.write(head.toString().getBytes("UTF-8"));
				// A missing or unreadable file throws out of build as an IOException, and finally
				// closes the stream either way.
				InputStream in = new FileInputStream(file);
				try {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				} finally {
					in.close();
				}
			} else {
				head.append("\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n");
				head.append(value);
				out.write(head.toString().getBytes("UTF-8"));
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		return new Entity("multipart/form-data; boundary=" + boundary, out.toByteArray());
	}
}
