/*
 * Caches the official_title text view of one official menu row, so OfficialMenuAdapter can set the
 * title without a lookup on each bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.callenix.android.widget.MnTextView;
import com.callenix.jirgige.android.R;

public final class OfficialMenuViewHolder
{
  private View itemView;
  MnTextView titleView;
  
  public OfficialMenuViewHolder(View itemView, Context parentActivity)
  {
    this.itemView = itemView;
    this.titleView = (MnTextView)this.itemView.findViewById(R.id.official_title);
  }
}
