/*
 * Caches one area row's title view, found once on first bind so AreaAdapter can reuse it through
 * the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.jirgige.android.R;
import com.callenix.android.widget.MnTextView;

public final class AreaViewHolder {
    MnTextView areaText;
    private View itemView;

    public AreaViewHolder(View view, Context context) {
        this.itemView = view;
        this.areaText = (MnTextView) this.itemView
                .findViewById(com.callenix.jirgige.android.R.id.area_text);
    }
}
