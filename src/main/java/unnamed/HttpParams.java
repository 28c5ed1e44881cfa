package unnamed;

/** Parameters of a request. */
public interface HttpParams {
}
