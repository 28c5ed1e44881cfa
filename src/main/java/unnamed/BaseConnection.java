package unnamed;

/** A connection. */
public interface BaseConnection {
}
