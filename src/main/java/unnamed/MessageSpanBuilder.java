package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.AttachModel;

import java.util.List;

/**
 * Rebuilds a message's spanned text: links become LinkClickSpans, and images become emoticons or
 * pictures loaded in the background. LinkClickSpan sets clicked on a handled tap.
 */
public final class MessageSpanBuilder
{

    Context context;
    public boolean clicked;

    public MessageSpanBuilder(Context context1)
    {
        clicked = false;
        context = context1;
    }

    /**
     * Returns an i by j drawable that shows the placeholder until ImageLoader supplies the real
     * bitmap. Returns null if setup throws, for example when the placeholder is not a
     * BitmapDrawable.
     */
    private Drawable createImageDrawable(TextView textview, String s, int i, int j)
    {
        InvalidatingBitmapDrawable invalidatingbitmapdrawable;
        try
        {
            invalidatingbitmapdrawable = new InvalidatingBitmapDrawable(textview, s);
            invalidatingbitmapdrawable.setBounds(0, 0, i, j);
            Drawable drawable = context.getResources().getDrawable(R.drawable.timeline_noimage);
            drawable.setBounds(0, 0, i, j);
            invalidatingbitmapdrawable.setBitmap(((BitmapDrawable)drawable).getBitmap());
            ImageLoader.getInstance().loadDrawable(invalidatingbitmapdrawable);
        }
        catch(Exception exception)
        {
            return null;
        }
        return invalidatingbitmapdrawable;
    }

    /**
     * Each thumbnail links to its middle-size image. A null or empty list gives an empty string.
     */
    public static String buildAttachHtml(List list)
    {
        String s;
        if(list != null && list.size() > 0)
        {
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append("<br>");
            for(int i = 0; i < list.size(); i++)
            {
                AttachModel attachmodel = (AttachModel)list.get(i);
                stringbuffer.append("<a style='width:50px;height:50px;border:2px thin #000;' href ='");
                stringbuffer.append(attachmodel.getAttach_middle());
                stringbuffer.append("'><img src='");
                stringbuffer.append(attachmodel.getAttach_small());
                stringbuffer.append("'/> </a>");
                // A single break after the second thumbnail: three attachments give two on the
                // first line and the third after the break.
                if(i == 1)
                    stringbuffer.append("<br>");
            }

            s = stringbuffer.toString();
        } else
        {
            s = "";
        }
        return s;
    }

    /**
     * Returns null for text that is not Spannable. All original spans are cleared, and only URL
     * and image spans are carried over.
     */
    public final SpannableStringBuilder buildSpannable(TextView textview, CharSequence charsequence, int i, int j)
    {
        if((charsequence instanceof Spannable) == false)
            return null;
        int k = charsequence.length();
        Spannable spannable = (Spannable)charsequence;
        URLSpan aurlspan[] = (URLSpan[])spannable.getSpans(0, k, URLSpan.class);
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(charsequence);
        spannablestringbuilder.clearSpans();
        URLSpan aurlspan1[] = aurlspan;
        int l = aurlspan1.length;
        for(int i1 = 0; i1 < l; i1++)
        {
            URLSpan urlspan = aurlspan1[i1];
            // 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
            spannablestringbuilder.setSpan(new LinkClickSpan(this, urlspan.getURL()), spannable.getSpanStart(urlspan), spannable.getSpanEnd(urlspan), 34);
        }

        ImageSpan aimagespan[] = (ImageSpan[])spannable.getSpans(0, k, ImageSpan.class);
        ImageSpan aimagespan1[] = aimagespan;
        int j1 = aimagespan1.length;
        for(int k1 = 0; k1 < j1; k1++)
        {
            ImageSpan imagespan = aimagespan1[k1];
            String s = imagespan.getSource();
            Drawable drawable;
            // Every image source must be at least four characters long; a shorter one throws out
            // of this method.
            if(s.substring(0, 4).equals("face"))
            {
                // emoticon: local drawable named by the source, rotated and mirrored
                int flag = DisplayConfig.faceSize;
                // Drops a five-character prefix and a four-character suffix, so "face/abc.png"
                // gives "abc".
                String s1 = s.substring(5, -4 + s.length());
                int l1 = context.getResources().getIdentifier((new StringBuilder("drawable/")).append(s1).toString(), null, context.getPackageName());
                // Unknown names fall back to R.drawable.aini rather than dropping the image.
                if(l1 == 0)
                    l1 = R.drawable.aini;
                Drawable drawable1 = context.getResources().getDrawable(l1);
                Bitmap bitmap;
                Matrix matrix;
                drawable1.setBounds(0, 0, flag, flag);
                // Opacity -1 is PixelFormat.OPAQUE. Opaque drawables need no alpha, so they use
                // RGB_565.
                bitmap = Bitmap.createBitmap(flag, flag, drawable1.getOpacity() != -1 ? android.graphics.Bitmap.Config.ARGB_8888 : android.graphics.Bitmap.Config.RGB_565);
                drawable1.draw(new Canvas(bitmap));
                matrix = new Matrix();
                // Rotating 90 degrees and then mirroring maps (x, y) to (y, x). This matches
                // FlippedBitmapSetTask, so emoticons and loaded pictures get the same transform.
                matrix.postRotate(90F);
                matrix.postScale(-1F, 1.0F);
                drawable = new BitmapDrawable(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                drawable.setBounds(0, 0, flag, flag);
            } else
            {
                drawable = createImageDrawable(textview, s, i, j);
            }
            // An image whose drawable could not be built keeps its text but loses its span.
            if(drawable != null)
                spannablestringbuilder.setSpan(new ImageSpan(drawable), spannable.getSpanStart(imagespan), spannable.getSpanEnd(imagespan), 34);
        }

        return spannablestringbuilder;
    }
}
