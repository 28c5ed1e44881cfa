/*
 * An EditText that draws its text turned a quarter turn, so each line runs down the view and
 * successive lines stack left to right. onMeasure lays the text out with the inner height as the
 * line width and turns that layout's total height into an exact view width. onDraw rebuilds the
 * inherited layout when its width differs from the inner height, transposes the canvas, and draws
 * the text, selection and blinking cursor itself while still reporting selection and cursor to the
 * input method. Touch handling maps screen points back into layout coordinates with x and y
 * swapped, and scrolls along one axis only. Inherited private state is reached by reflection
 * through member names given as strings, and the reading helpers fall back to a fixed default when
 * a lookup fails.
 */
package com.callenix.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.BoringLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.DrawableInfo;
import unnamed.EditTextState;
import unnamed.LongClickTask;
import unnamed.SelectionReceiver;
import unnamed.TextViewInputConnection;

public class VerEditText extends EditText{
	/**
	 * Empty metrics shared by every remakeLayout call from onDraw, passed as both the text and the
	 * hint metrics.
	 */
	private static final BoringLayout.Metrics	defaultMetrics	= new BoringLayout.Metrics();

	/**
	 * Layout built in onMeasure and reused while its width equals the height spec size and its
	 * text still matches the current text; otherwise it is rebuilt.
	 */
	private Layout								cachedLayout;

	/**
	 * Caps the measured thickness in measureLayoutHeight when maxLines is not 1, and serves as the
	 * layout width for single-line text in onDraw.
	 */
	private int							maxHeight						= Integer.MAX_VALUE;
	private int							maxLines						= 1;
	private int							extraPadding					= 0;
	private int							minLines						= 1;

	// Touch coordinate and scroll position at the last ACTION_DOWN
	private float						lastTouchCoord					= 0;
	/**
	 * Which axis these two hold depends on readSingleLine: y and scrollY for single-line text, x
	 * and scrollX otherwise.
	 */
	private int							lastScrollPos					= 0;
	private boolean						longPressPending				= false;

	/**
	 * Posted on an ACTION_DOWN inside the content area with the system long-press timeout. It is
	 * removed on release, cancel or outside events, or after a drag of 10 px or more.
	 */
	private Runnable					longPressAction					= new LongClickTask(
																						this);

	public VerEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.getInputType();
	}

	public VerEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.getInputType();
	}

	public VerEditText(Context context) {
		super(context);
		this.getInputType();
	}

	/**
	 * A null from readHiddenField makes intValue throw, and that is caught, so black is returned
	 * whenever the field cannot be read.
	 */
	private int readHighlightColor() {
		int resultValue = Color.BLACK;
		try {
			Object value = this.readHiddenField("mHighlightColor");
			resultValue = ((Integer) value).intValue();
		} catch (Exception e) {

		}

		return resultValue;
	}

	/**
	 * Returns the thickness across all lines, which onMeasure uses as the view width. It therefore
	 * starts from the left and right compound padding rather than top and bottom. Example: padding
	 * 8 + 8 and three 20 px lines give getLineTop(3) = 60, so the result is 76 unless a drawable
	 * bound or the suggested minimum is larger.
	 */
	private int measureLayoutHeight(Layout layout, boolean pad) {
		if (layout == null)
			return 0;

		int lineCount = layout.getLineCount();
		int linesHeight = getCompoundPaddingLeft() + getCompoundPaddingRight();
		int textHeight = layout.getLineTop(lineCount);

		// Wraps the hidden mDrawables value so that the sizes of the top and bottom compound
		// drawables can widen the text extent.
		DrawableInfo dr = new DrawableInfo(this, this.readHiddenField("mDrawables"));

		textHeight = Math.max(textHeight, dr.widthBottom);
		textHeight = Math.max(textHeight, dr.widthTop);

		linesHeight += textHeight;

		// Multi-line limits apply only when maxLines is not 1, and then the thickness never
		// exceeds maxHeight.
		if (maxLines != 1)
			linesHeight = Math.min(linesHeight, this.maxHeight);

		if (minLines == 1) {
			if (lineCount < 0)
				linesHeight = linesHeight + (getLineHeight() * (0 - lineCount));
		} else {
			linesHeight = Math.max(linesHeight, 0);
		}

		// The suggested minimum height is applied to this value even though it becomes a width.
		linesHeight = Math.max(linesHeight, getSuggestedMinimumHeight());

		return linesHeight;
	}

	/**
	 * Invokes the private getVerticalOffset(boolean) found by name and returns 0 when the lookup
	 * or the call fails. onDraw calls it only for non-TOP vertical gravity: once with false for
	 * the text offset and once with true for the cursor offset.
	 */
	private int readVerticalOffset(boolean forceNormal) {
		Object offset = 0;
		try {
			Method method = com.callenix.android.widget.VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredMethod("getVerticalOffset", boolean.class);
			method.setAccessible(true);
			if(method != null){
				try {
					offset = method.invoke(this, forceNormal);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
			
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}


		return (Integer) offset;
	}

	/**
	 * Looks up a declared field by name, makes it accessible and reads it from this view. Every
	 * reflection failure is swallowed and null is returned, so callers must tolerate null. Most
	 * callers cast and unbox inside their own try blocks.
	 */
	private Object readHiddenField(String fieldName) {
		Object obj = null;

		try {
			Field field = com.callenix.android.widget.VerMnEditTextInput.class
					.getSuperclass().getSuperclass().getDeclaredField(fieldName);

			field.setAccessible(true);

			obj = field.get(this);

		} catch (SecurityException e) {

		} catch (NoSuchFieldException e) {

		} catch (IllegalArgumentException e) {

		} catch (IllegalAccessException e) {

		}

		return obj;
	}

	/**
	 * Invokes the private makeNewLayout so that the inherited layout is rebuilt at the requested
	 * width. Reflection failures are printed and leave the previous layout in place, so onDraw
	 * re-reads getLayout() afterwards.
	 */
	private void remakeLayout(int wantWidth, int hintWidth,BoringLayout.Metrics boring, BoringLayout.Metrics hintBoring,
			int ellipsizedWidth, boolean bringIntoView) {
		
		try {
			Method method = com.callenix.android.widget.VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredMethod("makeNewLayout", int.class,int.class,BoringLayout.Metrics.class,BoringLayout.Metrics.class,int.class,boolean.class);
			method.setAccessible(true);
			if(method != null){
				try {
					method.invoke(this, wantWidth,0,boring,hintBoring,ellipsizedWidth,false);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
			
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		

	}

	/**
	 * Reads mShowCursor, which onDraw uses as the starting point of the cursor blink cycle; 0 when
	 * unreadable.
	 */
	private long readShowCursorTime() {
		long resultValue = 0;
		try {
			Object value = this.readHiddenField("mShowCursor");
			resultValue = ((Long) value).longValue();
		} catch (Exception e) {

		}

		return resultValue;
	}


	/**
	 * Defaults to true, so the cursor is still drawn when the hidden flag cannot be read.
	 */
	private boolean readCursorVisible() {
		boolean resultValue = true;
		try {
			Object value = this.readHiddenField("mCursorVisible");
			resultValue = ((Boolean) value).booleanValue();
		} catch (Exception e) {

		}

		return resultValue;
	}

	/**
	 * Defaults to false when the field is unreadable, which selects the multi-line path
	 * everywhere. It is read again on every measure, draw, touch and bringPointIntoView.
	 */
	private boolean readSingleLine() {
		boolean resultValue = false;
		try {
			Object value = this.readHiddenField("mSingleLine");
			resultValue = ((Boolean) value).booleanValue();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultValue;
	}

	private Float readShadowRadius() {
		float resultValue = 0;
		try {
			Field mShadowRadius;
			mShadowRadius = VerEditText.class.getSuperclass().getSuperclass().getDeclaredField("mShadowRadius");
			mShadowRadius.setAccessible(true);

			mShadowRadius.get(this);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return resultValue;
	}

	/**
	 * Reads the hidden pre-draw state as a primitive int, or -1 if the lookup fails. onDraw
	 * compares it with 2.
	 */
	private int readPreDrawState() {
		int resultValue = -1;
		Field mPreDrawState;
		try {
			mPreDrawState = com.callenix.android.widget.VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredField("mPreDrawState");
			mPreDrawState.setAccessible(true);
			resultValue = mPreDrawState.getInt(this);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return resultValue;
	}
	
	/**
	 * Ignores the offset argument and scrolls the selection end into view. Single-line text runs
	 * down the view: with a 300 px prefix and a 200 px inner height, the view scrolls to y = 300 -
	 * 200 + 20 = 120. With multi-line text each line is a column, and its layout top and bottom
	 * act as x positions. With a 100 px inner width, lineBottom 160 and scrollX 0, it scrolls to x
	 * = 60. If the line starts left of the scroll it scrolls to lineTop. Exceptions, such as a
	 * null layout, are swallowed, and it always returns true.
	 */
	@Override
	public boolean bringPointIntoView(int offset){
		if(this.readSingleLine()){
			int selection = getSelectionEnd();
			String string = getText().toString();
			CharSequence subSequence = string.subSequence(0, selection);
			
			float desiredWidth = Layout.getDesiredWidth(subSequence, getPaint());
			int measuredHeight = getMeasuredHeight()-getCompoundPaddingBottom()-getCompoundPaddingTop();
			if(desiredWidth>measuredHeight){
				scrollTo(0, (int) ( desiredWidth-measuredHeight+ 20 ));
			}else{
				scrollTo(0, 0);
			}
			
		}else{
			
			try{
				int selection = getSelectionEnd();
				String string = getText().toString();
				Layout layout = getLayout();
				CharSequence subSequence = string.subSequence(0, selection);
				
				
				int measuredWidth = getMeasuredWidth()-getCompoundPaddingLeft()-getCompoundPaddingRight();
				// Line that contains the selection end
				int lineForOffset = layout.getLineForOffset(selection);
				int lineCount = getLayout().getLineCount();
				
				int lineBottom = layout.getLineBottom(lineForOffset);
				int lineTop = layout.getLineTop(lineForOffset);
				
				int scrollX = getScrollX();
				if(lineBottom>measuredWidth+scrollX){
					scrollTo( lineBottom-measuredWidth, 0);
				}else if(scrollX>lineTop){
					scrollTo(lineTop, 0);
				}
			}catch(Exception e){
				
			}
			
			
		}
		return true;
	}

	/**
	 * Replaces any requested rectangle with the whole view area shifted by the current scroll, so
	 * every invalidation redraws everything visible.
	 */
	@Override
	public void invalidate(int l, int t, int r, int b){
		int scrollX = getScrollX();
	    int scrollY = getScrollY();
	    super.invalidate(scrollX, scrollY, getMeasuredWidth()+scrollX, getMeasuredHeight()+scrollY);
	}
	
	/**
	 * Compound drawables are drawn first in unrotated coordinates. Then the layout is fixed up,
	 * the hint is swapped in if needed, the canvas is clipped and transposed, the highlight path
	 * is chosen, the input method is updated, and finally the layout is drawn.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int compoundPaddingLeft = getCompoundPaddingLeft();
        int compoundPaddingTop = getCompoundPaddingTop();
        int compoundPaddingRight = getCompoundPaddingRight();
        int compoundPaddingBottom = getCompoundPaddingBottom();
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        int right = getRight();
        int left = getLeft();
        int bottom = getBottom();
        int top = getTop();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        
        Paint highlightPaint = (Paint) this.readHiddenField("mHighlightPaint");
        TextPaint textPaint = getPaint();
        Layout layout = getLayout();
        CharSequence text = getText();
        CharSequence hint = getHint();
        ColorStateList hintTextColor = getHintTextColors();
        int currentHintTextColor = getCurrentHintTextColor();
        int preDrawState = readPreDrawState();
        readShadowRadius().floatValue();
        int gravity = getGravity();
        MovementMethod movementMethod = getMovementMethod();
        boolean cursorVisible = readCursorVisible();
        Path highlightPath = (Path) readHiddenField("mHighlightPath");
        int highlightColor = readHighlightColor();
        long showCursor = readShowCursorTime();
        Object mInputMethodState = readHiddenField("mInputMethodState");
        
        DrawableInfo mDrawables = new DrawableInfo(this, this.readHiddenField("mDrawables"));
        
        // Inner sizes between the compound paddings, used to center each drawable on the axis
        // across its side. Example: innerHeight 100 and heightLeft 20 place the left drawable 40
        // px below compoundPaddingTop.
        int innerHeight = bottom - top - compoundPaddingBottom - compoundPaddingTop;
        int innerWidth = right - left - compoundPaddingRight - compoundPaddingLeft;
        
        
        if(mDrawables.leftDrawable != null) {
            canvas.save();
            canvas.translate((float) (scrollX + paddingLeft), (float) (scrollY +
                                  compoundPaddingTop + (innerHeight - mDrawables.heightLeft) / 2));
            mDrawables.leftDrawable.draw(canvas);
            canvas.restore();
        }

        if(mDrawables.rightDrawable != null) {
            canvas.save();
            canvas.translate((float) (scrollX + right - left - paddingRight -
                                      (mDrawables.drawableSizeRight)),
                             (float) (scrollY + compoundPaddingTop +
                                      (innerHeight - mDrawables.heightRight) / 2));
            mDrawables.rightDrawable.draw(canvas);
            canvas.restore();
        }

        if(mDrawables.topDrawable != null) {
            canvas.save();
            canvas.translate((float) (scrollX + compoundPaddingLeft + (innerWidth - mDrawables.widthTop) / 2),
                             (float) (scrollY + paddingTop));
            mDrawables.topDrawable.draw(canvas);
            canvas.restore();
        }

        if(mDrawables.bottomDrawable != null) {
            canvas.save();
            canvas.translate((float) (scrollX + compoundPaddingLeft +
                                  (innerWidth - mDrawables.widthBottom) / 2),(float) (scrollY + (bottom - top) -
                                      paddingBottom - (mDrawables.drawableSizeBottom)));
            mDrawables.bottomDrawable.draw(canvas);
            canvas.restore();
        }
        
        
        // In that hidden state the view removes itself as a pre-draw listener before drawing.
        if (preDrawState == 2) {
			final ViewTreeObserver observer = this.getViewTreeObserver();
			if (observer != null) 
				observer.removeOnPreDrawListener(this);
		}
		int color = getCurrentTextColor();
		// The inner height is the width the layout must have, because lines run vertically.
		int contentHeight = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
		
		// With no layout yet, the private assumeLayout is invoked by name and the layout is read
		// again.
		if (layout == null) {
			try {
				Method method = com.callenix.android.widget.VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredMethod("assumeLayout");
				method.setAccessible(true);
				if(method != null){
					try {
						method.invoke(this);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
				
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			layout = getLayout();
		}
		
		
		
		// The layout is rebuilt whenever its width no longer matches the inner height. Single-line
		// text is given maxHeight as its width instead.
		if (contentHeight != layout.getWidth()) {
			if(this.readSingleLine()){
				this.remakeLayout(this.maxHeight, 0, VerEditText.defaultMetrics, VerEditText.defaultMetrics, this.maxHeight, false);
			}else{
				this.remakeLayout(contentHeight, 0, VerEditText.defaultMetrics, VerEditText.defaultMetrics, contentHeight, false);
			}
			layout = getLayout();
		}
		
		
		Layout hintLayout = (Layout) this.readHiddenField("mHintLayout");
		int paintColor = color;
		
			// Empty text with a hint draws the hint layout, using the current hint color when hint
			// colors are set.
			if (hint != null && text.length() == 0) {
	            if (hintTextColor != null) {
	                paintColor = currentHintTextColor;
	            }
	            layout = hintLayout;
	        }

		textPaint.setColor(paintColor);
		textPaint.drawableState = getDrawableState();

		// The clip is set in scrolled, unrotated coordinates, so it bounds the area inside the
		// compound and extended paddings on screen.
		canvas.save();
		canvas.clipRect(compoundPaddingLeft + scrollX,
				getExtendedPaddingTop() + scrollY, right - left
						- compoundPaddingRight + scrollX, bottom - top - getExtendedPaddingBottom() + scrollY);
		int textOffset = 0;
		int cursorOffset = 0;
			// Offsets are non-zero only for non-TOP vertical gravity. Their difference later
			// shifts the cursor relative to the text.
			if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.TOP) {
				textOffset = readVerticalOffset(false);
				cursorOffset = readVerticalOffset(true);
			}

		// Text is laid out horizontally; rotate and mirror it so it runs vertically.
		canvas.rotate(90);
		// Rotating by 90 and then mirroring acts as a transpose: a layout point (x, y) lands at
		// screen (y, x). Text advances downward and lines advance to the right.
		canvas.scale(1, -1);
		
		
		
		int leftAdjust = getCompoundPaddingLeft();
		// In layout coordinates the first argument moves content down on screen past the top
		// padding, and the second moves it right past the left padding.
		canvas.translate(getCompoundPaddingTop() , leftAdjust);
		// The hint layout is pushed a further leftAdjust + 10 along the layout y axis, which is
		// rightward on screen.
		if (layout == hintLayout) {
			canvas.translate(0, leftAdjust + 10);
		}

		int cursorOffsetVertical = cursorOffset - textOffset;
		Path highlight = null;
		int selStart = -1, selEnd = -1;

		// Draw the cursor.
		
		if (movementMethod != null && ( isFocused() || isPressed()) ) {
			// A selection or cursor is considered only with a movement method while focused or
			// pressed. Otherwise both bounds stay -1 and no highlight is drawn.
			selStart = Selection.getSelectionStart(text);
			selEnd = Selection.getSelectionEnd(text);
			
			if (!cursorVisible || selStart < 0
					|| !this.isEnabled()) {
				highlight = null;

			}
			else {
				if (highlightPath == null){
					highlightPath = new Path();
				}
				

				// A non-empty selection is filled in the highlight color. A caret blinks on a 1000
				// ms cycle counted from showCursor and is shown in the first 500 ms. Example: 1200
				// ms elapsed gives 200, so it is shown; 1700 gives 700, so it is hidden.
				if (selStart != selEnd) {

					highlightPath.reset();
					layout.getSelectionPath(selStart, selEnd,
							highlightPath);
					
					highlightPaint.setColor(highlightColor);
					highlightPaint.setStyle(Paint.Style.FILL);
					highlight = highlightPath;
				} 

				else if ((SystemClock.uptimeMillis() - showCursor)
						% (2 * 500) < 500) {

					highlightPath.reset();
					layout.getCursorPath(selStart, highlightPath, text);
					// The caret is stroked in the current text color.
					highlightPaint.setColor(color);
					highlightPaint.setStyle(Paint.Style.STROKE);
					highlight = highlightPath;

				}
				else
					highlight = null;

			}
		}

		// Input method updates are sent only when the wrapped hidden state reports no batch edit
		// nesting.
		EditTextState mEditState = new EditTextState(this, mInputMethodState);
		
		if (!(mEditState.batchEditNesting != 0)) {

			final InputMethodManager imm = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				if (imm.isActive(this)) {
					final boolean selectionChanged = !mEditState.contentChanged
							&& mEditState.selectionModeChanged;
					// The selection is reported only when a highlight is being drawn, along with
					// the composing span bounds, or -1 for both when the text is not Spannable.
					if (highlight != null) {
						int candStart = -1;
						int candEnd = -1;
						if (text instanceof Spannable) {
							final Spannable sp = (Spannable) text;
							candStart = TextViewInputConnection
									.getComposingSpanStart(sp);
							candEnd = TextViewInputConnection
									.getComposingSpanEnd(sp);
						}
						imm.updateSelection(this, selStart, selEnd,
								candStart, candEnd);
					}

				}

				// Only the canvas origin is mapped through the current matrix, so the path bounds
				// are shifted by its translation. Then the cursor offset is added and each edge is
				// rounded by adding 0.5 and truncating.
				if (imm.isWatchingCursor(this) && highlight != null) {
					highlight.computeBounds(mEditState.tmpRectF, true);

					final float[] offset = mEditState.tmpOffset;
					offset[0] = offset[1] = 0;

					canvas.getMatrix().mapPoints(offset);
					mEditState.tmpRectF.offset(offset[0], offset[1]);

					mEditState.tmpRectF.offset(0, cursorOffsetVertical);

					mEditState.cursorRect.set(
							(int) (mEditState.tmpRectF.left + 0.5),
							(int) (mEditState.tmpRectF.top + 0.5),
							(int) (mEditState.tmpRectF.right + 0.5),
							(int) (mEditState.tmpRectF.bottom + 0.5));
					imm.updateCursor(this, mEditState.cursorRect.left,
							mEditState.cursorRect.top,
							mEditState.cursorRect.right,
							mEditState.cursorRect.bottom);

				}
			}
		}
		
		// The highlight is drawn with the vertical cursor offset. The restore undoes the clip,
		// rotation, mirror and translations.
		layout.draw(canvas, highlight, highlightPaint,
				cursorOffsetVertical);
		canvas.restore();
	}
	
	/**
	 * Losing focus resets the scroll to the origin before the inherited focus handling runs.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		if(!focused){
			scrollTo(0, 0);
		}
	    super.onFocusChanged(focused,direction,previouslyFocusedRect);
	  }

	/**
	 * Width and height are swapped. The height spec sets the line width, and the resulting text
	 * thickness is forced as an exact width spec. The height spec is passed through unchanged.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int wMode = MeasureSpec.getMode(widthMeasureSpec);
		int hMode = MeasureSpec.getMode(heightMeasureSpec);
		int _hMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		int heightSize = 0;
		int parentWidth = 0;
		
		if(!readSingleLine()){
			// height: exactly, width: at most
			if (hMode == MeasureSpec.EXACTLY && wMode == MeasureSpec.AT_MOST) {

				// Line width is the exact height less the top and bottom compound padding.
				final int boxht = _hMeasureSpecSize
						- getCompoundPaddingBottom()
						- getCompoundPaddingTop();
				
				if ((cachedLayout == null)
						|| (cachedLayout.getWidth() != _hMeasureSpecSize)
						|| !cachedLayout.getText().toString()
								.equals(getText().toString())) {
					// 再生成
					cachedLayout = new StaticLayout(getText().toString(),getPaint(), boxht, Layout.Alignment.ALIGN_NORMAL, 1F, 1F, false);
				}
				heightSize = this.measureLayoutHeight(cachedLayout, false);
			}
			// height: exactly, width: exactly
			else if (hMode == MeasureSpec.EXACTLY && wMode == MeasureSpec.EXACTLY) {
				// When both dimensions are exact, the inherited measurement is used unchanged.
				int _wMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				return;
			}
			// Otherwise lay out against the height spec
			else {
				// The height spec less the padding, at least 0, is the line width. Only an unspecified
				// height takes the parent's current height, and then the parent must be a ViewGroup.
				parentWidth = hMode == MeasureSpec.UNSPECIFIED ? ((ViewGroup) getParent()).getHeight()
						: Math.max(0, _hMeasureSpecSize - getCompoundPaddingBottom() - getCompoundPaddingTop());

				if ((cachedLayout == null)
						|| (cachedLayout.getWidth() != _hMeasureSpecSize)
						|| !cachedLayout.getText().toString()
								.equals(getText().toString())) {
					cachedLayout = new StaticLayout(getText().toString(),getPaint(), parentWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 1F, false);
				}
				heightSize = this.measureLayoutHeight(cachedLayout, false);
			}
		}else{
			// One column: with a 24 px line height and 4 + 4 padding, the width is 32.
			heightSize = this.getLineHeight() + this.getCompoundPaddingLeft() + this.getCompoundPaddingRight();
		}
		// Forcing EXACTLY keeps the inherited measurement from deriving a width from the unrotated
		// text.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize,
				MeasureSpec.EXACTLY);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	/**
	 * Keeps the selection end visible as text changes. bringPointIntoView uses the selection end
	 * whatever offset is passed.
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore,
			int lengthAfter) {
		if (getMovementMethod() != null && (isFocused() || isPressed())) {
			bringPointIntoView(0);
		}
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
	}
	

	/**
	 * Requests focus on any event when the view is focusable and not yet focused. Every path
	 * returns true except the swallowed release, which returns whether focus was just requested.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int touchAction = event.getAction();
		final boolean singleline = this.readSingleLine();
		boolean focusRequested = false;
		if (!isFocused()
				&& isFocusable()) {
			this.requestFocus();
			focusRequested = true;
		}

		// get
		boolean mEatTouchRelease = false;
		try {
			mEatTouchRelease = (Boolean) this.readHiddenField("mEatTouchRelease");
		} catch (Exception e) {

		}

		// One release is swallowed while the hidden flag is set, and the flag is cleared so the
		// next release is processed.
		if (mEatTouchRelease && touchAction == MotionEvent.ACTION_UP) {
			// reset
			Field selectedToggleField;
			// Clears the hidden flag by reflection; failures are ignored.
			try {
				selectedToggleField = com.callenix.android.widget.VerMnEditTextInput.class
						.getSuperclass().getSuperclass()
						.getDeclaredField("mEatTouchRelease");
				
				selectedToggleField.setAccessible(true);

				selectedToggleField.set(this, false);
			} catch (SecurityException e) {

			} catch (NoSuchFieldException e) {

			} catch (IllegalArgumentException e) {

			} catch (IllegalAccessException e) {

			}
			return focusRequested;
		}
		
		boolean mScrolled = false;
		try {
			// The hidden scrolled flag defaults to false, which allows the soft keyboard step on
			// release.
			mScrolled = (Boolean)this.readHiddenField("mScrolled");
		} catch (Exception e) {

		}

		// only when it has a layout
		MovementMethod movement = getMovementMethod();
		Editable text = getText();
		Layout layout = getLayout();

		// Touch handling needs a movement method or editor status, Spannable text and an existing
		// layout.
		if ((movement != null || onCheckIsTextEditor())
				&& text instanceof Spannable && layout != null) {
			boolean handled = false;
			final int oldSelStart = Selection.getSelectionStart(text);
			final int oldSelEnd = Selection.getSelectionEnd(text);

			if (movement != null && isFocused() ){
				float eventY = event.getY();
				float eventX = event.getX();
				int scrollY = getScrollY();

				int scrollX = getScrollX();
				float tmpY = eventY + scrollY -getCompoundPaddingTop();
				// Touch position in content coordinates, used with x and y swapped to find text
				// offsets.
				float tmpX = eventX + scrollX -getCompoundPaddingLeft();

				if (touchAction == MotionEvent.ACTION_UP) {
					removeCallbacks(longPressAction);
					longPressPending = false;
				}
				else if (touchAction == MotionEvent.ACTION_DOWN) {
					// Only a press inside the compound paddings places the caret and arms the long
					// press.
					if (eventY >= getCompoundPaddingTop()
							&& eventY <= getMeasuredHeight()
									- getCompoundPaddingBottom()
							&& eventX > getCompoundPaddingLeft()
							&& eventX <= getMeasuredWidth()
									- getCompoundPaddingRight()) {
						int offset;
						if(singleline){
							offset = getLayout().getOffsetForHorizontal(0, tmpY);
							
							lastTouchCoord = eventY;
							lastScrollPos = scrollY;
							
							Selection.setSelection(getEditableText(), offset);
						}else{
							// Screen x selects the column through getLineForVertical, and screen y
							// gives the offset within it.
							int actualX = (int) tmpX;
							int line = getLayout().getLineForVertical(actualX);
							offset = getLayout().getOffsetForHorizontal(line, tmpY);
								
							lastTouchCoord = eventX;
							lastScrollPos = scrollX;
								
							Selection.setSelection(getEditableText(), offset);
						}
						postDelayed(longPressAction, ViewConfiguration
								.getLongPressTimeout());
						longPressPending = false;
					}

				}
				else if (touchAction == MotionEvent.ACTION_MOVE) { 
					//按下时移动，类似于拖动；
					float mTouchY = event.getY();
					float mTouchX = event.getX();
					float mDeltaY = 0;
					float mDeltaX = 0;
					
					// Dragging up scrolls down. The limit is the full text width minus the inner
					// height: a 500 px text in a 200 px view allows scrollY up to 300. When that
					// limit is negative and the new position is positive, the scroll is left as it
					// is.
					if(singleline){
						mDeltaY = (int)(lastTouchCoord - mTouchY);
						int newScrollY = lastScrollPos + (int) mDeltaY;
						int maxScrollY = (int) Layout.getDesiredWidth(getText(),getPaint()) - getMeasuredHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
						
						if (newScrollY < 0) {
							scrollTo(0 ,0);
						} else if (newScrollY <= maxScrollY) {
							scrollTo(0, newScrollY);
						} else if (maxScrollY >= 0){
							scrollTo(0, maxScrollY);
						}
					}else{
						mDeltaX = (int)(lastTouchCoord - mTouchX);
						int visibleWidth = getMeasuredWidth()- getCompoundPaddingLeft()-getCompoundPaddingRight();
						int newScrollX = lastScrollPos + (int) mDeltaX;
						int layerHeight = layout.getHeight();
						// Horizontal limit: total layout height, which is the width of all
						// columns, minus the visible width.
						int maxScrollX = layerHeight - visibleWidth;
						
						if (newScrollX < 0) {
							scrollTo(0 ,0);
						} else if (newScrollX <= maxScrollX) {
							scrollTo(newScrollX,0);
						} else if (maxScrollX >= 0){
							scrollTo(maxScrollX, 0);
						}
					}
					// Only the delta of the active axis is ever non-zero, so this tests drag
					// distance along the scrolling axis.
					if (Math.abs(mDeltaY) >= 10 || Math.abs(mDeltaX) >= 10) {
						removeCallbacks(longPressAction);
					}

				}
				else if (touchAction == MotionEvent.ACTION_CANCEL || 
						touchAction == MotionEvent.ACTION_OUTSIDE) {
					// A cancelled or outside gesture drops the pending long press.
					removeCallbacks(longPressAction);
				}
				handled = true;

			}

			if (text instanceof Editable) {
				if (onCheckIsTextEditor() && touchAction == MotionEvent.ACTION_UP
						&& isFocused() && !mScrolled) {
					// On a release without scrolling, the soft keyboard is requested. A
					// SelectionReceiver carrying the new bounds is passed only when the selection
					// moved.
					final InputMethodManager imm = (InputMethodManager) getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);

					final int newSelStart = Selection
							.getSelectionStart(text);
					final int newSelEnd = Selection.getSelectionEnd(text);

					SelectionReceiver selection = null;

					if (newSelStart != oldSelStart
							|| newSelEnd != oldSelEnd) {
						 selection = new SelectionReceiver(this);
						 selection.selectionStart = newSelStart;
						 selection.selectionEnd = newSelEnd;
					}
					
					// When the keyboard call returns true and a receiver was passed, the old
					// selection is put back on the text.
					if (imm.showSoftInput(this, 0, selection) && selection != null) {
						Selection.setSelection((Spannable) text,
								oldSelStart, oldSelEnd);
						handled = true;
					}
				}
			}

			if (handled) {
				return true;
			}
		}

		// Every event reaching here is consumed, whether or not it was handled above.
		return true;
	}
}
