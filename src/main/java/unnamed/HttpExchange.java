package unnamed;

/** A request as the authentication part sees it. */
public interface HttpExchange {

	HttpParams getParams();
}
