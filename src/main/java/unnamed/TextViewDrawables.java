/*
 * Copies the four compound drawables and several size measurements out of a separate object by
 * reading its declared private fields with reflection, once, in the constructor. A null object
 * leaves every field null or zero. A failed lookup is printed and ends copying, so fields not yet
 * reached keep their defaults.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.callenix.android.widget.VerMnEditTextInput;

import java.lang.reflect.Field;

public final class TextViewDrawables {
	public Drawable bottomDrawable;
	public Drawable leftDrawable;
	public Drawable rightDrawable;
	public Drawable topDrawable;
	public int drawableSizeBottom;
	public int drawableSizeRight;
	public int drawableWidthTop;
	public int drawableWidthBottom;
	public int drawableHeightLeft;
	public int drawableHeightRight;

	/**
	 * Searches only fields declared directly on the object's runtime class, skipping inherited
	 * ones, and disables access checks before reading.
	 */
	private static Object getField(String str, Object parent) throws IllegalAccessException, NoSuchFieldException {
		Field field = parent.getClass().getDeclaredField(str);
		field.setAccessible(true);
		return field.get(parent);
	}
	
	public TextViewDrawables(VerMnEditTextInput editor, Object parent) {
		new Rect();
		// Without a source object there is nothing to read.
		if (parent == null) {
			return;
		}
		// Each listed exception is printed and swallowed, so the constructor still completes.
		try {
			getField("mCompoundRect", parent);
			// Drawable references are shared with the source object, not copied.
			topDrawable = (Drawable) getField("mDrawableTop", parent);
			bottomDrawable = (Drawable) getField("mDrawableBottom", parent);
			leftDrawable = (Drawable) getField("mDrawableLeft", parent);
			rightDrawable = (Drawable) getField("mDrawableRight", parent);
			((Integer) getField("mDrawableSizeTop", parent)).intValue();
			this.drawableSizeBottom = ((Integer) getField("mDrawableSizeBottom", parent)).intValue();
			((Integer) getField("mDrawableSizeLeft", parent)).intValue();
			this.drawableSizeRight = ((Integer) getField("mDrawableSizeRight", parent)).intValue();
			this.drawableWidthTop = ((Integer) getField("mDrawableWidthTop", parent)).intValue();
			this.drawableWidthBottom = ((Integer) getField("mDrawableWidthBottom", parent)).intValue();
			this.drawableHeightLeft = ((Integer) getField("mDrawableHeightLeft", parent)).intValue();
			this.drawableHeightRight = ((Integer) getField("mDrawableHeightRight", parent)).intValue();
			((Integer) getField("mDrawablePadding", parent)).intValue();
		} catch (SecurityException securityException) {
			securityException.printStackTrace();
		} catch (IllegalArgumentException illegalArgumentException) {
			illegalArgumentException.printStackTrace();
		} catch (NoSuchFieldException noSuchFieldException) {
			noSuchFieldException.printStackTrace();
		} catch (IllegalAccessException illegalAccessException) {
			illegalAccessException.printStackTrace();
		}
	}
}
