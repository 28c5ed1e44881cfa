package unnamed;

/** An authentication failure. */
public class AuthException extends Exception {
}
