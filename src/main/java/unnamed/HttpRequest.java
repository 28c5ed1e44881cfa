package unnamed;

/** A request, as AuthScheme.authenticate takes it. */
public interface HttpRequest {
}
