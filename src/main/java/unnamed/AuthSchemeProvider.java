/*
 * Supplies an authentication scheme chosen from the given HTTP context.
 */
package unnamed;

public interface AuthSchemeProvider {
    AuthScheme getScheme(HttpContext context);
}
