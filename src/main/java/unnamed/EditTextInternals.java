/*
 * Copies chosen private fields of another object, found by name through reflection, into public
 * fields. A field that is missing or not readable stops the copy at that point. Fields read before
 * it keep their copied values, and the rest keep the defaults set at the start of the constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.inputmethod.ExtractedText;

import com.callenix.android.widget.VerMnEditText;

import java.lang.reflect.Field;

public final class EditTextInternals {

    public Rect cursorRect;
    public RectF tmpRectF;
    public float[] tmpOffset;
    public boolean contentChanged;
    public boolean selectionModeChanged;
    public int batchEditNesting;

    public EditTextInternals(VerMnEditText editText, Object obj) {
        this.cursorRect = new Rect();
        this.tmpRectF = new RectF();
        this.tmpOffset = new float[2];
        new ExtractedText();
        if (obj != null) {
            try {
                // Copies the private state of the given object via reflection
                this.cursorRect = (Rect) readField("mCursorRectInWindow", obj);
                this.tmpRectF = (RectF) readField("mTmpRectF", obj);
                this.tmpOffset = (float[]) readField("mTmpOffset", obj);
                readField("mExtracting", obj);
                this.batchEditNesting = ((Integer) readField(
                        "mBatchEditNesting", obj)).intValue();
                ((Boolean) readField("mCursorChanged", obj)).booleanValue();
                // A discarded read that fails, such as a missing mCursorChanged, skips the copies
                // after it and leaves both flags false.
                this.selectionModeChanged = ((Boolean) readField(
                        "mSelectionModeChanged", obj)).booleanValue();
                this.contentChanged = ((Boolean) readField("mContentChanged",
                        obj)).booleanValue();
                ((Integer) readField("mChangedDelta", obj)).intValue();
                ((Integer) readField("mChangedEnd", obj)).intValue();
                ((Integer) readField("mChangedStart", obj)).intValue();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            } catch (NoSuchFieldException e4) {
                e4.printStackTrace();
            }
        }
    }

    private static Object readField(String name, Object source)
            throws IllegalAccessException, NoSuchFieldException {
        // getDeclaredField searches only the object's own class, not its superclasses, so each
        // name must be declared on the exact runtime class.
        Field field = source.getClass().getDeclaredField(name);
        // Needed to read private fields.
        field.setAccessible(true);
        return field.get(source);
    }
}
