package unnamed;

/** A response: its status line and its body. */
public class HttpResponse {

	private final StatusLine statusLine;
	private final HttpEntity entity;

	public HttpResponse(StatusLine statusLine, HttpEntity entity) {
		this.statusLine = statusLine;
		this.entity = entity;
	}

	public StatusLine getStatusLine() {
		return statusLine;
	}

	public HttpEntity getEntity() {
		return entity;
	}
}
