/*
 * A Category that also exposes a root node and a count.
 */
package unnamed;

public interface ApiResponse extends Category
{

    public abstract RootNode getRoot();

    public abstract int getCount();
}
