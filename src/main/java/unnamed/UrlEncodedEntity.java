/*
 * Builds a form request body from UrlEncoder's text, encoded as bytes in the given charset, and
 * names that charset in the content type.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;

/** A form body (application/x-www-form-urlencoded) of NameValuePairs. */
public class UrlEncodedEntity extends Entity {

	public UrlEncodedEntity(List params, String charset) throws UnsupportedEncodingException {
		super("application/x-www-form-urlencoded; charset=" + charset,
				UrlEncoder.encode(params, charset).getBytes(charset));
	}
}
