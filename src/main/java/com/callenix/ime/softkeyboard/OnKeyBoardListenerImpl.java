/*
 * Turns key events from a LatinKeyboardView into edits of a VerMnEditText. Letters typed on the
 * primary or shifted layout gather in composingText, and the words CandidateFinder returns for
 * them appear as clickable TextViews in candidateLayout; space replaces the composing text with
 * the first candidate, while comma and mode changes drop it. Shift and mode-change keys swap among
 * four KeyboardLayouts. onPress posts a key preview to the handler and schedules a repeat task on
 * a daemon Timer, which the next onKey cancels. Static accessors expose the popup, handler,
 * keyboard view and primary layout outside the class.
 */
package com.callenix.ime.softkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callenix.android.widget.VerMnEditText;
import com.callenix.jirgige.android.R;

import java.util.List;
import java.util.Timer;

import unnamed.CandidateClickListener;
import unnamed.CandidateFinder;
import unnamed.KeyRepeatTask;
import unnamed.KeyboardLayout;
import unnamed.PopupPreviewTask;

public class OnKeyBoardListenerImpl extends LinearLayout implements KeyboardView.OnKeyboardActionListener{

    private VerMnEditText editor;
    private LatinKeyboardView keyboardView;
    private KeyboardLayout symbolKeyboard;
    private KeyboardLayout shiftedSymbolKeyboard;
    private KeyboardLayout primaryKeyboard;
    private LinearLayout candidateLayout;
    private KeyboardLayout shiftedKeyboard;
    /**
     * The letters typed since the last commit; replaceComposing deletes them when they stand just
     * before the cursor.
     */
    private String composingText = "";
    /**
     * Caps NEXT
     */
    private boolean capsNext = false;
    private Context context;
    private Typeface typeface;
    private TextView popupText;
    private PopupWindow popup;
    private Handler handler;
    private KeyRepeatTask repeatTask;    
    private Timer timer;
    
    public OnKeyBoardListenerImpl(Context context,VerMnEditText editor,
            KeyboardLayout primaryKeyboard,KeyboardLayout symbolKeyboard,KeyboardLayout shiftedSymbolKeyboard
            , KeyboardLayout shiftedKeyboard,LatinKeyboardView keyboardView, View mainPane){
        super(context);
        this.context = context;

        // The context must be an Activity, as its layout inflater builds the 50 by 50 pixel
        // preview popup.
        View popupView = ((Activity)context).getLayoutInflater().inflate(R.layout.popupkey, null);
        popupText = (TextView)popupView.findViewById(R.id.popuptext);
        popup = new PopupWindow(popupView,50,50);
        handler = new Handler();
        // The timer runs its tasks on a daemon thread.
        timer = new Timer(true);

        this.editor = editor;
        typeface = Typeface.createFromAsset(this.context.getResources().getAssets(), "fonts/MenksoftQagan.ttf");

        this.primaryKeyboard = primaryKeyboard;
        this.symbolKeyboard = symbolKeyboard;
        this.shiftedSymbolKeyboard = shiftedSymbolKeyboard;
        this.keyboardView = keyboardView;
        this.shiftedKeyboard = shiftedKeyboard;
        this.candidateLayout =  (LinearLayout)mainPane.findViewById(R.id.candidateLayout);
    }

    public static KeyboardLayout getPrimaryKeyboard(OnKeyBoardListenerImpl impl) {
        return impl.primaryKeyboard;
    }

    public static void setCapsNext(OnKeyBoardListenerImpl impl, boolean capsNext) {
        impl.capsNext = true;
    }

    public static Handler getHandler(OnKeyBoardListenerImpl impl) {
        return impl.handler;
    }

    public static TextView getPopupText(OnKeyBoardListenerImpl impl) {
        return impl.popupText;
    }

    public static PopupWindow getPopup(OnKeyBoardListenerImpl impl) {
        return impl.popup;
    }

    public static LatinKeyboardView getKeyboardView(OnKeyBoardListenerImpl impl) {
        return impl.keyboardView;
    }
    
    private void showCandidates(){
    	List<String> candidates = CandidateFinder.findCandidates(composingText);
        // Old candidates are removed first, so no match leaves the strip empty.
        candidateLayout.removeAllViews();
        if(candidates == null || candidates.size() <= 0)
            return;
        for (int i = 0; i < candidates.size() ; i++) {
            String candidate = candidates.get(i);
            TextView tv = new TextView(this.context);
            tv.setTypeface(typeface);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.selector_btn_bg_noround_candidata);
            // Size 22 is in scaled pixels, TextView's default unit.
            tv.setTextSize(22);
            tv.setText(candidate);
            tv.setTextColor(Color.WHITE);
            tv.setOnClickListener(new CandidateClickListener(this, tv));
            candidateLayout.addView(tv);
        }
    }
    
	private void commitText(String text) {
		// Only the letter layouts feed composingText and candidates; symbols are inserted without
		// composing.
		if(keyboardView.getKeyboard().equals(this.primaryKeyboard) || keyboardView.getKeyboard().equals(this.shiftedKeyboard)){
			composingText += text;
			showCandidates();
		}
		if (editor != null) {
			Editable content = editor.getText();
			// Text goes in at the selection start, and any selected text stays.
			content.insert(editor.getSelectionStart(), text);
		}
		capsNext = false;
	}

    @Override
    public void onKey(int unicode, int[] keyCodes) {

        // A new key stops any pending repeat and hides the preview before it is handled.
        if(this.repeatTask != null){
            this.repeatTask.cancel();
        }
        if(popup.isShowing()){
            popup.dismiss();
        }
        
        if (unicode == Keyboard.KEYCODE_DELETE) {
			Editable content = editor.getText();
			int pos = editor.getSelectionStart();
			// One character before the cursor is removed; composingText shrinks only when a
			// character was actually removed.
			if (null != content && content.length() > 0 && pos > 0) {
				content.delete(pos - 1, pos);
				if (composingText.length() > 0)
					composingText = composingText.substring(0, composingText.length() - 1);
			}
			showCandidates();
			return;
		}
        
        // Enter inserts a newline when nothing is composing; otherwise it commits the composing
        // text followed by a space and no newline.
        if (unicode == 10) {
			if ("".equals(composingText)){
				replaceComposing("", String.valueOf((char) unicode));
			}else{
				replaceComposing(composingText, " ");
			}
			return;
		}
        
        // -100 is what LatinKeyboardView sends for a long press of the cancel key.
        if (Keyboard.KEYCODE_CANCEL == unicode || unicode == -100) {
			return;
		}

		if (Keyboard.KEYCODE_MODE_CHANGE == unicode) {
			// Mode change moves the letter layouts to symbols and any other layout back to the
			// primary one.
			if(keyboardView.getKeyboard().equals(this.primaryKeyboard) || keyboardView.getKeyboard().equals(this.shiftedKeyboard)){
				keyboardView.setKeyboard(this.symbolKeyboard);
			}else{
				keyboardView.setKeyboard(this.primaryKeyboard);
			}
			composingText = "";
			showCandidates();
			return;
		}
		
		if (Keyboard.KEYCODE_SHIFT == unicode) {
			toggleShift();
			return;
		}
		
		// commitText may append the comma to composingText, so composing is cleared afterwards and
		// the strip refreshed.
		if (unicode == 44) {
			 commitText(String.valueOf((char) unicode));
			 composingText = "";
			 showCandidates();
			 return;
		}
        
		// With composing text, space commits the first candidate, or the composing text itself
		// when none is found, each followed by a space.
		if(unicode == 32){
        	if("".equals(composingText)){
				replaceComposing("", String.valueOf((char) unicode));
			} else { 
				List<String> candidates = CandidateFinder.findCandidates(composingText);
				if(null != candidates && candidates.size() > 0){
					replaceComposing(candidates.get(0), " ");
				} else {
					replaceComposing(composingText, " ");
				}
			}
			return;
        }
		
		// Drops any repeat task posted to the handler.
		handler.removeCallbacks(repeatTask);
		// Shift on the shifted layout lasts one key: the letter is upper-cased, e.g. 97 gives "A",
		// and toggleShift returns to the primary layout.
		if(this.shiftedKeyboard == keyboardView.getKeyboard() && keyboardView.isShifted()){
			commitText(String.valueOf((char)unicode).toUpperCase());
			toggleShift();
			return;
		}
		String v = String.valueOf((char)unicode);
		if(this.capsNext){
			commitText(v.toUpperCase());
		}else{
			commitText(v);
		}
        this.capsNext = false;
    }
    
	@Override
	public void onPress(int primaryCode) {
		// Previews and repeats apply to character keys only; space, enter, cancel, mode change,
		// shift, delete and the two listed codes are skipped.
		if(primaryCode != 32 && primaryCode != 10 
				&& primaryCode != Keyboard.KEYCODE_CANCEL 
				&& primaryCode != 57910 && primaryCode != 57937 
				&& primaryCode != Keyboard.KEYCODE_MODE_CHANGE && primaryCode != Keyboard.KEYCODE_SHIFT && primaryCode != Keyboard.KEYCODE_DELETE){
			popup.setBackgroundDrawable(new BitmapDrawable());
			List<Keyboard.Key> keys = primaryKeyboard.getKeys();
			// A preview is posted only for keys found on the primary layout whose first code
			// matches.
			for (Keyboard.Key key : keys) {
				if(key.codes[0] == primaryCode){
					this.handler.post(new PopupPreviewTask(this, key, primaryCode));
				}
			}
			// The previous repeat task is cancelled, and schedule with only a delay runs the new
			// one once after 800 ms.
			if(timer != null && repeatTask != null){
				repeatTask.cancel();
			}
			repeatTask = new KeyRepeatTask(this);
			repeatTask.setKeyCode(primaryCode);
			timer.schedule(repeatTask, 800);
		}
	}
	
    @Override
    public void onRelease(int primaryCode) {
    }
    
    /**
     * Deletes the composing text when it stands just before the cursor, then inserts the candidate
     * plus the tail at the cursor.
     */
    public final void replaceComposing(String candidate, String tailString) {
    	this.capsNext = false;
    	if(this.editor != null){
    		Editable content = editor.getText();
    		int pos = editor.getSelectionStart();
    		// The composing text is deleted only if it stands right before the cursor; a cursor
    		// nearer the start than its length gives a negative offset, and startsWith then
    		// returns false. Example: "ab cat", cursor 6 and composing "cat" match at 3, so 3 to 6
    		// is deleted.
    		if (pos >= 0){
    			if (content.toString().startsWith(composingText, pos - composingText.length()))
    				content.delete(pos - composingText.length(), pos);
    			// The selection start is read again because the deletion moved the cursor back.
    			content.insert(editor.getSelectionStart(), candidate + tailString);
    		}
    	}
    	candidateLayout.removeAllViews();
    	composingText = "";
    }
    
    /**
     * Flips shift within each pair, primary and shifted letters or symbols and shifted symbols;
     * any other keyboard is left as it is, and capsNext is cleared either way.
     */
    private void toggleShift(){
        this.capsNext = false;
        if(this.primaryKeyboard == keyboardView.getKeyboard()){
            this.keyboardView.setKeyboard(this.shiftedKeyboard);
            this.keyboardView.setShifted(true);
            return;
        }
        if(this.shiftedKeyboard == keyboardView.getKeyboard()){
            this.keyboardView.setKeyboard(this.primaryKeyboard);
            this.keyboardView.setShifted(false);
            return;
        }
        if (keyboardView.getKeyboard() == this.symbolKeyboard) {
            this.symbolKeyboard.setShifted(true);
            this.keyboardView.setKeyboard(this.shiftedSymbolKeyboard);
            this.shiftedSymbolKeyboard.setShifted(true);
            return;
        }
        if (keyboardView.getKeyboard() == this.shiftedSymbolKeyboard) {
            this.shiftedSymbolKeyboard.setShifted(false);
            this.keyboardView.setKeyboard(this.symbolKeyboard);
            this.symbolKeyboard.setShifted(false);
            return;
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
}
