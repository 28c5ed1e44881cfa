/*
 * Keyboard view that reports a long press on the cancel key to its action listener as code -100,
 * leaving other keys' long presses to KeyboardView.
 */
package com.callenix.ime.softkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class LatinKeyboardView extends KeyboardView {
    
    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }
    
    public LatinKeyboardView(Context context,AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
	protected boolean onLongPress(Keyboard.Key key) {
    	// Returning true marks the long press as handled.
    	if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
			getOnKeyboardActionListener().onKey(-100, null);
			return true;
		} else {
			return super.onLongPress(key); 
		}
	}
}
