package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Error toasts; both spellings are ToastUtil.makeToast.
 */
public final class ErrorToastUtil {
	public static Toast makeToast(Context context, String text, int duration) {
		return ToastUtil.makeToast(context, text, duration);
	}

	public static Toast makeText(Context context, String text, int duration) {
		return ToastUtil.makeToast(context, text, duration);
	}
}
