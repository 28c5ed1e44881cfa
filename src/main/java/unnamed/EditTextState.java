/*
 * Captures an editor object's cursor rectangle, temporary RectF and offset array, batch-edit
 * nesting depth, and selection-mode and content change flags by reading its private fields through
 * reflection. The object-typed fields end up referring to the editor's own instances, so later
 * changes the editor makes show through them. Reads stop at the first caught exception, and later
 * fields keep the values set before the try.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.inputmethod.ExtractedText;

import com.callenix.android.widget.VerEditText;

import java.lang.reflect.Field;

public final class EditTextState
{
    // Copies the editor's hidden input state by reflection
    public EditTextState(VerEditText myEditText,Object mEditor)
    {
        // Fallbacks kept when mEditor is null or the reads stop early: empty rectangles and a
        // two-element zero offset array.
        cursorRect = new Rect();
        tmpRectF = new RectF();
        tmpOffset = new float[2];
        new ExtractedText();
        if(mEditor != null)
        {
            try
            {
                cursorRect = (Rect)getPrivateField("mCursorRectInWindow", mEditor);
                tmpRectF = (RectF)getPrivateField("mTmpRectF", mEditor);
                tmpOffset = (float[])getPrivateField("mTmpOffset", mEditor);
                getPrivateField("mExtracting", mEditor);
                batchEditNesting = ((Integer)getPrivateField("mBatchEditNesting", mEditor)).intValue();
                ((Boolean)getPrivateField("mCursorChanged", mEditor)).booleanValue();
                selectionModeChanged = ((Boolean)getPrivateField("mSelectionModeChanged", mEditor)).booleanValue();
                contentChanged = ((Boolean)getPrivateField("mContentChanged", mEditor)).booleanValue();
                ((Integer)getPrivateField("mChangedDelta", mEditor)).intValue();
                ((Integer)getPrivateField("mChangedEnd", mEditor)).intValue();
                ((Integer)getPrivateField("mChangedStart", mEditor)).intValue();
            }
            catch (IllegalArgumentException illegalargumentexception)
            {
                // Only the stack trace is printed; the partly filled object is still built.
                illegalargumentexception.printStackTrace();
            }
            catch (SecurityException s2)
            {
                s2.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (NoSuchFieldException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Looks up the name among fields declared on source's own class only, forces access and
     * returns the value, boxing primitives.
     */
    private static Object getPrivateField(String fieldName,Object source) throws IllegalAccessException, NoSuchFieldException{
        Class cls=source.getClass();
        Field field=cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(source);
    }
    
    public Rect cursorRect;
    public RectF tmpRectF;
    public float[] tmpOffset;
    public int batchEditNesting;
    public boolean selectionModeChanged;
    public boolean contentChanged;
}
