/*
 * Rebuilds styled message text for display. Link spans become LinkClickSpan objects that share
 * this builder's context and clicked flag. Image spans become either local emoticon bitmaps or
 * remote images loaded through ImageLoader. buildAttachHtml produces markup listing attachment
 * thumbnails linked to their middle-size images.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.api.models.AttachModel;

import java.util.List;

public final class MessageSpanBuilder
{

    /**
     * Used by each LinkClickSpan to start activities.
     */
    Context context;
    /**
     * Set to true by LinkClickSpan when a link is handled; nothing here resets it.
     */
    public boolean clicked;

    public MessageSpanBuilder(Context context)
    {
        clicked = false;
        this.context = context;
    }

    /**
     * Returns a width by height drawable that shows the placeholder until ImageLoader supplies the real
     * bitmap. Returns null if setup throws, for example when the placeholder is not a
     * BitmapDrawable.
     */
    private Drawable createImageDrawable(TextView textview, String url, int width, int height)
    {
        InvalidatingBitmapDrawable imageDrawable;
        try
        {
            imageDrawable = new InvalidatingBitmapDrawable(textview, url);
            imageDrawable.setBounds(0, 0, width, height);
            Drawable drawable = context.getResources().getDrawable(R.drawable.timeline_noimage);
            drawable.setBounds(0, 0, width, height);
            // The placeholder bitmap is set before the load is queued, so the text shows it until
            // FlippedBitmapSetTask replaces it.
            imageDrawable.setBitmap(((BitmapDrawable)drawable).getBitmap());
            ImageLoader.getInstance().loadDrawable(imageDrawable);
        }
        catch(Exception exception)
        {
            return null;
        }
        return imageDrawable;
    }

    /**
     * A null or empty list gives "". Otherwise the result is a line break, then one linked
     * thumbnail per attachment, with a second break after the second one: three attachments give
     * <br> a0 a1 <br> a2.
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

    public final SpannableStringBuilder buildSpannable(TextView textview, CharSequence charsequence, int width, int height)
    {
        // Text that carries no spans returns null, so callers must handle that case.
        if((charsequence instanceof Spannable) == false)
            return null;
        int k = charsequence.length();
        Spannable spannable = (Spannable)charsequence;
        URLSpan urlspans[] = spannable.getSpans(0, k, URLSpan.class);
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(charsequence);
        // All spans are cleared and only link and image spans are added back, so any other kind of
        // span is dropped.
        spannablestringbuilder.clearSpans();
        for(URLSpan urlspan : urlspans)
        {
            spannablestringbuilder.setSpan(new LinkClickSpan(this, urlspan.getURL()), spannable.getSpanStart(urlspan), spannable.getSpanEnd(urlspan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        ImageSpan imagespans[] = spannable.getSpans(0, k, ImageSpan.class);
        for(ImageSpan imagespan : imagespans)
        {
            String source = imagespan.getSource();
            Drawable drawable;
            // Sources starting with "face" are emoticons; all other sources are remote images.
            if(source.substring(0, 4).equals("face"))
            {
                // emoticon: local drawable named by the source, rotated and mirrored
                int size = DisplayConfig.faceSize;
                // Drops the five-character prefix and the last four characters, so
                // "face/smile.png" gives "smile".
                String faceName = source.substring(5, -4 + source.length());
                int faceId = context.getResources().getIdentifier((new StringBuilder("drawable/")).append(faceName).toString(), null, context.getPackageName());
                // getIdentifier returns 0 for an unknown name, which falls back to
                // R.drawable.aini.
                if(faceId == 0)
                    faceId = R.drawable.aini;
                Drawable face = context.getResources().getDrawable(faceId);
                Bitmap bitmap;
                Matrix matrix;
                face.setBounds(0, 0, size, size);
                // Opaque drawables need no alpha, so they use RGB_565.
                bitmap = Bitmap.createBitmap(size, size, face.getOpacity() != PixelFormat.OPAQUE ? android.graphics.Bitmap.Config.ARGB_8888 : android.graphics.Bitmap.Config.RGB_565);
                face.draw(new Canvas(bitmap));
                matrix = new Matrix();
                // This is the same rotate-then-mirror transpose that FlippedBitmapSetTask applies,
                // so emoticons and loaded images are oriented the same way.
                matrix.postRotate(90F);
                matrix.postScale(-1F, 1.0F);
                drawable = new BitmapDrawable(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                drawable.setBounds(0, 0, size, size);
            } else
            {
                drawable = createImageDrawable(textview, source, width, height);
            }
            // A null drawable leaves that range with no image at all, because clearSpans removed
            // the original span.
            if(drawable != null)
                spannablestringbuilder.setSpan(new ImageSpan(drawable), spannable.getSpanStart(imagespan), spannable.getSpanEnd(imagespan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return spannablestringbuilder;
    }
}
