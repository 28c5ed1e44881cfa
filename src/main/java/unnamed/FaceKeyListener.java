/*
 * Switches an MnKeyBoard from its keys to the face panel on click and fills the face grid, using
 * the stored activity to build the grid adapter.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.callenix.ime.ui.MnKeyBoard;

public final class FaceKeyListener implements View.OnClickListener {
    private MnKeyBoard keyBoard;
    private final Activity activity;

    public FaceKeyListener(MnKeyBoard mnKeyBoard, Activity activity) {
        this.keyBoard = mnKeyBoard;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Locks the keyboard first, then removes the keys and shows the faces.
        MnKeyBoard.setLocked(this.keyBoard, true);
        MnKeyBoard.getKeyboardLayout(this.keyBoard).setVisibility(View.GONE);
        MnKeyBoard.getFaceLayout(this.keyBoard).setVisibility(View.VISIBLE);
        // A new FaceGridAdapter is built on every click and replaces the grid's previous adapter.
        FaceGridAdapter adapter = new FaceGridAdapter(this.keyBoard, this.activity);
        MnKeyBoard.getFaceGrid(this.keyBoard).setAdapter(adapter);
    }
}
