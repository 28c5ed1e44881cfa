package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Same as ToastUtil.makeToast.
 */
public final class ToastHelper {
	public static Toast makeToast(Context context, String text, int duration) {
		return ToastUtil.makeToast(context, text, duration);
	}
}
