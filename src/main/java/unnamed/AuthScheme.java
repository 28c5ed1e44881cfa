/*
 * Contract for an authentication scheme: reads challenges, reports realm and completion, and
 * authenticates requests.
 */
package unnamed;

public interface AuthScheme {
    String getSchemeName();
    void processChallenge(Category header);
    
    @Deprecated
    Category authenticate(HttpRequest request, HttpExchange context) throws AuthException;
    
    boolean isComplete();
    String getRealm();
    boolean isConnectionBased();
}
