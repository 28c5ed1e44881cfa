/*
 * A one-method callback interface; onDone takes no arguments and returns nothing.
 */
package unnamed;

public interface MessageStoreListener {
	public abstract void onDone();
	
}
