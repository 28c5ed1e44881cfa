/*
 * Callback interface that hands a single Boolean result to onResult.
 */
package unnamed;

public interface BooleanListener 
{
	void onResult(Boolean bool);
}
