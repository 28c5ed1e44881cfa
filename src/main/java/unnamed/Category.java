/*
 * Named, identified node whose children are CategoryItem entries.
 */
package unnamed;

public interface Category
{

    public abstract String getName();

    public abstract String getId();

    public abstract CategoryItem[] getChildren();
}
