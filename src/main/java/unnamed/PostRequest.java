/*
 * Holds a URI parsed once from a string, plus a body Entity that stays null until setEntity is
 * called.
 */
package unnamed;

import java.net.URI;

/** A POST request with its body. */
public class PostRequest {

	private final URI uri;
	private Entity entity;

	public PostRequest(String url) {
		// A malformed url throws IllegalArgumentException here, at construction.
		this.uri = URI.create(url);
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public URI getURI() {
		return uri;
	}

	public Entity getEntity() {
		return entity;
	}
}
