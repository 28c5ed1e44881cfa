package unnamed;

/** Looks up a provider by scheme name. */
public interface SchemeProviderRegistry {

	Object getProvider(String name);
}
