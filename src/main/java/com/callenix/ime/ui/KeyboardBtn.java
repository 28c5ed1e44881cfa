/*
 * A keyboard key built from two parts: a vertical text view that shows the keyLabel attribute and
 * a button that shows the keySubLabel attribute. A second view for a popup is also inflated; it is
 * not attached to this key. The button gets click, long-click and touch listeners, and each
 * listener is given this key. The key input listener, the button, the popup parts and the popup
 * window are reachable through static getters that take the key, so those listener classes can
 * read them. The two-argument constructor needs an Activity context, while the one-argument
 * constructor inflates nothing and leaves every view field null.
 */
package com.callenix.ime.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callenix.android.widget.VerMnTextView;
import com.callenix.jirgige.android.R;

import unnamed.FontManager;
import unnamed.KeyClickListener;
import unnamed.KeyInputListener;
import unnamed.KeyLongClickListener;
import unnamed.KeyTouchListener;

public class KeyboardBtn extends LinearLayout
{
	private KeyInputListener listener;
	private String label = null;
	private String subLabel = null;
	private Button button;
	private VerMnTextView textView;
	private PopupWindow popupWindow;
	private View popupView;
	private TextView popupText;
	private View contentView;
	/**
	 * Inflates no layout, so the button and popup fields stay null; setBtnText and the static
	 * getters then throw or return null.
	 */
	public KeyboardBtn(Context context)
	{
		super(context);
	}
	public KeyboardBtn(final Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.KeyboardBtn);
		// An attribute missing from the XML gives null.
		label = a.getString(R.styleable.KeyboardBtn_keyLabel);
		subLabel = a.getString(R.styleable.KeyboardBtn_keySubLabel);
		a.recycle();
		// Throws ClassCastException if the view is inflated with a context that is not an
		// Activity.
		final Activity act = (Activity) context;
		LayoutInflater inflater = act.getLayoutInflater();
		// Because this view is the root and attachToRoot defaults to true, inflate returns this
		// view, so contentView and the plain findViewById below search the same tree.
		contentView = inflater.inflate(R.layout.buttonandtext, this);
		textView = (VerMnTextView)contentView.findViewById(R.id.textView1);
		button = (Button)findViewById(R.id.button1);
		// Inflated with no parent, so nothing is shown here until the view is placed in a
		// PopupWindow.
		popupView = act.getLayoutInflater().
				inflate(R.layout.popupkey, null);
		popupText = (TextView)popupView.findViewById(R.id.popuptext);		
		// Any failure while loading or applying a typeface is swallowed, so the key still gets its
		// labels in the default font.
		try
		{
			FontManager fontManager = FontManager.getInstance();
			// load the button font once and cache it in the shared manager
			if (fontManager.buttonTypeface == null)
			{
				fontManager.buttonTypeface = Typeface.createFromAsset(act.getResources().getAssets(),
						"fonts/MenksoftQagan.ttf");
			}
			button.setTypeface(fontManager.buttonTypeface);
			textView.setTypeface(FontManager.getInstance().getTypeface(act));
		}
		catch (Exception e)
		{			
		}
		textView.setText(label);
		button.setText(subLabel);
		button.setClickable(false);
		button.setOnClickListener(new KeyClickListener(this));
		button.setOnLongClickListener(new KeyLongClickListener(this));
		button.setOnTouchListener(new KeyTouchListener(this));
	}
	
	/**
	 * @return the listener
	 */
	public static KeyInputListener getListener(KeyboardBtn btn)
	{
		return btn.listener;
	}
	/**
	 * @param listener
	 *            the listener to set
	 */
	public final void setListener(KeyInputListener listener)
	{
		this.listener = listener;
	}
	/**
	 * @param button the button to set
	 */
	public void setBtn(Button button)
	{
		this.button = button;
	}
	
	public void setBtnText(String st)
	{
		button.setText(st);
	}
	
	/**
	 * @param text the text to set
	 */
	public void setText(VerMnTextView text)
	{
		this.textView = text;
	}	

	/**
	 * The popup window stays null until it is set here, because the constructor creates only the
	 * popup's content view.
	 */
	public static void setPopupWindow(KeyboardBtn btn, PopupWindow popupWindow)
	{
		btn.popupWindow = popupWindow;
	}

	public static Button getButton(KeyboardBtn btn)
	{
		return btn.button;
	}

	public static TextView getPopupText(KeyboardBtn btn)
	{
		return btn.popupText;
	}

	public static View getPopupView(KeyboardBtn btn)
	{
		return btn.popupView;
	}
	
	public static PopupWindow getPopupWindow(KeyboardBtn btn)
	{
		return btn.popupWindow;
	}
		
}
