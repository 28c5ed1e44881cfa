/*
 * Copies a cursor rectangle, a scratch rectangle, an offset buffer, a batch-edit nesting depth and
 * two change flags out of a separate object by reading its declared private fields through
 * reflection. The constructor does all the work once, and the public fields then hold what it
 * copied.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.inputmethod.ExtractedText;

import com.callenix.android.widget.VerMnEditTextInput;

import java.lang.reflect.Field;

public final class EditorState {
	public boolean selectionModeChanged;
	public boolean contentChanged;
	/**
	 * Starts as a fresh Rect and is then replaced by the source object's own Rect reference, so
	 * later changes to either object are seen by both.
	 */
	public Rect cursorRectInWindow = new Rect();
	public RectF tmpRectF = new RectF();
	public float[] tmpOffset = new float[2];
	public int batchEditNesting;

	/**
	 * Searches only fields declared on the object's own runtime class, not inherited ones, and
	 * lifts access checks before reading.
	 */
	private static Object getField(String str, Object parent) throws IllegalAccessException, NoSuchFieldException {
		Field field = parent.getClass().getDeclaredField(str);
		field.setAccessible(true);
		return field.get(parent);
	}
	
	public EditorState(VerMnEditTextInput editor, Object parent) {
		new ExtractedText();
		// With no source object there is nothing to copy, so every field keeps its initial value.
		if (parent == null) {
			return;
		}
		// Each listed failure is printed and swallowed, so construction goes on. Values assigned
		// before the failing lookup remain, and later fields keep their defaults.
		try {
			cursorRectInWindow = (Rect) getField("mCursorRectInWindow", parent);
			
			tmpRectF = (RectF) getField("mTmpRectF", parent);
			tmpOffset = (float[]) getField("mTmpOffset", parent);
			getField("mExtracting", parent);
			batchEditNesting = ((Integer) getField("mBatchEditNesting", parent)).intValue();
			((Boolean) getField("mCursorChanged", parent)).booleanValue();
			selectionModeChanged = ((Boolean) getField("mSelectionModeChanged", parent)).booleanValue();
			
			contentChanged = ((Boolean) getField("mContentChanged", parent)).booleanValue();
			((Integer) getField("mChangedDelta", parent)).intValue();
			((Integer) getField("mChangedEnd", parent)).intValue();
			((Integer) getField("mChangedStart", parent)).intValue();
		} catch (IllegalArgumentException illegalArgumentException) {
			illegalArgumentException.printStackTrace();
		} catch (SecurityException securityException) {
			securityException.printStackTrace();
		} catch (IllegalAccessException illegalAccessException) {
			illegalAccessException.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
}
