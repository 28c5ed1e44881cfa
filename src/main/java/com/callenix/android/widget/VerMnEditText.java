/*
 * Lays out, draws and edits text with its axes swapped. onDraw transposes the canvas so each line
 * runs down the view and later lines advance across its width. To match, onMeasure wraps text
 * against the available height and sizes the view's width from the laid-out text height. Hidden
 * TextView state (single-line flag, drawables, highlight, cursor blink, hint layout, input-method
 * state) is read by reflection on the class two levels up, and its private makeNewLayout,
 * getVerticalOffset and assumeLayout are invoked the same way. Touch handling, bringPointIntoView
 * and onFocusChanged keep the selection and scroll position in that transposed frame.
 */
package com.callenix.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.BoringLayout;
import android.text.Editable;
import android.text.InputType;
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
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.EditTextInternals;
import unnamed.FontManager;
import unnamed.MnDrawableInfo;
import unnamed.MnLongClickTask;
import unnamed.MnSelectionReceiver;
import unnamed.DisplayConfig;
import unnamed.TextViewInputConnection;

public class VerMnEditText extends EditText {

	private Context context;

	public VerMnEditText(Context context) {
		super(context);
		// The check compares the whole input type, so only a value of exactly
		// TYPE_TEXT_VARIATION_PASSWORD skips the custom typeface.
		if (getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) { // 비밀번호 외 모든 타입에 적용
			setupTypeface(context);
		}
	}

	/**
	 * Inflation constructor; it applies the same typeface rule as the single-argument constructor.
	 */
	public VerMnEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) { // 비밀번호 외 모든 타입에 적용
			setupTypeface(context);
		}
	}

	public VerMnEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (getInputType() != InputType.TYPE_TEXT_VARIATION_PASSWORD) { // 비밀번호 외 모든 타입에 적용
			setupTypeface(context);
		}
	}

	/**
	 * Builds fixed LinearLayout params instead of returning stored ones. Height is the parent's
	 * measured height, or 254 before the parent is measured or when there is no parent. Width is
	 * DisplayConfig.baseWidth minus the summed measured heights of the parent's children after
	 * index 0, capped at 90. Example: siblings measuring 40 and 70 sum to 110, which is capped to
	 * 90, so the width is baseWidth - 90. The parent must be a LinearLayout, or the casts throw
	 * ClassCastException.
	 */
	public final LinearLayout.LayoutParams computeLayoutParams() {
		int h, w;
		if (getParent() != null) {
			h = ((LinearLayout) getParent()).getMeasuredHeight();
			int siblingsHeight = 0;
			for (int i = 1; i < ((LinearLayout) getParent()).getChildCount(); i++) {
				siblingsHeight = siblingsHeight
						+ ((LinearLayout) getParent()).getChildAt(i)
								.getMeasuredHeight();
			}
			if (h <= 0) {
				h = 254; // 기본높이
			}
			if (siblingsHeight > 90)
				siblingsHeight = 90;
			w = DisplayConfig.baseWidth - siblingsHeight;
		} else {
			h = 254; // 기본높이
			w = DisplayConfig.baseWidth;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
		return params;
	}

	/**
	 * Returns freshly computed params on every call, so the result follows computeLayoutParams
	 * rather than any params passed to setLayoutParams, and each call allocates a new object.
	 */
	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return computeLayoutParams();
	}

	/**
	 * measureLayoutHeight applies the maxHeight cap only when maxMode is not 1, so with these
	 * starting values no cap applies. onDraw also uses maxHeight as the wrapping width of a
	 * single-line layout.
	 */
	private int maxHeight = Integer.MAX_VALUE;
	private int maxMode = 1;
	private int minLines = 0;
	private int lineMode = 1;

	/**
	 * StaticLayout kept between measure passes and rebuilt only when its width or its text no
	 * longer matches.
	 */
	private Layout cachedLayout;

	private int scrollStart = 0; // drag시작때 스크롤위치
	private float touchStartPos = 0; // drag시작때 터치위치
	private boolean longPressPending = false;

	/**
	 * Measures with the axes swapped: the height spec gives the length each line may wrap to, and
	 * the computed w becomes an exact width spec for super.onMeasure while the height spec passes
	 * through unchanged.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = 0;
		int contentW = 0;
		int ww = MeasureSpec.getMode(widthMeasureSpec);
		int hh = MeasureSpec.getMode(heightMeasureSpec);

		int outW = MeasureSpec.getSize(heightMeasureSpec);
		if (!readSingleLine()) { // 여러줄 입력칸

			// With an exact height and an at-most width, lines wrap at the height less the top and
			// bottom compound padding. For example, a height of 300 with paddings of 10 and 10
			// gives a wrapping width of 280.
			if (hh == MeasureSpec.EXACTLY && ww == MeasureSpec.AT_MOST) {
				contentW = outW - getCompoundPaddingBottom()
						- getCompoundPaddingTop();
				if (cachedLayout == null || cachedLayout.getWidth() != outW
						|| !cachedLayout.getText().toString().equals(getText().toString())) {
					cachedLayout = new StaticLayout(getText().toString(), getPaint(),
							contentW, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f,
							false);
				}
				// measureLayoutHeight converts the total thickness of all lines, plus left and
				// right padding, into the view's width.
				w = measureLayoutHeight(cachedLayout, false);
			} else if (hh == MeasureSpec.EXACTLY && ww == MeasureSpec.EXACTLY) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				return;
			} else {
				// The height spec less the padding, at least 0, is the wrapping width. Only an unspecified
				// height takes the parent's current height, and then the parent must be a ViewGroup.
				contentW = hh == MeasureSpec.UNSPECIFIED ? ((ViewGroup) getParent()).getHeight()
						: Math.max(0, outW - getCompoundPaddingBottom() - getCompoundPaddingTop());
				if (cachedLayout == null || cachedLayout.getWidth() != outW
						|| !cachedLayout.getText().toString().equals(getText().toString())) {
					cachedLayout = new StaticLayout(getText().toString(), getPaint(),
							contentW, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f,
							false);
				}
				w = measureLayoutHeight(cachedLayout, false);
			}
		} else { // 일줄 입력칸 : 기정적으로 한죽의 높이로 설정한다.
			// A single-line field is one line thick across the screen: line height plus left and
			// right compound padding.
			w = getLineHeight() + getCompoundPaddingLeft()
					+ getCompoundPaddingRight();
		}

		super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				heightMeasureSpec);
	}

	/**
	 * 배치의 높이를 알아낸다.
	 * 
	 * @param layout
	 *            알아낼 배치
	 * @param forceUseMax
	 *            쓰이지 않는다.
	 * 
	 * @return 알아낸 높이
	 */
	private int measureLayoutHeight(Layout layout, boolean forceUseMax) {
		if (layout == null) {
			return 0;
		}
		// getLineTop(lines) is the top of the line after the last one, so it gives the total text
		// thickness. The larger of this and the top and bottom drawable widths is then added to
		// the left and right padding. Example: 3 lines of 20 px give 60, and with paddings of 8
		// and 8 the result is 76.
		int lines = layout.getLineCount();
		int h = 0, w = 0;
		int contentW = getCompoundPaddingLeft() + getCompoundPaddingRight();
		int topDraw = 0;
		topDraw = layout.getLineTop(lines);
		// MnDrawableInfo is built from TextView's reflected drawables field, and its widthTop and
		// widthBottom supply the drawable extents.
		MnDrawableInfo drawableInfo = new MnDrawableInfo(this, readPrivateField("mDrawables"));
		w = Math.max(topDraw, drawableInfo.widthBottom);
		w = Math.max(w, drawableInfo.widthTop);

		h = contentW + w;

		// 높이를 엄격히 제한
		if (maxMode != 1) {
			h = Math.min(h, maxHeight);
		}
		if (lineMode == 1) {
			if (lines < 0) {
				h += getLineHeight() * (0 - lines);
			}
		} else {
			h = Math.max(h, 0);
		}
		// 최소높이 적용
		h = Math.max(h, getSuggestedMinimumHeight());

		return h;
	}

	/** 가림치 */
	private int readVerticalOffset(boolean forceNormal) {
		// Looks up TextView's private getVerticalOffset(boolean) on each call. Any lookup or
		// invocation failure is printed and the method returns 0, which places the text as if it
		// were top-aligned.
		Method getVerticalOffset = null;
		try {
			getVerticalOffset = VerMnEditText.class.getSuperclass()
					.getSuperclass().getDeclaredMethod("getVerticalOffset",
							boolean.class);
			getVerticalOffset.setAccessible(true);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

		if (getVerticalOffset != null) {
			try {
				int offset = (Integer) getVerticalOffset.invoke(this,
						forceNormal);
				return offset;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return 0;
	}

	/**
	 * Reads a private field declared on TextView, the class two levels above this one, by name.
	 * Every reflection failure is swallowed and yields null, so callers that unbox the result fall
	 * into their own catch blocks and use their defaults.
	 */
	private Object readPrivateField(String field) {
		Object retVal = null;
		try {
			Field privateField = VerMnEditText.class.getSuperclass()
					.getSuperclass().getDeclaredField(field);
			privateField.setAccessible(true);
			retVal = privateField.get(this);
		} catch (SecurityException | NoSuchFieldException
				| IllegalArgumentException | IllegalAccessException e) {
		}
		return retVal;
	}

	/**
	 * Calls TextView's private makeNewLayout reflectively so the text layout is rebuilt at
	 * wantWidth. The call passes 0 as the hint width and false as the last flag. Failures are
	 * printed and not rethrown.
	 */
	private void invokeMakeNewLayout(int wantWidth, int hintWidth,
			BoringLayout.Metrics boring, BoringLayout.Metrics hintBoring, int ellipsisWidth,
			boolean bringIntoView) {
		Method makeNewLayout = null;
		try {
			makeNewLayout = VerMnEditText.class.getSuperclass().getSuperclass()
					.getDeclaredMethod("makeNewLayout", int.class, int.class,
							BoringLayout.Metrics.class, BoringLayout.Metrics.class, int.class,
							boolean.class);
			makeNewLayout.setAccessible(true);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		if (makeNewLayout != null) {
			try {
				makeNewLayout.invoke(this, wantWidth, 0, boring,
						hintBoring, ellipsisWidth, false);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stores the context that onTouchEvent later uses to reach the input method service, then
	 * applies FontManager's typeface. Any exception leaves the default typeface in place.
	 */
	private void setupTypeface(Context context) {
		try {
			this.context = context;
			FontManager fm = FontManager.getInstance();

			Typeface font = fm.getTypeface(context);
			this.setTypeface(font);

		} catch (Exception e) {
		}
	}

	/**
	 * A missing or null field fails unboxing inside the try, so the result falls back to black.
	 */
	private int readHighlightColor() {
		int highlightColor = Color.BLACK;
		try {
			highlightColor = (Integer) readPrivateField("mHighlightColor");
		} catch (Exception e) {
		}
		return highlightColor;
	}

	/**
	 * Returns the reference time for cursor blinking, or 0 when it cannot be read; onDraw measures
	 * elapsed uptime against it.
	 */
	private long readShowCursor() {
		long showCursor = 0;
		try {
			showCursor = (Long) readPrivateField("mShowCursor");
		} catch (Exception e) {
		}
		return showCursor;
	}

	/**
	 * When the field cannot be read, the cursor counts as visible.
	 */
	private boolean readCursorVisible() {
		boolean cursorVisible = true;
		try {
			cursorVisible = (Boolean) readPrivateField("mCursorVisible");
		} catch (Exception e) {
		}
		return cursorVisible;
	}

	/**
	 * When the flag cannot be read, the field is treated as multi-line. Measurement, drawing,
	 * scrolling and touch handling all branch on this value.
	 */
	private boolean readSingleLine() {
		boolean ret = false;
		try {
			ret = (Boolean) readPrivateField("mSingleLine");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	private Float readShadowRadius() {
		try {
			Field mShadowRadius = VerMnEditText.class.getSuperclass()
					.getSuperclass().getDeclaredField("mShadowRadius");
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

		return (float) 0;
	}

	/**
	 * Returns -1 when the field cannot be read, a value that never matches the 2 checked in
	 * onDraw.
	 */
	private int readPreDrawState() {
		try {
			Field mPreDrawState = VerMnEditText.class.getSuperclass()
					.getSuperclass().getDeclaredField("mPreDrawState");
			mPreDrawState.setAccessible(true);
			return mPreDrawState.getInt(this);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * TextView computes dirty regions in layout coordinates, which do not line up with the
	 * transposed drawing. The requested rectangle is therefore ignored and the whole visible area
	 * at the current scroll offset is invalidated.
	 */
	@Override
	public void invalidate(int l, int t, int r, int b) {
		int x = getScrollX();
		int y = getScrollY();
		super.invalidate(x, y, x + getMeasuredWidth(), y + getMeasuredHeight());
	}

	/**
	 * Reimplements TextView drawing in this order: compound drawables are drawn in untransposed
	 * view coordinates; the layout is created or rebuilt if its width differs from the content
	 * height; the canvas is clipped and transposed; the cursor or selection path is built; cursor
	 * data goes to the input method; then the text or hint is drawn.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		final Paint highlightPaint;
		final int compoundPaddingLeft = getCompoundPaddingLeft();
		final int compoundPaddingTop = getCompoundPaddingTop();
		final int compoundPaddingRight = getCompoundPaddingRight();
		final int compoundPaddingBottom = getCompoundPaddingBottom();
		final int scrollX = getScrollX();
		final int scrollY = getScrollY();
		final int right = getRight();
		final int left = getLeft();
		final int bottom = getBottom();
		final int top = getTop();
		final int pL = getPaddingLeft();
		final int pR = getPaddingRight();
		final int pT = getPaddingTop();
		final int pB = getPaddingBottom();
		highlightPaint = (Paint) readPrivateField("mHighlightPaint");
		TextPaint textPaint = getPaint();
		Layout layout = getLayout();
		CharSequence text = getText();
		CharSequence hint = getHint();
		ColorStateList hintColorList = getHintTextColors();
		int hintColor = getCurrentHintTextColor();
        int preDrawState = readPreDrawState();
        readShadowRadius().floatValue();
        int gravity = getGravity();
        MovementMethod method = getMovementMethod();
        boolean cursorVisible = readCursorVisible();
        Path mHighlightPath = (Path) readPrivateField("mHighlightPath");
        int highlightColor = readHighlightColor();
        long mShowCursor = readShowCursor();
        Object inputMethodState = readPrivateField("mInputMethodState");
        MnDrawableInfo drawableInfo = new MnDrawableInfo(this, readPrivateField("mDrawables"));
        
		// These are the view's size less compound padding, used to centre each drawable on its
		// side. Example: height 200, paddings of 20 and 20 and a left drawable 40 tall give a top
		// offset of 20 + (160 - 40) / 2 = 80.
		int innerHeight = bottom - top - compoundPaddingBottom - compoundPaddingTop;
        int innerWidth = right - left - compoundPaddingRight - compoundPaddingLeft;

        if (drawableInfo.leftDrawable != null) {
            canvas.save();
            canvas.translate(pL + scrollX, scrollY + compoundPaddingTop
                    + (innerHeight - drawableInfo.heightLeft) / 2);
            drawableInfo.leftDrawable.draw(canvas);
            canvas.restore();
        }

        // The right drawable's x is the right edge less the right padding and the drawable's own
        // size, so it sits against the padding.
        if (drawableInfo.rightDrawable != null) {
            canvas.save();
            canvas.translate(
                    scrollX + right - left - pR - drawableInfo.drawableSizeRight,
                    compoundPaddingTop + scrollY
                            + (innerHeight - drawableInfo.heightRight) / 2);
            drawableInfo.rightDrawable.draw(canvas);
            canvas.restore();
        }

        if (drawableInfo.topDrawable != null) {
            canvas.save();
            canvas.translate(scrollX + compoundPaddingLeft
                    + (innerWidth - drawableInfo.widthTop) / 2, scrollY
                    + pT);
            drawableInfo.topDrawable.draw(canvas);
            canvas.restore();
        }

        if (drawableInfo.bottomDrawable != null) {
            canvas.save();
            canvas.translate(scrollX + compoundPaddingLeft
                    + (innerWidth - drawableInfo.widthBottom) / 2, scrollY
                    + bottom - top - pB - drawableInfo.drawableSizeBottom);
            drawableInfo.bottomDrawable.draw(canvas);
            canvas.restore();
        }

        // When the reflected pre-draw state is 2, the view removes itself as a pre-draw listener.
        // TextView implements OnPreDrawListener, so this is the listener TextView itself
        // registers.
        if (preDrawState == 2) {
            final ViewTreeObserver observer = getViewTreeObserver();
            if (observer != null) {
                observer.removeOnPreDrawListener(this);
            }
        }

        int color = getCurrentTextColor();
        final int contentHeight = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        // With no layout yet, TextView's private assumeLayout is invoked reflectively to create
        // one, and the layout is fetched again.
        if (layout == null) {
    		Method assumeLayout = null;
    		try {
    			assumeLayout = VerMnEditText.class.getSuperclass().getSuperclass().getDeclaredMethod("assumeLayout");
    			assumeLayout.setAccessible(true);
    		} catch (SecurityException e) {
    			e.printStackTrace();
    		} catch (NoSuchMethodException e) {
    			e.printStackTrace();
    		}
    		if (assumeLayout != null) {
    			try {
    				assumeLayout.invoke(this);
    			} catch (IllegalArgumentException e) {
    				e.printStackTrace();
    			} catch (IllegalAccessException e) {
    				e.printStackTrace();
    			} catch (InvocationTargetException e) {
    				e.printStackTrace();
    			}
    		}
    		layout = getLayout();
        }
        // Both metrics are the same shared empty instance, so makeNewLayout gets no measured
        // boring metrics.
        final BoringLayout.Metrics boring = emptyMetrics;
        final BoringLayout.Metrics hintBoring = emptyMetrics;

        // Lines run vertically, so the layout width must equal the content height. A single-line
        // field is laid out at maxHeight instead, which starts at Integer.MAX_VALUE, so its one
        // line does not wrap.
        if (layout.getWidth() != contentHeight) {
			if (readSingleLine()) {
				invokeMakeNewLayout(maxHeight, 0, boring, hintBoring, maxHeight, false);
		    } else {
        		invokeMakeNewLayout(contentHeight, 0, boring, hintBoring, contentHeight, false);
        	}
        	layout = getLayout();
        }

        Layout hintLayout = (Layout) readPrivateField("mHintLayout");
        int textColor;
        // With empty text and a hint, the hint layout is drawn; it uses the current hint color
        // when a hint color list exists, or the text color otherwise.
        if (hint != null && text.length() == 0) {
            textColor = hintColorList != null ? hintColor : color;
            layout = hintLayout;
        } else {
            textColor = color;
        }
        textPaint.setColor(textColor);

        textPaint.drawableState = getDrawableState();

        canvas.save();

        // The clip is set before the transform, so it is in view coordinates and excludes padding
        // at the current scroll offset.
        canvas.clipRect((float) (compoundPaddingLeft + scrollX),
                    (float) (getExtendedPaddingTop() + scrollY),
                    (float) (right - left - compoundPaddingRight + scrollX),
                    (float) (bottom - top - getExtendedPaddingBottom() + scrollY));

        int cursorOffset = 0;
        int textOffset = 0;
        // Vertical offsets are computed only for gravity other than TOP; otherwise both are 0.
        // cursorOffset - textOffset is the offset passed to layout.draw and added to the cursor
        // rectangle.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.TOP) {
        	textOffset = readVerticalOffset(false);
        	cursorOffset = readVerticalOffset(true);
        }
        
        // Rotating by 90 and then flipping y maps layout x to screen y and layout y to screen x.
        // Text therefore runs downward and successive lines step rightward. The following
        // translate offsets it by the top and left compound padding.
        canvas.rotate(90);
        canvas.scale(1, -1);
        int leftAdjust = getCompoundPaddingLeft(); 
        canvas.translate(getCompoundPaddingTop(), leftAdjust);
        
        if (layout == hintLayout) {
        	// The hint is pushed a further leftAdjust + 10 along the view's width.
        	canvas.translate(0, leftAdjust + 10);
        }
        
        int selectionStart = -1;
        int selectionEnd = -1;
        if ((method != null)
                && (isFocused() || isPressed())) {
            selectionStart = Selection.getSelectionStart(text);
            selectionEnd = Selection.getSelectionEnd(text);
            if (cursorVisible && selectionStart >= 0 && isEnabled()) {
                if (mHighlightPath == null)
                    mHighlightPath = new Path();

                if (selectionStart == selectionEnd) {
                    // The cursor blinks with a one-second period and shows during the first 500 ms
                    // of each second since mShowCursor. For example, 1250 ms elapsed gives 250, so
                    // it is drawn; 1700 ms gives 700, so it is hidden.
                    if (((SystemClock.uptimeMillis() - mShowCursor) % 1000L) < 500L) {
                        mHighlightPath.reset();
                        layout.getCursorPath(selectionStart, mHighlightPath, text);
                        highlightPaint.setColor(color);
                        highlightPaint.setStyle(Paint.Style.STROKE);
                    } else {
                        // A null path makes layout.draw omit the cursor for this frame.
                        mHighlightPath = null;
                    }
                } else {
                    mHighlightPath.reset();
                    // A non-empty selection is filled with the reflected highlight color instead
                    // of stroked.
                    layout.getSelectionPath(selectionStart, selectionEnd, mHighlightPath);
                    highlightPaint.setColor(highlightColor);
                    highlightPaint.setStyle(Paint.Style.FILL);
                }
            } else {
                mHighlightPath = null;
            }
        } else {
            mHighlightPath = null;
        }

        // EditTextInternals wraps the reflected input-method state. It provides the batch-edit
        // depth, the change flags and the scratch rectangle, point and cursor rect used below.
        EditTextInternals editState = new EditTextInternals(this, inputMethodState);
       
        // Selection and cursor updates go to the input method only when no batch edit is open.
        if (editState.batchEditNesting == 0) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (imm.isActive(this)) {
                	boolean reported = false;
                    if (editState.contentChanged || editState.selectionModeChanged) {
                        reported = true;
                    }
                    if (!reported && mHighlightPath != null) {
                        reported = true;
                    }
                    // updateSelection is sent only while a cursor or selection path exists. The
                    // composing range stays -1 unless the text is Spannable.
                    if (reported && mHighlightPath != null) {
                        int candStart = -1;
                        int candEnd = -1;
                        if (text instanceof Spannable) {
                            final Spannable sp = (Spannable) text;
                            candStart = TextViewInputConnection.getComposingSpanStart(sp);
                            candEnd = TextViewInputConnection.getComposingSpanEnd(sp);
                        }
                        imm.updateSelection(this, selectionStart, selectionEnd,
                                candStart, candEnd);
                    }
                }
                // Only the canvas matrix's mapping of the origin is applied to the path bounds,
                // followed by the vertical gravity offset. Each edge is then rounded to the
                // nearest pixel before being reported.
                if (imm.isWatchingCursor(this) && mHighlightPath != null) {
                    mHighlightPath.computeBounds(editState.tmpRectF, true);

                    // Take TextView's padding and scrolling into account.
                    editState.tmpOffset[0] = 0;
                    editState.tmpOffset[1] = 0;
                    canvas.getMatrix().mapPoints(editState.tmpOffset);
                    editState.tmpRectF.offset(editState.tmpOffset[0], editState.tmpOffset[1]);
                    
                    editState.tmpRectF.offset(0, cursorOffset - textOffset);
                    
                    editState.cursorRect.set((int)(editState.tmpRectF.left + 0.5),
                            (int) (editState.tmpRectF.top + 0.5),
                            (int) (editState.tmpRectF.right + 0.5),
                            (int) (editState.tmpRectF.bottom + 0.5));

                    imm.updateCursor(this,
                            editState.cursorRect.left, editState.cursorRect.top,
                            editState.cursorRect.right, editState.cursorRect.bottom);
                }
            }
        }

        // The same offset difference shifts the text, and it is the value added to the reported
        // cursor bounds.
        layout.draw(canvas, mHighlightPath, highlightPaint, cursorOffset - textOffset);
        canvas.restore();
	}

	/**
	 * Losing focus scrolls the view back to its start before TextView handles the focus change.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		if (!focused) {
			scrollTo(0, 0);
		}
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	/**
	 * While the field is focused or pressed and has a movement method, each edit scrolls the caret
	 * into view. bringPointIntoView reads the selection end itself, so the 0 passed is not used.
	 */
	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
        if ((getMovementMethod() != null)
                && (isFocused() || isPressed())) {
            bringPointIntoView(0);
        }

		super.onTextChanged(text, start, lengthBefore, lengthAfter);
	}

	/**
	 * Scrolls so the selection end is visible in the transposed frame, and returns true. For a
	 * single line, the text before the caret is measured; if it is longer than the content height,
	 * the view scrolls vertically by the overflow plus 20. Example: 500 px of text in 400 px
	 * scrolls to 120. For multiple lines, the caret's line spans lineTop to lineBottom across the
	 * width, and the view scrolls horizontally just enough to show that span.
	 */
	@Override
	public boolean bringPointIntoView(int offset) {
		if (readSingleLine()) {
            // single line
            int offValue = getSelectionEnd();
            float textWidth = Layout.getDesiredWidth(getText().toString().subSequence(0, offValue),getPaint());
            int h = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
            if (textWidth > h) {
            	this.scrollTo(0, (int)(textWidth-h+20));
			} else {
				this.scrollTo(0, 0);
			}
        } else {
        	try {
        		int selEnd = getSelectionEnd();
				
        		final Layout layout = getLayout();
        		getText().toString().subSequence(0, selEnd);
	            int w = getMeasuredWidth()
	                    - getCompoundPaddingLeft() - getCompoundPaddingRight();
	            int line = layout.getLineForOffset(selEnd);
	            getLayout().getLineCount();
	            int lineBottom = layout.getLineBottom(line);
	            int lineTop = layout.getLineTop(line);
	            
	            //ScrollX
	            int old = getScrollX();
	            if (lineBottom > old + w) {
	            	this.scrollTo(lineBottom-w, 0);
				} else if (old > lineTop) {
					this.scrollTo(lineTop, 0);
				}
			} catch (Exception e) {
			}
        }
        return true;
	}

	// ///////////////////////////////////////// Touch ////////////////////////////////
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Handles touches here without delegating to TextView. The first touch requests focus. A
		// release that TextView marked to be eaten is consumed by clearing that flag, and that
		// path returns superResult. Otherwise the method places the caret, drag-scrolls, manages
		// the long-press task and returns true.
		final int action = event.getAction();
		
		boolean singleLine = readSingleLine();
        final boolean superResult;
        // superResult records whether this touch requested focus.
        if (!isFocused() && isFocusable()) {
        	requestFocus();
            superResult = true;
        } else {
        	superResult = false;
        }

        final MovementMethod movementMethod = getMovementMethod();
        final Editable buffer = getText();

        boolean mEatTouchRelease = false;

        try {
			mEatTouchRelease = (Boolean) readPrivateField("mEatTouchRelease");
		} catch (Exception e) {
		}
		
        boolean mScrolled = false;

        try {
        	mScrolled = (Boolean) readPrivateField("mScrolled");
        } catch (Exception e) {
        }
        
        Layout mLayout=getLayout();
        // The eat-release flag is reset by writing false to the TextView field reflectively.
        if (mEatTouchRelease 
        		&& action == MotionEvent.ACTION_UP) {
        	try {
        		Field eatTouchReleaseField = VerMnEditText.class.getSuperclass().getSuperclass().getDeclaredField("mEatTouchRelease");
        		eatTouchReleaseField.setAccessible(true);
        		Boolean value = false;
        		eatTouchReleaseField.set(this, value);
        	} catch (SecurityException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        	}
        	return superResult;
        }  else if ((movementMethod != null 
        		|| onCheckIsTextEditor()) && buffer instanceof Spannable)  {
		if (mLayout != null) {
            boolean handled = false;

            final int savedSelectionStart = Selection.getSelectionStart(buffer);
            final int savedSelectionEnd = Selection.getSelectionEnd(buffer);

            if (movementMethod != null
                    && isFocused()) {
            	float eventY = event.getY();
            	float eventX = event.getX();
            	int scrollY = this.getScrollY();
            	int scrollX = this.getScrollX();
            	// Because of the transposition in onDraw, contentY is the touch position along the
            	// text direction, in layout x units.
            	float contentY = scrollY + eventY - getCompoundPaddingTop();
            	if (action == MotionEvent.ACTION_UP) {
            		removeCallbacks(longPressRunnable);
            		longPressPending = false;
            	} else if (action == MotionEvent.ACTION_DOWN) {
                	// Only a press inside the compound-padding box moves the caret and starts the
                	// long-press timer.
                	if (eventY >= getCompoundPaddingTop() && eventY <= getMeasuredHeight() - getCompoundPaddingBottom()
                			&& eventX > getCompoundPaddingLeft() && eventX <= getMeasuredWidth() - getCompoundPaddingRight()) {
                		if (!singleLine) {
							// For multiple lines, the horizontal screen position picks the line
							// and the vertical one picks the offset within it. Example: with left
							// padding 10 and scrollX 0, a touch at x 45 picks the line covering
							// layout y 35.
							int line = getLayout().getLineForVertical( (int) (scrollX + eventX - getCompoundPaddingLeft()));
							int softOffsetW = getLayout().getOffsetForHorizontal(line, contentY);
	                    	touchStartPos = eventX;
	                    	scrollStart = scrollX;
	                    	Selection.setSelection(getEditableText(), softOffsetW);
						} else {
							int softOffsetW = getLayout().getOffsetForHorizontal(0, contentY);
	                    	// A single line scrolls vertically, so the drag start is recorded from
	                    	// y and scrollY.
	                    	touchStartPos = eventY;
	                    	scrollStart = scrollY;
	                    	Selection.setSelection(getEditableText(), softOffsetW);
						}
                    	// 길게 누르기 작업을 예약한다
                    	postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                    	longPressPending = false;
                	}
				} else if (action == MotionEvent.ACTION_MOVE) {
	                float delta;
	                
	                // The vertical scroll is clamped to 0 through the text length minus the
	                // content height. Example: 600 px of text in 400 px gives a max of 200, so a
	                // 250 px drag stops at 200. When the text fits, max is negative and a positive
	                // drag leaves the scroll unchanged.
	                if (singleLine) {
		            	delta = touchStartPos - eventY;
		                int newY = scrollStart + (int) delta;
		                int max = (int) Layout.getDesiredWidth(getText(), getPaint()) - getMeasuredHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
		                if (newY < 0)
		                	scrollTo(0, 0);
		                else if (newY <= max)
		                	scrollTo(0, newY);
		                else if (max >= 0)
		                	scrollTo(0, max);
					} else {
		                // For multiple lines, horizontal scrolling is clamped between 0 and the
		                // layout's total thickness less the visible width.
		                delta = touchStartPos - eventX;
		                int visibleWid = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		                int newX = scrollStart + (int) delta;
		                int maxScrollX = mLayout.getHeight() - visibleWid;
		                if (newX < 0)
		                	scrollTo(0, 0);
		                else if (newX <= maxScrollX)
		                	scrollTo(newX, 0);
		                else if (maxScrollX >= 0)
		                	scrollTo(maxScrollX, 0);
					}

		            // If delta is exceeded stop callback
		            if (Math.abs(delta) >= 10) {
		            	removeCallbacks(longPressRunnable);
		            }
            	} else if (action == MotionEvent.ACTION_CANCEL
        				|| action == MotionEvent.ACTION_OUTSIDE) {
        			removeCallbacks(longPressRunnable);
        		}
            	handled = true;
            }
            
            // A release that did not scroll requests the soft keyboard. If the caret moved,
            // MnSelectionReceiver carries the new selection, and the saved selection is restored
            // when showSoftInput reports success.
            if (buffer instanceof Editable &&
                    onCheckIsTextEditor() && action == MotionEvent.ACTION_UP 
                    && isFocused() && !mScrolled) { 
                final InputMethodManager imm = (InputMethodManager) getContext()
                		.getSystemService(Context.INPUT_METHOD_SERVICE);
                final int newSelStart = Selection.getSelectionStart(buffer);
                final int newSelEnd = Selection.getSelectionEnd(buffer);

                final boolean isPositionChanged =
                        newSelStart != savedSelectionStart
                                || newSelEnd != savedSelectionEnd;
                MnSelectionReceiver mReceiver = null;

                if (isPositionChanged) {
	            	mReceiver = new MnSelectionReceiver(this);
	                mReceiver.selectionStart = newSelStart;
	                mReceiver.selectionEnd = newSelEnd;
                }
                
                if (imm.showSoftInput(this, 0, mReceiver)
                        && mReceiver != null) {
                    // Restore the saved selection.
                    Selection.setSelection((Spannable) buffer, savedSelectionStart, savedSelectionEnd);
                    handled = true;
                }
            }
            // After that, the soft keyboard is hidden from this window, using the context stored
            // by setupTypeface.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            if (handled) {
                return true;
            }
        }
		}
        return true;
	}

	/**
	 * Posted on a press after the system long-press timeout. It is removed on release, cancel, an
	 * outside touch, or a drag of 10 px or more.
	 */
	private Runnable longPressRunnable = new MnLongClickTask(this);
	
	/**
	 * One shared empty metrics instance that onDraw passes to makeNewLayout.
	 */
	private static final BoringLayout.Metrics emptyMetrics = new BoringLayout.Metrics();

}
