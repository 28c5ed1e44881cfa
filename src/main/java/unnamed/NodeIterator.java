/*
 * Iterator that can also return its next element as a Category.
 */
package unnamed;

import java.util.Iterator;

public interface NodeIterator extends Iterator
{

    public abstract Category nextNode();

    @Override
    public abstract boolean hasNext();
}
