package unnamed;

/** Attributes of one exchange, by name. */
public interface HttpContext {

	Object getAttribute(String id);
}
