/*
 * Delays a scheme lookup: stores a registry and a name, then asks the registry for a fresh scheme
 * on each call.
 */
package unnamed;

final class RegistrySchemeProvider implements AuthSchemeProvider {

    RegistrySchemeProvider(AuthSchemeRegistry registry, String schemeName) {
        this.registry = registry;
        this.schemeName = schemeName;
    }

    @Override
    public final AuthScheme getScheme(HttpContext context) {
        // The context must hold an HttpExchange under "http.request"; a missing attribute causes a
        // NullPointerException.
        HttpExchange request = (HttpExchange) context.getAttribute("http.request");
        return registry.lookupScheme(schemeName, request.getParams());
    }

    private AuthSchemeRegistry registry;
    private String schemeName;
}
