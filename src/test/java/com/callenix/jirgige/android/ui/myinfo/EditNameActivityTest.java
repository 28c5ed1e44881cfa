/*
 * Drives the name editor's in-app keyboards and checks the vertical edit text after each step; the
 * last test saves a name and reads it back from the server. press finds a key by label on the
 * keyboard shown at that moment, touches its centre and then idles the main looper. The idle is
 * what lets the Shift, 123, #+= and ABC switches take effect before the next key is looked up. The
 * MnKeyBoard tests build that control directly and bind it to the editor's text field.
 */
package com.callenix.jirgige.android.ui.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callenix.android.widget.VerMnEditText;
import com.callenix.ime.softkeyboard.LatinKeyboardView;
import com.callenix.ime.ui.KeyboardBtn;
import com.callenix.ime.ui.MnKeyBoard;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.ui.write.WriteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserSession;

/**
 * The in-app keyboard of the name editor, pressed at its keys' own places, and the save of a new
 * name to the stand-in. The Lexicon's literals are blank, so no typed text has a candidate: the
 * candidate tests check the empty-candidates rule instead of a candidate tap.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNameActivityTest {

	/** Starts the editor as EditMyInfoNameListener does: model "1" and the current name. */
	private static EditNameActivity start(String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class);
		intent.putExtra("model", "1");
		intent.putExtra("content", name);
		return Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
	}

	private static LatinKeyboardView keyboard(Activity activity) {
		// Only direct children of biglayout are searched; the first LatinKeyboardView found is
		// used.
		ViewGroup root = (ViewGroup) activity.findViewById(R.id.biglayout);
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i) instanceof LatinKeyboardView) {
				return (LatinKeyboardView) root.getChildAt(i);
			}
		}
		throw new AssertionError("no keyboard");
	}

	private static void touch(View view, int action, float x, float y) {
		// downTime and eventTime are both now, so each event reads as a fresh, instant gesture
		// with metaState 0.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Taps the key with this label on the keyboard shown now. */
	private static void press(LatinKeyboardView kv, String label) {
		for (Keyboard.Key key : kv.getKeyboard().getKeys()) {
			if (key.label != null && label.equals(key.label.toString())) {
				// The key's centre is the view padding plus the key's offset plus half its size.
				// width / 2 is integer division done before the float add: a key at x 0, 33 wide,
				// is touched at 16 plus padding.
				float x = kv.getPaddingLeft() + key.x + key.width / 2;
				float y = kv.getPaddingTop() + key.y + key.height / 2;
				touch(kv, MotionEvent.ACTION_DOWN, x, y);
				touch(kv, MotionEvent.ACTION_UP, x, y);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		// Labels match exactly, so "C" is found only while the shifted layout is up.
		fail("no key " + label);
	}

	private static void type(LatinKeyboardView kv, String labels) {
		// Each character is pressed as its own label; multi-letter keys such as Shift or Del need
		// press directly.
		for (char c : labels.toCharArray()) {
			press(kv, String.valueOf(c));
		}
	}

	private static String text(EditNameActivity activity) {
		return EditNameActivity.getEditText(activity).getText().toString();
	}

	private static String firstLabel(LatinKeyboardView kv) {
		// The first key's label shows which layout is up: the assertions expect q for letters, Q
		// when shifted, 1 for digits and ~ for symbols.
		return kv.getKeyboard().getKeys().get(0).label.toString();
	}

	@Test
	public void lettersShiftSymbolsAndDeleteEditTheVerticalEditor() {
		EditNameActivity activity = start("Bat");
		LatinKeyboardView kv = keyboard(activity);
		// The editor starts with the cursor after "Bat", so typed letters go at the end.
		type(kv, "ab");
		assertEquals("Batab", text(activity));
		press(kv, "Shift");
		assertEquals("Q", firstLabel(kv));
		press(kv, "C");
		press(kv, "d");
		assertEquals("one capital, then lower case again", "BatabCd", text(activity));
		press(kv, "Del");
		assertEquals("BatabC", text(activity));
		// The 123 layout gives 7, #+= gives ~, and 123 then ABC return to letters. The Del before
		// these removed the d, giving "BatabC7~".
		press(kv, "123");
		assertEquals("1", firstLabel(kv));
		press(kv, "7");
		press(kv, "#+=");
		assertEquals("~", firstLabel(kv));
		press(kv, "~");
		press(kv, "123");
		assertEquals("1", firstLabel(kv));
		press(kv, "ABC");
		assertEquals("q", firstLabel(kv));
		assertEquals("BatabC7~", text(activity));
	}

	@Test
	public void spaceAndEnterCommitTheTypedLettersWhenNoCandidateExists() {
		EditNameActivity activity = start("");
		LatinKeyboardView kv = keyboard(activity);
		LinearLayout candidates = (LinearLayout) activity.findViewById(R.id.candidateLayout);
		type(kv, "ba");
		assertEquals("blank Lexicon: no candidate, and no blank one", 0, candidates.getChildCount());
		press(kv, "Space");
		type(kv, "t");
		press(kv, "Enter");
		press(kv, "Enter");
		// Traced from the result: Space after "ba" adds a space, "t" is typed, the first Enter
		// adds a space and the second a newline, giving "ba t \n".
		assertEquals("ba t \n", text(activity));
		// Del removes the newline, so "ba," follows "ba t ".
		press(kv, "Del");
		type(kv, "ba,");
		assertEquals("ba t ba,", text(activity));
		assertEquals("after delete and comma the empty and the comma lookups add nothing", 0,
				candidates.getChildCount());
	}

	@Test
	public void spaceAtTheStartOfTheTextIsTyped() {
		EditNameActivity activity = start("Bat");
		// With the cursor at 0, Space must still insert rather than be dropped at the start.
		EditNameActivity.getEditText(activity).setSelection(0);
		press(keyboard(activity), "Space");
		assertEquals(" Bat", text(activity));
	}

	@Test
	public void theWriteScreenKeyboardTypesIntoThePost() {
		WriteActivity write = Robolectric.buildActivity(WriteActivity.class, new Intent().putExtra("model", 0))
				.setup().get();
		// The write screen hosts the same keyboard under biglayout, so the same lookup works
		// there.
		LatinKeyboardView kv = keyboard(write);
		type(kv, "sain");
		press(kv, "Del");
		assertEquals("sai", WriteActivity.getContentEditText(write).getText().toString());
	}

	private static MnKeyBoard mnKeyBoard(EditNameActivity activity) {
		// Built outside any layout and bound to the editor's field, so its button clicks write
		// into the name text.
		MnKeyBoard board = new MnKeyBoard(activity);
		board.setEditText(activity, EditNameActivity.getEditText(activity));
		return board;
	}

	private static void key(MnKeyBoard board, int id) {
		// Clicks the inner button of the KeyboardBtn with this id, which is where the control
		// listens.
		KeyboardBtn.getButton((KeyboardBtn) board.findViewById(id)).performClick();
	}

	/** The MnKeyBoard control: its digit and symbol pages type each key once, before space, enter or point. */
	@Test
	public void theMnKeyBoardDigitAndSymbolPagesTypeEachKeyOnce() {
		EditNameActivity activity = start("");
		MnKeyBoard board = mnKeyBoard(activity);
		// Traced from the result: digit page q gives "1" and space " ". The sub page's k then
		// gives "(", enter " ", q "1" and point ".", giving "1 ( 1.".
		board.findViewById(R.id.digit).performClick();
		key(board, R.id.q);
		board.findViewById(R.id.space).performClick();
		assertEquals("1 ", text(activity));
		board.findViewById(R.id.sub).performClick();
		key(board, R.id.k);
		board.findViewById(R.id.enter).performClick();
		key(board, R.id.q);
		board.findViewById(R.id.point).performClick();
		assertEquals("1 ( 1.", text(activity));
	}

	/** A commit after the cursor has left the typed letters deletes nothing at the cursor. */
	@Test
	public void theMnKeyBoardCommitsAtAMovedCursorWithoutDeleting() {
		EditNameActivity activity = start("Bat");
		MnKeyBoard board = mnKeyBoard(activity);
		key(board, R.id.a);
		key(board, R.id.b);
		assertEquals("Batab", text(activity));
		// The cursor moves to 1 while "ab" is still pending, so the space commits "ab " there.
		// This gives "B" + "ab " + "atab", and the earlier "ab" stays.
		EditNameActivity.getEditText(activity).setSelection(1);
		board.findViewById(R.id.space).performClick();
		assertEquals("Bab atab", text(activity));
	}

	@Test
	public void aTapInTheVerticalEditorPlacesTheCursor() {
		EditNameActivity activity = start("Batbayar");
		VerMnEditText editor = EditNameActivity.getEditText(activity);
		// The cursor starts at the end of the eight-letter name.
		assertEquals(8, editor.getSelectionStart());
		// A point 2 px right and 1 px below the text area's top-left corner must put the cursor at
		// offset 0.
		float x = editor.getCompoundPaddingLeft() + 2;
		float y = editor.getCompoundPaddingTop() + 1;
		touch(editor, MotionEvent.ACTION_DOWN, x, y);
		touch(editor, MotionEvent.ACTION_UP, x, y);
		assertEquals(0, editor.getSelectionStart());
		press(keyboard(activity), "o");
		assertEquals("oBatbayar", text(activity));
	}

	@Test
	public void savingANewNameStoresItOnTheStandIn() throws Exception {
		String uid = TestSupport.login("old");
		String name = UserSession.userName;
		final EditNameActivity activity = start(name);
		LatinKeyboardView kv = keyboard(activity);
		press(kv, "Del");
		type(kv, "xy");
		// Del drops the last letter and "xy" is appended: a name "abc" would become "abxy".
		String newName = name.substring(0, name.length() - 1) + "xy";
		assertEquals(newName, text(activity));
		activity.findViewById(R.id.sendLayout).performClick();
		TestSupport.waitFor(() -> activity.isFinishing());
		// Saving must finish the screen with result code 3 and store the new name on the server
		// for this uid.
		assertEquals(3, shadowOf(activity).getResultCode());
		assertEquals(newName, TestSupport.app().getApi().getUserInfo(uid).getUname());
	}
}
