package unnamed;

import java.net.HttpCookie;

/** Keeps the cookies the server sets; toString() gives them as a Cookie header value. */
public interface CookieStore {

	void addCookie(HttpCookie cookie);
}
