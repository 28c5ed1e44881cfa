/*
 * Click handler that opens WriteActivity from the post detail screen, passing the integer 5 under
 * the "model" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.callenix.jirgige.android.ui.sambar.DetailPostListActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

public final class DetailPostWriteListener
        implements View.OnClickListener
{
    private DetailPostListActivity activity;

    public DetailPostWriteListener(DetailPostListActivity context)
    {
        this.activity = context;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.putExtra("model", 5);
        intent.setClass(this.activity, WriteActivity.class);
        // Started with startActivity rather than startActivityForResult, so the detail screen gets
        // no result back from the writer.
        activity.startActivity(intent);
    }
}
