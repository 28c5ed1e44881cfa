/*
 * Keeps the latest value for each cookie name in insertion order and renders them as one Cookie
 * header string; both methods lock the store, so adds and reads from different threads do not
 * interleave.
 */
package unnamed;

import java.net.HttpCookie;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Cookies by name (one backend host); an expired cookie removes its name. */
public class BasicCookieStore implements CookieStore {

	private final Map cookies = new LinkedHashMap();

	@Override
	public synchronized void addCookie(HttpCookie cookie) {
		// Removing before the put moves a re-set name to the end of the order, and leaves an
		// expired cookie's name absent.
		cookies.remove(cookie.getName());
		if (!cookie.hasExpired()) {
			cookies.put(cookie.getName(), cookie.getValue());
		}
	}

	/** name=value; name2=value2 */
	@Override
	public synchronized String toString() {
		StringBuilder s = new StringBuilder();
		for (Iterator it = cookies.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (s.length() > 0) {
				s.append("; ");
			}
			s.append(entry.getKey()).append("=").append(entry.getValue());
		}
		return s.toString();
	}
}
