package unnamed;

/** A response body: the Content-Type the server named (may be null) and the bytes. */
public class HttpEntity extends Entity {

	public HttpEntity(String contentType, byte[] content) {
		super(contentType, content);
	}
}
