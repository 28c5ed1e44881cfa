package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.callenix.jirgige.android.api.models.AttachModel;
import com.callenix.jirgige.android.ui.common.ShowImageActivity;
import com.callenix.jirgige.android.ui.topic.TopicListActivity;
import com.callenix.jirgige.android.ui.userinfo.UserInfoActivity;

import java.net.URLDecoder;
import java.util.List;

final class LinkClickSpan extends ClickableSpan
{

    private MessageSpanBuilder owner;
    private String url;

    LinkClickSpan(MessageSpanBuilder owner, String url)
    {
        super();
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(View view)
    {
        // Null or empty links do nothing and leave clicked unchanged.
        if(url == null || url.equals(""))
            return;
        // the character after "http://" tells the link kind
        String kind = url.substring(7, 8);
        if(kind.equals("A"))
        {
            owner.clicked = true;
            Intent intent2 = new Intent();
            intent2.putExtra("uid", url.replace("http://A", ""));
            intent2.setClass(owner.context, UserInfoActivity.class);
            owner.context.startActivity(intent2);
            return;
        }
        if(kind.equals("T"))
        {
            owner.clicked = true;
            // Inside a topic list activity the click is consumed without starting another one.
            if(!(owner.context instanceof TopicListActivity))
            {
                Intent intent1 = new Intent();
                intent1.putExtra("model", 0);
                intent1.setClass(owner.context, TopicListActivity.class);
                intent1.putExtra("topic_name", URLDecoder.decode(url.replace("http://T", "")));
                owner.context.startActivity(intent1);
                return;
            }
        } else
        if(kind.equals("~"))
        {
            owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("http://~", ""))));
            owner.clicked = true;
            return;
        } else
        {
            // Any other kind is treated as an image link and opens the image viewer.
            Intent intent = new Intent();
            owner.clicked = true;
            if(view instanceof TextView)
            {
                TextView textview = (TextView)view;
                textview.setClickable(false);
                // The view's tag holds the message's AttachModel list. Its middle-size URLs are
                // joined with a trailing comma, e.g. "m1,m2,". "witch" gets the index of the
                // attachment matching this link, or the last such index if several match.
                List list = (List)textview.getTag();
                String urls = "";
                if(list != null)
                {
                    for(int i = 0; i < list.size(); i++)
                    {
                        urls = (new StringBuilder(String.valueOf(urls))).append(((AttachModel)list.get(i)).getAttach_middle()).append(",").toString();
                        if(url.equals(((AttachModel)list.get(i)).getAttach_middle()))
                            intent.putExtra("witch", i);
                    }

                }
                intent.putExtra("urls", urls);
            }
            intent.setClass(owner.context, ShowImageActivity.class);
            owner.context.startActivity(intent);
            return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textpaint)
    {
        // Links take the paint's link colour but are drawn without an underline.
        textpaint.setColor(textpaint.linkColor);
        textpaint.setUnderlineText(false);
    }
}
