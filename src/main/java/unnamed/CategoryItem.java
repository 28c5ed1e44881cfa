/*
 * Titled item with a value, holding NamedEntry items that can be read by index, by name or as an
 * array.
 */
package unnamed;

public interface CategoryItem
{

    public abstract String getTitle();

    public abstract NamedEntry getItemAt(int i);

    public abstract NamedEntry getItemByName(String s);

    public abstract String getValue();

    public abstract NamedEntry[] getItems();

    public abstract int getSize();
}
