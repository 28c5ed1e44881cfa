/*
 * Static slots for the shared popup, its text view, typeface, handler and timer, read and written
 * from anywhere; all start as null.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.widget.PopupWindow;

import com.callenix.android.widget.MnTextView;

import java.util.Timer;
import java.util.TimerTask;

public final class PopupState {
    public static PopupState instance;
    public static Handler     handler;
    public static Typeface    typeface;
    public static PopupWindow popupWindow;
    public static TimerTask   timerTask;
    public static Timer       timer;
    public static MnTextView  popupText;
}
