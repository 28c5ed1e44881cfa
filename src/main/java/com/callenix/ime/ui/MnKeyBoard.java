/*
 * A soft keyboard view that inflates a key layout and a face grid layout into itself, then wires
 * every control to a listener. Each of the 26 letter keys reports to this keyboard through input.
 * Typed text is appended both to the composing string and to the attached editor at the cursor,
 * and the composing string drives the candidate strip through CandidateFinder. Committing a
 * candidate replaces the composing text before the cursor and resets composing to empty. The
 * static getters and setters that take a keyboard let the separate listener classes read and
 * change its state. The handler and pending task are static, so they are shared by all instances.
 */
package com.callenix.ime.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.android.widget.VerMnEditText;
import com.callenix.android.widget.VerMnTextView;
import com.callenix.jirgige.android.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.MnCandidateClickListener;
import unnamed.CandidateFinder;
import unnamed.CandidateSelectListener;
import unnamed.BackspaceClickListener;
import unnamed.BackspaceTouchListener;
import unnamed.DigitKeyListener;
import unnamed.EnterKeyListener;
import unnamed.FaceItemClickListener;
import unnamed.InsertTextListener;
import unnamed.KeyBoardHandler;
import unnamed.FaceKeyListener;
import unnamed.KeyInputListener;
import unnamed.SymbolKeyListener;
import unnamed.ShiftKeyListener;

public class MnKeyBoard extends LinearLayout implements KeyInputListener
{
	/**
	 * Null until setEditText is called; appendInput and commitComposition skip editor changes
	 * while it is null.
	 */
	private VerMnEditText editor;
	private Typeface typeface;
	private Context context;
	private View keyboardView;
	private LinearLayout candidateLayout;
	private LinearLayout keyboardLayout;
	/**
	 * When true, appendInput does not refresh candidates and commitComposition does not delete the
	 * composing text from the editor.
	 */
	private boolean candidatesHidden;
	private boolean shifted;
	private boolean locked;

	private View faceView;
	private GridView faceGrid;
	private LinearLayout faceLayout;
	private ImageButton faceButton;
	private Button shiftButton;
	private Button spaceButton;
	private Button subButton;
	private Button enterButton;
	private Button digitButton;
	private Button backButton;
	/**
	 * Static, so every new keyboard replaces the handler and pending task. Only the last
	 * constructed instance is reachable through getKeyBoardHandler and getTimerTask.
	 */
	private static Handler handler; 
	private KeyboardBtn keyA;
	private KeyboardBtn keyB;
	private KeyboardBtn keyC;
	private KeyboardBtn keyD;
	private KeyboardBtn keyE;
	private KeyboardBtn keyF;
	private KeyboardBtn keyG;
	private KeyboardBtn keyH;
	private KeyboardBtn keyI;
	private KeyboardBtn keyJ;
	private KeyboardBtn keyK;
	private KeyboardBtn keyL;
	private KeyboardBtn keyM;
	private KeyboardBtn keyN;
	private KeyboardBtn keyO;
	private KeyboardBtn keyP;
	private KeyboardBtn keyQ;
	private KeyboardBtn keyR;
	private KeyboardBtn keyS;
	private KeyboardBtn keyT;
	private KeyboardBtn keyU;
	private KeyboardBtn keyV;
	private KeyboardBtn keyW;
	private KeyboardBtn keyX;
	private KeyboardBtn keyY;
	private KeyboardBtn keyZ;
	/**
	 * The letters typed since the last commit. It starts as an empty string, so the length checks
	 * below never see null unless setComposing passes null.
	 */
	private String composing;
	private VerMnTextView pointText;
	private static TimerTask pendingTask;
	/**
	 * Null until setTimer is called.
	 */
	private Timer timer;
	public static Timer getTimer(MnKeyBoard keyboard) {
		return keyboard.timer;
	}	

	public static TimerTask getTimerTask(){
		return pendingTask;
	}
	public static Handler getKeyBoardHandler()
	{
		return handler;
	}
	public MnKeyBoard(Context context)
	{
		super(context);
		// Needs an Activity context; any other context throws ClassCastException.
		initView((Activity) context);
	}
	public MnKeyBoard(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView((Activity) context);
	}
	/**
	 * Deletes only when the text is not empty and the cursor is past position 0. It trims the last
	 * composing character without checking whether the deleted character came from it. Example:
	 * text "xab" with the cursor at 3 and composing "ab" gives text "xa", composing "a" and
	 * refreshed candidates. The refresh happens even when candidatesHidden is true.
	 */
	public static void deleteChar(MnKeyBoard keyboard)
	{
		Editable text = keyboard.editor.getText();
		int start = keyboard.editor.getSelectionStart();
		if (text != null && text.length() > 0 && start > 0)
		{
			text.delete(start - 1, start);
			if(keyboard.composing.length() > 0){
				keyboard.composing = keyboard.composing.substring(0,keyboard.composing.length()-1);
				keyboard.updateCandidates();
			}
		}
	}
	/**
	 * @return the editor
	 */
	public static VerMnEditText getEditor(MnKeyBoard keyboard)
	{
		return keyboard.editor;
	}
	
	/**
	 * @return the candidateLayout
	 */
	public static LinearLayout getCandidateLayout(MnKeyBoard keyboard)
	{
		return keyboard.candidateLayout;
	}
	
	/**
	 * @return the subButton
	 */
	public static Button getSubButton(MnKeyBoard keyboard)
	{
		return keyboard.subButton;
	}

	/**
	 * @return the composing
	 */
	public static String getComposing(MnKeyBoard keyboard)
	{
		return keyboard.composing;
	}

	/**
	 * 创建候选词的视图.
	 */
	private void updateCandidates()
	{
		List<String> list = CandidateFinder.findCandidates(composing);	
		candidateLayout.removeAllViews();
		if (list==null || list.size() == 0)
			return;
		for (int i = 0; i < list.size(); i++)
		{
			TextView item = new TextView(context);
			item.setBackgroundResource(R.drawable.selector_btn_bg_noround_candidata);
			item.setTypeface(typeface);
			// The plain float overload uses scaled-pixel units.
			item.setTextSize(20);
			item.setText(list.get(i));
			item.setTextColor(android.graphics.Color.BLUE);
			// Each candidate view gets its own listener, bound to this keyboard and that view.
			item.setOnClickListener(new MnCandidateClickListener(this,item));
			candidateLayout.addView(item);
		}
	}

	/**
	 * Replaces the static handler, so the last keyboard built is the one getKeyBoardHandler
	 * returns.
	 */
	private void initView(Activity activity)
	{
		handler = new KeyBoardHandler(this);
		context = activity;
		Resources res = context.getResources();
		shifted = false;
		candidatesHidden = false;
		locked = false;
		composing = "";
		// createFromAsset throws if the font asset cannot be read, and nothing here catches it,
		// unlike the key constructor.
		typeface = Typeface.createFromAsset(res.getAssets(),
				"fonts/MenksoftQagan.ttf");

		// Both inflate calls use this view as the root and attach to it, so keyboardView and
		// faceView are both this view, and every findViewById below searches the whole combined
		// tree.
		keyboardView = activity.getLayoutInflater().inflate(
				R.layout.writer_item, this);
		faceView = activity.getLayoutInflater().inflate(R.layout.face_gridview,
				this);

		keyboardLayout = (LinearLayout) keyboardView
				.findViewById(R.id.keyboardLayout);
		candidateLayout = (LinearLayout) keyboardView
				.findViewById(R.id.candidateLayout);
		faceLayout = (LinearLayout) faceView.findViewById(R.id.facelayout);
		faceGrid = (GridView) faceView.findViewById(R.id.facegridview);
		faceGrid.setOnItemClickListener(new FaceItemClickListener(this));

		shiftButton = (Button) keyboardView.findViewById(R.id.shift);
		digitButton = (Button) keyboardView.findViewById(R.id.digit);
		faceButton = (ImageButton) keyboardView.findViewById(R.id.face);
		spaceButton = (Button) keyboardView.findViewById(R.id.space);
		backButton = (Button) keyboardView.findViewById(R.id.back);
		pointText = (VerMnTextView) keyboardView.findViewById(R.id.point);
		subButton = (Button) keyboardView.findViewById(R.id.sub);
		enterButton = (Button) keyboardView.findViewById(R.id.enter);
		keyA = (KeyboardBtn) keyboardView.findViewById(R.id.a);
		keyB = (KeyboardBtn) keyboardView.findViewById(R.id.b);
		keyC = (KeyboardBtn) keyboardView.findViewById(R.id.c);
		keyD = (KeyboardBtn) keyboardView.findViewById(R.id.d);
		keyE = (KeyboardBtn) keyboardView.findViewById(R.id.e);
		keyF = (KeyboardBtn) keyboardView.findViewById(R.id.f);
		keyG = (KeyboardBtn) keyboardView.findViewById(R.id.g);
		keyH = (KeyboardBtn) keyboardView.findViewById(R.id.h);
		keyI = (KeyboardBtn) keyboardView.findViewById(R.id.i);
		keyJ = (KeyboardBtn) keyboardView.findViewById(R.id.j);
		keyK = (KeyboardBtn) keyboardView.findViewById(R.id.k);
		keyL = (KeyboardBtn) keyboardView.findViewById(R.id.l);
		keyM = (KeyboardBtn) keyboardView.findViewById(R.id.m);
		keyN = (KeyboardBtn) keyboardView.findViewById(R.id.n);
		keyO = (KeyboardBtn) keyboardView.findViewById(R.id.o);
		keyP = (KeyboardBtn) keyboardView.findViewById(R.id.p);
		keyQ = (KeyboardBtn) keyboardView.findViewById(R.id.q);
		keyR = (KeyboardBtn) keyboardView.findViewById(R.id.r);
		keyS = (KeyboardBtn) keyboardView.findViewById(R.id.s);
		keyT = (KeyboardBtn) keyboardView.findViewById(R.id.t);
		keyU = (KeyboardBtn) keyboardView.findViewById(R.id.u);
		keyV = (KeyboardBtn) keyboardView.findViewById(R.id.v);
		keyW = (KeyboardBtn) keyboardView.findViewById(R.id.w);
		keyX = (KeyboardBtn) keyboardView.findViewById(R.id.x);
		keyY = (KeyboardBtn) keyboardView.findViewById(R.id.y);
		keyZ = (KeyboardBtn) keyboardView.findViewById(R.id.z);

		faceButton.setOnClickListener(new FaceKeyListener(this, activity));
		shiftButton.setOnClickListener(new ShiftKeyListener(this));
		digitButton.setOnClickListener(new DigitKeyListener(this));
		subButton.setOnClickListener(new SymbolKeyListener(this));
		enterButton.setOnClickListener(new EnterKeyListener(this));
		spaceButton.setOnClickListener(new CandidateSelectListener(this));
		pointText.setOnClickListener(new InsertTextListener(this));
		// The back key has both a touch and a click listener, so it can react to presses as well
		// as to completed clicks.
		backButton.setOnTouchListener(new BackspaceTouchListener(this));
		backButton.setOnClickListener(new BackspaceClickListener(this));

		// Each letter key sends its input to input() below.
		keyA.setListener(this);
		keyB.setListener(this);
		keyC.setListener(this);
		keyD.setListener(this);
		keyE.setListener(this);
		keyF.setListener(this);
		keyG.setListener(this);
		keyH.setListener(this);
		keyI.setListener(this);
		keyJ.setListener(this);
		keyK.setListener(this);
		keyL.setListener(this);
		keyM.setListener(this);
		keyN.setListener(this);
		keyO.setListener(this);
		keyP.setListener(this);
		keyQ.setListener(this);
		keyR.setListener(this);
		keyS.setListener(this);
		keyT.setListener(this);
		keyU.setListener(this);
		keyV.setListener(this);
		keyW.setListener(this);
		keyX.setListener(this);
		keyY.setListener(this);
		keyZ.setListener(this);
	}

	@Override
	public final void input(final String str)
	{
		appendInput(str);
	}

	/**
	 * Swaps the raw composing text before the cursor for the chosen text plus code. Example: field
	 * composing "ab" with the cursor at 5 deletes 3..5, then inserts at 3. When the text before the
	 * cursor is not the composing text, as after the cursor has moved, nothing is deleted. The
	 * parameter composing shadows the field, hence this.composing.
	 */
	public final void commitComposition(final String composing, final String code)
	{
		if (editor != null)
		{
			Editable text = editor.getText();
			int start = editor.getSelectionStart();
			// startsWith with a negative offset returns false. Example: composing "abc" with the
			// cursor at 2 gives an offset of -1, so nothing is deleted and the commit text is just
			// inserted.
			if (start >= 0)
			{
				if(!candidatesHidden && text.toString().startsWith(this.composing, start - this.composing.length()))
					text.delete(start - this.composing.length(), start);
				// The selection start is read again instead of reusing start, because the delete
				// moves the cursor to the start of the removed range, which is where the new text
				// must go.
				text.insert(editor.getSelectionStart(), composing + code);
			}
		}
		// The strip is cleared and composing is reset even when no editor is attached.
		candidateLayout.removeAllViews();		
		this.composing = "";
	}
	/**
	 * Composing is extended before the candidate refresh so the lookup sees the new character.
	 * Example: composing "a" plus "b" looks up "ab", and only "b" is inserted at the cursor.
	 */
	public void appendInput(final String str)
	{
		composing = composing + str;
		if (!candidatesHidden)
			updateCandidates();
		if (editor != null)
		{
			final Editable text = editor.getText();
			text.insert(editor.getSelectionStart(), str);
		}
	}

	/**
	 * @param candidatesHidden
	 *            the candidatesHidden to set
	 */
	public static void setCandidatesHidden(final MnKeyBoard keyboard, final boolean candidatesHidden)
	{
		keyboard.candidatesHidden = candidatesHidden;
	}

	/**
	 * @return the faceGrid
	 */
	public static GridView getFaceGrid(MnKeyBoard keyboard)
	{
		return keyboard.faceGrid;
	}

	/**
	 * @return the keyboardLayout
	 */
	public static LinearLayout getKeyboardLayout(MnKeyBoard keyboard)
	{
		return keyboard.keyboardLayout;
	}

	/**
	 * @return the faceLayout
	 */
	public static LinearLayout getFaceLayout(MnKeyBoard keyboard)
	{
		return keyboard.faceLayout;
	}

	/**
	 * @return the candidatesHidden
	 */
	public static boolean isCandidatesHidden(MnKeyBoard keyboard)
	{
		return keyboard.candidatesHidden;
	}

	/**
	 * @return the shifted
	 */
	public static boolean isShifted(MnKeyBoard keyboard)
	{
		return keyboard.shifted;
	}

	/**
	 * 设置键盘上的字符为数字，符号.
	 */
	public static void setDigitKeys(MnKeyBoard keyboard)
	{
		keyboard.keyQ.setBtnText("1");
		keyboard.keyW.setBtnText("2");
		keyboard.keyE.setBtnText("3");
		keyboard.keyR.setBtnText("4");
		keyboard.keyT.setBtnText("5");
		keyboard.keyY.setBtnText("6");
		keyboard.keyU.setBtnText("7");
		keyboard.keyI.setBtnText("8");
		keyboard.keyO.setBtnText("9");
		keyboard.keyP.setBtnText("0");
		keyboard.keyA.setBtnText(":");
		keyboard.keyS.setBtnText(";");
		keyboard.keyD.setBtnText("\"");
		keyboard.keyF.setBtnText("|");
		keyboard.keyG.setBtnText("<");
		keyboard.keyH.setBtnText(">");
		keyboard.keyJ.setBtnText("/");
		keyboard.keyK.setBtnText("￥");
		keyboard.keyL.setBtnText("~");
		keyboard.keyZ.setBtnText("!");
		keyboard.keyX.setBtnText("?");
		keyboard.keyC.setBtnText("+");
		keyboard.keyV.setBtnText("_");
		keyboard.keyB.setBtnText("=");
		keyboard.keyN.setBtnText("\ue259");
		keyboard.keyM.setBtnText("\ue25a");
	}

	/**
	 * 设置键盘上的字符为数字和另一组符号.
	 */
	public static void setSymbolKeys(MnKeyBoard keyboard)
	{
		keyboard.keyQ.setBtnText("1");
		keyboard.keyW.setBtnText("2");
		keyboard.keyE.setBtnText("3");
		keyboard.keyR.setBtnText("4");
		keyboard.keyT.setBtnText("5");
		keyboard.keyY.setBtnText("6");
		keyboard.keyU.setBtnText("7");
		keyboard.keyI.setBtnText("8");
		keyboard.keyO.setBtnText("9");
		keyboard.keyP.setBtnText("0");
		keyboard.keyA.setBtnText("\ue250");
		keyboard.keyS.setBtnText("\ue251");
		keyboard.keyD.setBtnText("\ue236");
		keyboard.keyF.setBtnText("\ue237");
		keyboard.keyG.setBtnText("\ue260");
		keyboard.keyH.setBtnText("\ue259");
		keyboard.keyJ.setBtnText("\ue25a");
		keyboard.keyK.setBtnText("(");
		keyboard.keyL.setBtnText(")");
		keyboard.keyZ.setBtnText("\ue255");
		keyboard.keyX.setBtnText("\ue256");
		keyboard.keyC.setBtnText("+");
		keyboard.keyV.setBtnText("@");
		keyboard.keyB.setBtnText("$");
		keyboard.keyN.setBtnText("[");
		keyboard.keyM.setBtnText("]");
		keyboard.pointText.setText(".");
	}

	/**
	 * 设置键盘上的字符为大写字母.
	 */
	public static void setUpperKeys(MnKeyBoard keyboard)
	{
		keyboard.keyA.setBtnText("A");
		keyboard.keyB.setBtnText("B");
		keyboard.keyC.setBtnText("C");
		keyboard.keyD.setBtnText("D");
		keyboard.keyE.setBtnText("E");
		keyboard.keyF.setBtnText("F");
		keyboard.keyG.setBtnText("G");
		keyboard.keyH.setBtnText("H");
		keyboard.keyI.setBtnText("I");
		keyboard.keyJ.setBtnText("J");
		keyboard.keyK.setBtnText("K");
		keyboard.keyL.setBtnText("L");
		keyboard.keyM.setBtnText("M");
		keyboard.keyN.setBtnText("N");
		keyboard.keyO.setBtnText("O");
		keyboard.keyP.setBtnText("P");
		keyboard.keyQ.setBtnText("Q");
		keyboard.keyR.setBtnText("R");
		keyboard.keyS.setBtnText("S");
		keyboard.keyT.setBtnText("T");
		keyboard.keyU.setBtnText("U");
		keyboard.keyV.setBtnText("V");
		keyboard.keyW.setBtnText("W");
		keyboard.keyX.setBtnText("X");
		keyboard.keyY.setBtnText("Y");
		keyboard.keyZ.setBtnText("Z");
	}

	/**
	 * 设置键盘上的字符为小写字母.
	 */
	public static void setLowerKeys(MnKeyBoard keyboard)
	{
		keyboard.keyA.setBtnText("a");
		keyboard.keyB.setBtnText("b");
		keyboard.keyC.setBtnText("c");
		keyboard.keyD.setBtnText("d");
		keyboard.keyE.setBtnText("e");
		keyboard.keyF.setBtnText("f");
		keyboard.keyG.setBtnText("g");
		keyboard.keyH.setBtnText("h");
		keyboard.keyI.setBtnText("i");
		keyboard.keyJ.setBtnText("j");
		keyboard.keyK.setBtnText("k");
		keyboard.keyL.setBtnText("l");
		keyboard.keyM.setBtnText("m");
		keyboard.keyN.setBtnText("n");
		keyboard.keyO.setBtnText("o");
		keyboard.keyP.setBtnText("p");
		keyboard.keyQ.setBtnText("q");
		keyboard.keyR.setBtnText("r");
		keyboard.keyS.setBtnText("s");
		keyboard.keyT.setBtnText("t");
		keyboard.keyU.setBtnText("u");
		keyboard.keyV.setBtnText("v");
		keyboard.keyW.setBtnText("w");
		keyboard.keyX.setBtnText("x");
		keyboard.keyY.setBtnText("y");
		keyboard.keyZ.setBtnText("z");
		keyboard.pointText.setText("\ue236");
	}

	/**
	 * 設置编辑器.
	 * 
	 * @param editText
	 *            the editor to set
	 */
	public void setEditText(final Context context, final VerMnEditText editText)
	{
		editor = editText;		
	}
	public static void setTimer(MnKeyBoard keyboard, Timer timer) {
		keyboard.timer = timer;
	}

	/**
	 * The task is static, so setting it from one keyboard replaces the task seen by every
	 * instance.
	 */
	public static void setTimerTask(TimerTask task){
		pendingTask = task;
	}
	/**
	 * Replaces the composing text without refreshing the candidate strip, so the shown candidates
	 * may not match until the next input or delete.
	 */
	public static void setComposing(MnKeyBoard keyboard, String composing) {
		keyboard.composing = composing;
	}

	public static void setShifted(MnKeyBoard keyboard, boolean shifted) {
		keyboard.shifted = shifted;
	}
	public static void setLocked(MnKeyBoard keyboard, boolean locked) {
		keyboard.locked = locked;
	}
	public static VerMnTextView getPointText(MnKeyBoard keyboard) {
		return keyboard.pointText;
	}

}
