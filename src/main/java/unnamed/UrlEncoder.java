package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Formats NameValuePairs as name=value&... (a space gives '+'). A blank name gives "=value", a null
 * value gives the bare name.
 */
public final class UrlEncoder {

	private UrlEncoder() {
	}

	public static String encode(List params, String charset) {
		StringBuilder s = new StringBuilder();
		try {
			for (Object object : params) {
				NameValuePair pair = (NameValuePair) object;
				if (s.length() > 0) {
					s.append("&");
				}
				s.append(URLEncoder.encode(pair.getName(), charset));
				if (pair.getValue() != null) {
					s.append("=").append(URLEncoder.encode(pair.getValue(), charset));
				}
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
		return s.toString();
	}
}
