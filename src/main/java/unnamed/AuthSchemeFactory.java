/*
 * Creates authentication schemes that are registered by name in AuthSchemeRegistry.
 */
package unnamed;

@Deprecated
public interface AuthSchemeFactory {
    AuthScheme createScheme();
}
