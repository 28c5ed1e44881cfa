/*
 * Captures a VerMnEditText editor's four compound drawables, its bottom and right sizes, its top
 * and bottom widths and its left and right heights. Each private field is read by name through
 * reflection into a public field. Reads follow a fixed order, and the first exception caught
 * prints its trace and ends them, leaving every later field at its default of null or 0.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.callenix.android.widget.VerMnEditText;

import java.lang.reflect.Field;

public final class MnDrawableInfo
{

    // Copies the compound drawable state of the given hidden object by reflection
    public MnDrawableInfo(VerMnEditText mEditText, Object mEditor)
    {
        new Rect();
        // When there is no editor, nothing is read and every field stays at its default.
        if (mEditor != null)
        {
            try
            {
                getPrivateField("mCompoundRect", mEditor);
                topDrawable = (Drawable)getPrivateField("mDrawableTop", mEditor);
                bottomDrawable = (Drawable)getPrivateField("mDrawableBottom", mEditor);
                leftDrawable = (Drawable)getPrivateField("mDrawableLeft", mEditor);
                rightDrawable = (Drawable)getPrivateField("mDrawableRight", mEditor);
                ((Integer)getPrivateField("mDrawableSizeTop", mEditor)).intValue();
                drawableSizeBottom = ((Integer)getPrivateField("mDrawableSizeBottom", mEditor)).intValue();
                ((Integer)getPrivateField("mDrawableSizeLeft", mEditor)).intValue();
                drawableSizeRight = ((Integer)getPrivateField("mDrawableSizeRight", mEditor)).intValue();
                widthTop = ((Integer)getPrivateField("mDrawableWidthTop", mEditor)).intValue();
                widthBottom = ((Integer)getPrivateField("mDrawableWidthBottom", mEditor)).intValue();
                heightLeft = ((Integer)getPrivateField("mDrawableHeightLeft", mEditor)).intValue();
                heightRight = ((Integer)getPrivateField("mDrawableHeightRight", mEditor)).intValue();
                ((Integer)getPrivateField("mDrawablePadding", mEditor)).intValue();
            }
            catch (SecurityException securityexception)
            {
                // A failure does not stop construction; values read before it are kept.
                securityexception.printStackTrace();
            }
            catch (IllegalArgumentException illegalargumentexception)
            {
                illegalargumentexception.printStackTrace();
            }
            catch (NoSuchFieldException nosuchfieldexception)
            {
                nosuchfieldexception.printStackTrace();
            }
            catch (IllegalAccessException illegalaccessexception)
            {
                illegalaccessexception.printStackTrace();
            }
        }
    }
    
    /**
     * Searches only fields declared directly on source's runtime class, makes the field accessible
     * and returns its value, boxing int fields as Integer; a null source throws
     * NullPointerException.
     */
    private static Object getPrivateField(String fieldName,Object source) throws IllegalAccessException, NoSuchFieldException{
        Class cls=source.getClass();
        Field field=cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(source);
    }
    
    
    /**
     * Null when the editor has no drawable on that side or the reads ended before reaching it.
     */
    public Drawable topDrawable;
    public Drawable bottomDrawable;
    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public int drawableSizeBottom;
    public int drawableSizeRight;

    

    /**
     * Copied from mDrawableWidthTop, mDrawableWidthBottom, mDrawableHeightLeft and
     * mDrawableHeightRight in that order.
     */
    public int widthTop;
    public int widthBottom;
    public int heightLeft;
    public int heightRight;
    
    
}
