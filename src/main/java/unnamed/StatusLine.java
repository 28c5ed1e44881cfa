package unnamed;

/** The status line of an HttpResponse. */
public class StatusLine {

	private final int statusCode;

	public StatusLine(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
