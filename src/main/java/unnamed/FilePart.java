package unnamed;

import java.io.File;

/** A file sent as a part of a multipart body, under the file's own name. */
public class FilePart {

	private final File file;

	public FilePart(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
