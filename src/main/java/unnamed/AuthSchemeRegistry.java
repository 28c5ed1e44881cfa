/*
 * Maps scheme names to factories ignoring case, builds a new scheme on every lookup, and hands out
 * providers that bind a name to this registry for later lookup.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class AuthSchemeRegistry implements SchemeProviderRegistry {
    private final ConcurrentHashMap factories = new ConcurrentHashMap();

    public final AuthScheme lookupScheme(String name, HttpParams params) {
        AuthSchemeFactory factory;

        IoUtils.checkNotNull(name, "Name");
        // Locale.ENGLISH keeps the key the same under any default locale, so "BASIC" always
        // becomes "basic".
        String lowercase = name.toLowerCase(Locale.ENGLISH);
        factory = (AuthSchemeFactory) factories.get(lowercase);
        if (factory == null) {
            // An unregistered name raises an error instead of returning null.
            throw new IllegalStateException("Unsupported authentication scheme: " + name);
        }
        return factory.createScheme();
    }

    @Override
    public final Object getProvider(String defaultScheme) {
        return new RegistrySchemeProvider(this, defaultScheme);
    }

    public final void registerScheme(String name, AuthSchemeFactory factory) {
        IoUtils.checkNotNull(name, "Name");
        IoUtils.checkNotNull(factory, "Authentication scheme factory");
        String lowercase = name.toLowerCase(Locale.ENGLISH);
        // Registering a name again replaces the earlier factory.
        factories.put(lowercase, factory);
    }
}
