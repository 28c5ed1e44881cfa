/*
 * Decides whether a response is accepted in a given context.
 */
package unnamed;

public interface RequestFilter
{

    public abstract boolean accept(HttpResponse httpresponse, HttpContext httpcontext);
}
