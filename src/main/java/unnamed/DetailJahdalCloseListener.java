/*
 * Before closing, dispatches event 3 through EventDispatcher, which runs the callback registered
 * under that id, if any, before finish() is called.
 */
package unnamed;

import android.view.View;

import com.callenix.jirgige.android.ui.square.DetailJahdalActivity;

public final class DetailJahdalCloseListener implements View.OnClickListener {
	private DetailJahdalActivity activity;

	public DetailJahdalCloseListener(DetailJahdalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		EventDispatcher.getInstance().dispatch(3, "");
		activity.finish();
	}
}
