package unnamed;

/**
 * A request parameter. The name may be blank and the value may be null; UrlEncoder sends a null
 * value as the bare name.
 */
public class NameValuePair implements NamedEntry {

	private final String name;
	private final String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
