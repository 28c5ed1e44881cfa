/*
 * BooleanListener built from an ImageControl; onResult unboxes the Boolean, so passing null throws
 * NullPointerException.
 */
package unnamed;

import com.callenix.android.widget.ImageControl;

public final class ImageControlListener 
	implements BooleanListener
{
	public ImageControlListener(ImageControl click)
	{
		
	}

	public final void onResult(Boolean bool)
	{
		bool.booleanValue();
	}

}
