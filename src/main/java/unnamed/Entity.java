package unnamed;

/** A request body: its content type and bytes. */
public class Entity {

	private final String contentType;
	private final byte[] content;

	public Entity(String contentType, byte[] content) {
		this.contentType = contentType;
		this.content = content;
	}

	public String getContentType() {
		return contentType;
	}

	public byte[] getContent() {
		return content;
	}
}
