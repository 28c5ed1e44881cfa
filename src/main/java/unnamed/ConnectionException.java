package unnamed;

/** A protocol failure of a connection. */
public class ConnectionException extends Exception {
}
