/*
 * Shows and edits text in vertical columns. TextView lays lines out at a width equal to the view's
 * content height, and drawing transposes the canvas so each line runs top to bottom and later
 * lines sit further right. Private TextView fields and methods are reached by reflection on the
 * grandparent class, with fallback values when lookup fails. onMeasure sizes the width from the
 * total line height of a cached StaticLayout, and onDraw rebuilds TextView's layout whenever its
 * width differs from the content height. bringPointIntoView and onTouchEvent turn cursor positions
 * and drags into scrolls on swapped axes: vertical for single-line fields, horizontal otherwise.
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

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.EditorState;
import unnamed.FontManager;
import unnamed.LongClickRunnable;
import unnamed.SelectionResultReceiver;
import unnamed.TextViewDrawables;
import unnamed.TextViewInputConnection;

/**
 * State shared across calls: cachedLayout is touched only by onMeasure, lastTouchPos and
 * lastScrollPos pass from ACTION_DOWN to ACTION_MOVE, and longPressRunnable is posted on down and
 * removed on up, cancel, outside, or a drag of 10 px or more.
 */
public class VerMnEditTextInput extends EditText {

    /**
     * Passed as both metrics arguments whenever onDraw asks TextView to rebuild its layout;
     * constructed once and shared by all instances.
     */
    private static final BoringLayout.Metrics emptyMetrics = new BoringLayout.Metrics();

    /**
     * StaticLayout built by onMeasure at the line width derived from the height spec. It is kept
     * between measure passes and rebuilt only when its width differs from the height spec size or
     * its text differs from the current text.
     */
    private Layout cachedLayout;

    // 最大拡張範囲
    private int maxHeight = Integer.MAX_VALUE;
    /**
     * minLines and lineMode are read only in measureLayoutHeight. A minLines other than 1 applies
     * the maxHeight cap there, and lineMode picks between its two branches; maxHeight is also the
     * layout width onDraw uses for single-line text.
     */
    private int minLines = 1;
    private int extraPadding = 0;
    private int lineMode = 1;
    /**
     * Screen coordinate of the last in-bounds ACTION_DOWN (y for single-line, x otherwise) and the
     * scroll on that axis at that moment. ACTION_MOVE scrolls to lastScrollPos plus how far the
     * finger has moved back from lastTouchPos.
     */
    private float lastTouchPos = 0.0f;
    private int lastScrollPos = 0;
    private boolean isLongPressPending = false;

    /**
     * Posted with the system long-press timeout on an ACTION_DOWN inside the content area; every
     * removal goes through removeCallbacks on this same instance.
     */
    private Runnable longPressRunnable = new LongClickRunnable(this);

    /*
     * コンストラクタ
     */
    public VerMnEditTextInput(Context context) {
        // The input type is read after super, so an inputType from XML is already in place.
        // Masking with TYPE_MASK_VARIATION compares only the variation bits, so only
        // TYPE_TEXT_VARIATION_PASSWORD keeps the default typeface; a visible-password or email
        // field still gets the FontManager typeface.
        super(context);
        // パスワード入力以外はフォントを設定する
        if ((this.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            applyTypeface(context);
        }
    }

    /*
     * コンストラクタ
     */
    public VerMnEditTextInput(Context context, AttributeSet attrs) {
        // Same password check as the one-argument constructor, made after the attributes have been
        // applied.
        super(context, attrs);
        // パスワード入力以外はフォントを設定する
        if ((this.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            applyTypeface(context);
        }
    }

    /*
     * コンストラクタ
     */
    public VerMnEditTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        // Same password check, made after both the attributes and the default style attribute have
        // been applied.
        super(context, attrs, defStyleAttr);
        // パスワード入力以外はフォントを設定する
        if ((this.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            applyTypeface(context);
        }
    }

    /**
     * Falls back to Color.BLACK when the field is missing or unreadable: a null from
     * getPrivateFieldValue throws on unboxing, and the catch turns that into the default.
     */
    private int readHighlightColor() {
        try {
            return (Integer) this.getPrivateFieldValue("mHighlightColor");
        }
        catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * TextView の非公開フィールドの値を取得する。取得できない場合は null。
     */
    private Object getPrivateFieldValue(String name) {
        // Two getSuperclass calls step from this class past EditText to TextView, so only fields
        // declared directly on TextView are found. Each listed failure is swallowed and leaves
        // null; callers unbox inside their own try blocks and use a default.
        Object ret = null;

        try
        {
            Field field = VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredField(name);
            field.setAccessible(true);
            ret = field.get(this);
        }
        catch (SecurityException e)
        {
        }
        catch (NoSuchFieldException e)
        {
        }
        catch (IllegalArgumentException e)
        {
        }
        catch (IllegalAccessException e)
        {
        }
        return ret;
    }

    /**
     * 複数行の高さを計算する。
     */
    private int measureLayoutHeight(Layout layout, boolean ellipsized) {
        // onMeasure uses the result as the view's width. getLineTop(lineCount) is the bottom of
        // the last line, which is the combined thickness of all columns. Example: three 40 px
        // lines give 120, and horizontal compound paddings of 8 and 8 make 136. That value is then
        // raised to getSuggestedMinimumHeight if it is smaller. A null layout yields 0.
        int ret = 0;

        if (layout == null) {
            ret = 0;
        }
        else
        {
            int lineCount = layout.getLineCount();
            int pad = getCompoundPaddingLeft() + getCompoundPaddingRight();
            int line = layout.getLineTop(lineCount);

            // The drawableWidthBottom and drawableWidthTop values are lower bounds on the line
            // total before padding is added.
            TextViewDrawables objDr  = new TextViewDrawables(this, this.getPrivateFieldValue("mDrawables"));
            line = Math.max(line, objDr.drawableWidthBottom);
            line = Math.max(line, objDr.drawableWidthTop);

            line += pad;

            // The cap applies only when minLines is not 1. With the defaults (minLines 1,
            // maxHeight Integer.MAX_VALUE), no cap applies.
            if (this.minLines != 1) {
                line = Math.min(line, this.maxHeight);
            }

            if (this.lineMode == 1) {
                if (lineCount < 0) {
                    line += this.getLineHeight() * (0 - lineCount);
                }
            }
            else {
                line = Math.max(line, 0);
            }

            line = Math.max(line, this.getSuggestedMinimumHeight());

            ret = line;
        }
        return ret;
    }

    /**
     * Looks up TextView.getVerticalOffset(boolean) on every call. Failures print a stack trace,
     * and the method returns 0, which leaves the drawn text unshifted.
     */
    private int readVerticalOffset(boolean forceNormal)
    {
        Method method = null;
        try {
            method = VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredMethod("getVerticalOffset", Boolean.TYPE);
            method.setAccessible(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        int ret = 0;
        if (method != null) {
            try
            {
                ret = (Integer)method.invoke(this, forceNormal);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Looks up the six-argument makeNewLayout by exact parameter types on each call. If lookup or
     * invocation fails, the trace is printed and TextView keeps its previous layout, which onDraw
     * then reads back through getLayout.
     */
    private void invokeMakeNewLayout(int wantWidth, int hintWidth,BoringLayout.Metrics boring, BoringLayout.Metrics hintBoring,int ellipsisWidth, boolean bringIntoView) {
        Method method = null;
        try {
            method = VerMnEditTextInput.class.getSuperclass().getSuperclass()
                        .getDeclaredMethod("makeNewLayout", Integer.TYPE, Integer.TYPE, BoringLayout.Metrics.class, BoringLayout.Metrics.class, Integer.TYPE, Boolean.TYPE);
            method.setAccessible(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (method != null) {
            try
            {
                method.invoke(this, wantWidth, hintWidth, boring, hintBoring, ellipsisWidth, bringIntoView);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * フォントを設定するメソッド。
     */
    private void applyTypeface(Context context) {
        try
        {
            // Any failure from FontManager or setTypeface is swallowed, and the inherited typeface
            // stays.
            this.setTypeface(FontManager.getInstance().getTypeface(context));
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Returns 0 when mShowCursor cannot be read, so onDraw's blink phase is then counted from
     * uptime 0.
     */
    private long  getShowCursorTime()
    {
        long time = 0L;
        try {
            time = (Long)this.getPrivateFieldValue("mShowCursor");
        }
        catch (Exception e)
        {
        }
        return time;
    }

    /**
     * Defaults to true, so if mCursorVisible cannot be read the cursor and selection are still
     * drawn.
     */
    private boolean isCursorVisibleFlag() {
        boolean flag = true;

        try {
            flag = (Boolean)this.getPrivateFieldValue("mCursorVisible");
        }
        catch (Exception e)
        {
        }
        return flag;
    }

    /**
     * Measuring, drawing, scrolling and touch code all use this to pick the single-line axis. A
     * failed read prints the trace and counts as multi-line.
     */
    private boolean isSingleLineFlag() {
        boolean ret = false;
        try {
            ret = (Boolean)this.getPrivateFieldValue("mSingleLine");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    private Float readShadowRadius() {
        Float ret = 0.0f;

        try {
            Field field = VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredField("mShadowRadius");
            field.setAccessible(true);
            field.get(this);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * -1 marks a failed read; onDraw acts only on the value 2.
     */
    private int getPreDrawState()
    {
        int ret = -1;

        try {
            Field field = VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredField("mPreDrawState");
            field.setAccessible(true);
            ret = field.getInt(this);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean bringPointIntoView(int offset) {
        // The offset argument is not used: the selection end is the point brought into view, and
        // the method returns true in every case.
        if (this.isSingleLineFlag()) {
            // Single-line text runs downward, so the pixel width of the text up to the selection
            // end is compared with the content height and the view scrolls vertically. Example:
            // text width 500 and content height 400 give scrollTo(0, 120), the extra 20 px keeping
            // the cursor off the bottom edge. A width of 300 scrolls back to the top.
            int end = this.getSelectionEnd();
            String  strPart = this.getText().toString().subSequence(0, end).toString();
            float tempX = Layout.getDesiredWidth(strPart, this.getPaint());

            int contentHeight = this.getMeasuredHeight() - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop();

            if (tempX > contentHeight) {
                this.scrollTo(0, (int)(tempX - contentHeight + 20));
            }
            else {
                this.scrollTo(0,  0);
            }
        }
        else {
            try
            {
                // In multi-line text each layout line is a column, so the line's top and bottom in
                // layout coordinates are screen x positions. If the column's bottom lies past the
                // visible width, the view scrolls right just enough; if its top lies left of the
                // current scroll, it scrolls left to it. Example: contentWidth 300, scrollX 0 and
                // line bottom 360 give scrollTo(60, 0). Exceptions, such as from a null layout,
                // are ignored.
                int end = this.getSelectionEnd();
                Layout layout = this.getLayout();
                String  strPart = this.getText().toString().subSequence(0, end).toString();
                int contentWidth = this.getMeasuredWidth() - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight();
                int tempLine = layout.getLineForOffset(end);

                int tempLineCnt = this.getLayout().getLineCount();
                int tempX = layout.getLineBottom(tempLine);

                int nowX = layout.getLineTop(tempLine);
                int scrollX = this.getScrollX();

                if (tempX > scrollX + contentWidth) {
                    this.scrollTo(tempX - contentWidth, 0);
                }
                else if (scrollX > nowX) {
                    this.scrollTo(nowX, 0);
                }
            }
            catch (Exception e)
            {
            }
        }
        return true;
    }

    @Override
    public void invalidate(int l, int t, int r, int b) {
        // Whatever rectangle is passed, the whole measured area shifted by the current scroll is
        // invalidated, so a region in any coordinate system still repaints all visible content.
        int offsetX = this.getScrollX();
        int offsetY = this.getScrollY();
        super.invalidate(offsetX, offsetY, this.getMeasuredWidth() + offsetX, this.getMeasuredHeight() + offsetY);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int compoundPaddingLeft = this.getCompoundPaddingLeft();
        int compoundPaddingTop = this.getCompoundPaddingTop();
        int compoundPaddingRight = this.getCompoundPaddingRight();
        int compoundPaddingBottom = this.getCompoundPaddingBottom();
        int scrollX =  this.getScrollX();
        int scrollY =  this.getScrollY() ;
        int right = this.getRight();
        int left = this.getLeft();
        int bottom = this.getBottom();
        int top = this.getTop();
        Paint highlightPaint = (Paint) this.getPrivateFieldValue("mHighlightPaint");
        TextPaint textPaint = this.getPaint();
        Layout layout = this.getLayout();
        CharSequence text = this.getText();
        CharSequence hint = this.getHint();
        ColorStateList hintColors = this.getHintTextColors();
        int hintColor = this.getCurrentHintTextColor();
        int preDrawState = this.getPreDrawState();
        this.readShadowRadius();
        int gravity = this.getGravity();
        MovementMethod movementMethod = this.getMovementMethod();
        boolean cursorVisible = this.isCursorVisibleFlag();
        Path highlight = (Path) this.getPrivateFieldValue("mHighlightPath");
        int highlightColor = this.readHighlightColor();
        long lastUpdateTime = this.getShowCursorTime();
        Object inputMethodState = this.getPrivateFieldValue("mInputMethodState");

        // Compound drawables are placed in plain screen coordinates, before the transpose further
        // down. Left and right ones are centered vertically between the vertical compound
        // paddings, and top and bottom ones horizontally. All are offset by the scroll so they
        // stay fixed on screen while the text scrolls.
        TextViewDrawables dr  = new TextViewDrawables(this, this.getPrivateFieldValue("mDrawables"));
        if (dr.leftDrawable != null) {
            canvas.save();
            canvas.translate(this.getPaddingLeft() + scrollX, scrollY
                    + compoundPaddingTop
                    + (bottom - top - compoundPaddingBottom - compoundPaddingTop - dr.drawableHeightLeft)
                    / 2);
            dr.leftDrawable.draw(canvas);
            canvas.restore();
        }

        if (dr.rightDrawable != null) {
            canvas.save();
            canvas.translate(scrollX + right - left - this.getPaddingRight()
                    - dr.drawableSizeRight, scrollY + compoundPaddingTop
                    + (bottom - top - compoundPaddingBottom - compoundPaddingTop - dr.drawableHeightRight)
                    / 2);
            dr.rightDrawable.draw(canvas);
            canvas.restore();
        }

        if (dr.topDrawable != null) {
            canvas.save();
            canvas.translate(scrollX + compoundPaddingLeft
                    + (right - left - compoundPaddingRight - compoundPaddingLeft - dr.drawableWidthTop)
                    / 2, scrollY + this.getPaddingTop());
            dr.topDrawable.draw(canvas);
            canvas.restore();
        }

        if (dr.bottomDrawable != null) {
            canvas.save();
            canvas.translate(scrollX + compoundPaddingLeft
                    + (right - left - compoundPaddingRight - compoundPaddingLeft - dr.drawableWidthBottom)
                    / 2, scrollY + (bottom - top) - this.getPaddingBottom()
                    - dr.drawableSizeBottom);
            dr.bottomDrawable.draw(canvas);
            canvas.restore();
        }

        // A pre-draw state of 2 makes the view unregister itself; it can be passed as the listener
        // because TextView implements ViewTreeObserver.OnPreDrawListener.
        if(preDrawState == 2)
        {
            ViewTreeObserver vto = this.getViewTreeObserver();
            if(vto != null)
                vto.removeOnPreDrawListener(this);
        }

        int color = this.getCurrentTextColor();
        int contentHeight = this.getMeasuredHeight() - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop();
        // When there is no layout yet, TextView's private assumeLayout is called reflectively and
        // the layout is read again.
        if (layout == null) {
            Method method = null;
            try {
                method = VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredMethod("assumeLayout");
                method.setAccessible(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (method != null) {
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
            layout = this.getLayout();
        }
        // 縦書き用にレイアウト幅を高さに合わせて作り直す
        if (contentHeight != layout.getWidth()) {
            // Single-line fields are laid out at maxHeight, Integer.MAX_VALUE unless changed, so
            // the one line never wraps. Multi-line fields wrap at the content height. The same
            // value is passed as the ellipsis width.
            if (this.isSingleLineFlag()) {
                this.invokeMakeNewLayout(this.maxHeight, 0, emptyMetrics, emptyMetrics, this.maxHeight, false);
            }
            else {
                this.invokeMakeNewLayout(contentHeight, 0, emptyMetrics, emptyMetrics, contentHeight, false);
            }
            layout = this.getLayout();
        }

        Layout hintLayout = (Layout) this.getPrivateFieldValue("mHintLayout");
        int textColor;
        // Empty text with a hint draws the private mHintLayout instead. It uses the current hint
        // color when hint colors are set and the normal text color otherwise.
        if (hint != null && text.length() == 0) {
            textColor = hintColors != null ? hintColor : color;
            layout = hintLayout;
        }
        else {
            textColor = color;
        }
        textPaint.setColor(textColor);
        textPaint.drawableState = this.getDrawableState();
        canvas.save();
        // The clip is set before the transpose, so it is in screen coordinates: the area inside
        // the compound paddings, using the extended paddings vertically, shifted by the scroll.
        canvas.clipRect((float) (compoundPaddingLeft + scrollX), (float) (this.getExtendedPaddingTop() + scrollY),
                (float) (right - left - compoundPaddingRight + scrollX),
                (float) (bottom - top - this.getExtendedPaddingBottom() + scrollY));
        int bottomVerticalOffset;
        int topVerticalOffset;
        // Only non-top gravity asks TextView for an offset, and the difference of the two offsets
        // shifts the drawn text.
        if((gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.TOP)
        {
            topVerticalOffset = this.readVerticalOffset(false);
            bottomVerticalOffset = this.readVerticalOffset(true);
        }
        else
        {
            bottomVerticalOffset = 0;
            topVerticalOffset = 0;
        }

        // 縦書き用にキャンバスを回転・反転する
        canvas.rotate(90F);
        // rotate(90) followed by scale(1, -1) is a transpose: a layout point (x, y) lands at
        // screen (y, x), so (30, 10) goes to (10, 30). Characters along a line therefore run down
        // the screen, and each new line, being lower in the layout, sits further right.
        canvas.scale(1, -1);
        int leftAdjust = getCompoundPaddingLeft();
        // Because of the transpose, the first translate argument moves text down by the top
        // padding and the second moves it right by the left padding.
        canvas.translate(this.getCompoundPaddingTop(), leftAdjust);

        if(layout == hintLayout)
        {
            // The hint is pushed a further 10 px to the right.
            leftAdjust += 10;
            canvas.translate(0, leftAdjust);
        }

        int start = -1;
        int end = -1;
        // A highlight is drawn only with a movement method, focus or press, a visible cursor, a
        // selection start of 0 or more, and an enabled view. In every other case highlight is null
        // and Layout.draw paints text only.
        if(movementMethod != null && (this.isFocused() || this.isPressed()))
        {
            start = Selection.getSelectionStart(text);
            end = Selection.getSelectionEnd(text);
            if(cursorVisible && start >= 0 && this.isEnabled())
            {
                if(highlight == null)
                    highlight = new Path();
                // A range becomes a filled selection path in the highlight color. A caret is
                // stroked in the text color and shows while the time since mShowCursor, modulo
                // 1000 ms, is under 500. Example: 1,250 ms elapsed gives 250, so it is drawn;
                // 1,700 ms gives 700, so it is hidden.
                if(start != end)
                {
                    highlight.reset();
                    layout.getSelectionPath(start, end, highlight);
                    highlightPaint.setColor(highlightColor);
                    highlightPaint.setStyle(Paint.Style.FILL);
                }
                else if((SystemClock.uptimeMillis() - lastUpdateTime) % 1000L < 500L)
                {
                    // カーソルの点滅
                    highlight.reset();
                    layout.getCursorPath(start, highlight, text);
                    highlightPaint.setColor(color);
                    highlightPaint.setStyle(Paint.Style.STROKE);
                }
                else
                {
                    highlight = null;
                }
            }
            else
            {
                highlight = null;
            }
        }
        else
        {
            highlight = null;
        }

        // EditorState wraps the private mInputMethodState. The input method manager is told about
        // selection or cursor only while its batchEditNesting is 0, and only when there is a
        // highlight.
        EditorState host = new EditorState(this, inputMethodState);
        if(host.batchEditNesting == 0)
        {
            final InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null)
            {
                if(imm.isActive(this))
                {
                    if(highlight != null)
                    {
                        int candStart = -1;
                        int candEnd = -1;
                        // The composing span bounds stay -1 for text that is not Spannable.
                        if(text instanceof Spannable)
                        {
                            Spannable sp = (Spannable)text;
                            candStart = TextViewInputConnection.getComposingSpanStart(sp);
                            candEnd = TextViewInputConnection.getComposingSpanEnd(sp);
                        }
                        imm.updateSelection(this, start, end, candStart, candEnd);
                    }
                }
                if(imm.isWatchingCursor(this) && highlight != null)
                {
                    // The cursor rectangle starts as the highlight path's bounds. It is moved to
                    // where the canvas matrix, transpose and translations included, maps the
                    // origin, then shifted by the gravity offset difference. Each edge is rounded
                    // by adding 0.5 and truncating before updateCursor.
                    highlight.computeBounds(host.tmpRectF, true);
                    host.tmpOffset[1] = host.tmpOffset[0] = 0.0F;
                    canvas.getMatrix().mapPoints(host.tmpOffset);
                    host.tmpRectF.offset(host.tmpOffset[0], host.tmpOffset[1]);
                    host.tmpRectF.offset(0.0F, 0 - topVerticalOffset + bottomVerticalOffset);
                    host.cursorRectInWindow.set((int)(host.tmpRectF.left + 0.5), (int)(host.tmpRectF.top + 0.5), (int)(host.tmpRectF.right + 0.5), (int)(host.tmpRectF.bottom + 0.5));
                    imm.updateCursor(this, host.cursorRectInWindow.left, host.cursorRectInWindow.top, host.cursorRectInWindow.right, host.cursorRectInWindow.bottom);
                }
            }
        }
        // Layout.draw receives the same bottom-minus-top offset difference. restore then undoes
        // the clip, transpose and translations.
        layout.draw(canvas, highlight, highlightPaint, bottomVerticalOffset - topVerticalOffset);
        canvas.restore();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Losing focus resets any scroll so the text shows from its start; this happens before
        // TextView handles the focus change.
        if (!gainFocus) {
            this.scrollTo(0, 0);
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The width spec is replaced: lines stack horizontally, so the width comes from the summed
        // line height. The height spec goes through unchanged and sets the line length.
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int line = 0;

        if (this.isSingleLineFlag() == false) {
            if (modeHeight == MeasureSpec.EXACTLY && mode == MeasureSpec.AT_MOST) {
                // With an exact height and an at-most width, lines wrap at the height less the
                // vertical compound padding. Example: height 600 with paddings 10 and 10 wraps at
                // 580.
                int availableWidth = height - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop();
                if (cachedLayout == null || cachedLayout.getWidth() != height || cachedLayout.getText().toString().equals(this.getText().toString()) == false) {
                    cachedLayout = new StaticLayout(this.getText().toString(), this.getPaint(), availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
                }

                line = this.measureLayoutHeight(cachedLayout, false);
            }
            else if (modeHeight != MeasureSpec.EXACTLY || mode != MeasureSpec.EXACTLY) {

                // The height spec less the padding, at least 0, is the line width. Only an unspecified
                // height takes the parent's current height, and then the parent must be a ViewGroup.
                ViewGroup parentObj = (ViewGroup)this.getParent();
                int parentHeight = modeHeight == MeasureSpec.UNSPECIFIED ? parentObj.getHeight()
                        : Math.max(0, height - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop());

                if (cachedLayout == null || cachedLayout.getWidth() != height || cachedLayout.getText().toString().equals(this.getText().toString()) == false) {
                    cachedLayout = new StaticLayout(this.getText().toString(), this.getPaint(), parentHeight, Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, false);
                }
                line = this.measureLayoutHeight(cachedLayout, false);
            }
            else {
                // When both specs are exact, TextView measures normally and the width is not
                // replaced.
                MeasureSpec.getSize(widthMeasureSpec);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        }
        else {
            // A single line is one column, so its width is one line height plus the horizontal
            // compound padding, for example 40 + 8 + 8 = 56.
            line = this.getLineHeight();
            line += this.getCompoundPaddingLeft()+ this.getCompoundPaddingRight();
        }
        // The computed width is forced with EXACTLY whatever the parent offered.
        super.onMeasure(MeasureSpec.makeMeasureSpec(line, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,int lengthBefore, int lengthAfter)
    {
        // Keeps the cursor in view while the text changes; bringPointIntoView ignores its argument
        // and follows the selection end.
        if(this.getMovementMethod() != null && (this.isFocused() || this.isPressed()))
            this.bringPointIntoView(0);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean handled = false;

        int action = event.getAction();
        boolean isSingleLine = this.isSingleLineFlag();

        // The eaten-release path returns whether focus was requested in this call; every other
        // path returns true.
        boolean wantsToTakeFocus = false;

        // An unfocused, focusable view requests focus on any touch action, not only on down.
        if(!isFocused() && isFocusable())
        {
            this.requestFocus();
            wantsToTakeFocus = true;
        }

        // mEatTouchRelease and mScrolled are read from TextView; a failed read leaves them false.
        boolean mEatTouchRelease = false;
        try {
            mEatTouchRelease = (Boolean)this.getPrivateFieldValue("mEatTouchRelease");
        }
        catch (Exception e)
        {
        }

        MovementMethod movementmethod = this.getMovementMethod();
        Editable editable = this.getText();

        boolean scrolled = false ;
        try {
            scrolled = (Boolean)this.getPrivateFieldValue("mScrolled");
        }
        catch (Exception e)
        {
        }
        Layout layout = this.getLayout();

        // When TextView marked this release to be eaten, the flag is cleared by reflection and no
        // other handling runs.
        if(mEatTouchRelease && action == MotionEvent.ACTION_UP) {
            Field field = null;
            try
            {
                field = VerMnEditTextInput.class.getSuperclass().getSuperclass().getDeclaredField("mEatTouchRelease");
                field.setAccessible(true);
                field.set(this, false);
            }
            catch (SecurityException e)
            {
            }
            catch (NoSuchFieldException e)
            {
            }
            catch (IllegalArgumentException e)
            {
            }
            catch (IllegalAccessException e)
            {
            }
        } else {
            // Handling needs a movement method or editor role, Spannable text and a layout. The
            // selection before this event is kept to compare with the one after it.
            if((movementmethod != null || this.onCheckIsTextEditor()) && (editable instanceof Spannable) && layout != null)
            {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);

                if(movementmethod != null && this.isFocused())
                {
                    float eventY = event.getY();
                    float eventX = event.getX();
                    int scrollY = this.getScrollY();
                    int scrollX = this.getScrollX();
                    // postY is the touch y within the text area, which after the transpose is the
                    // position along a line.
                    float postY = eventY + scrollY - getCompoundPaddingTop();
                    if(action == MotionEvent.ACTION_UP) {
                        removeCallbacks(longPressRunnable);
                        this.isLongPressPending = false;
                    }
                    else if(action == MotionEvent.ACTION_DOWN) {
                        // Only a down inside the compound padding bounds moves the caret and
                        // starts the long-press timer.
                        if(eventY >= this.getCompoundPaddingTop() && eventY <= this.getMeasuredHeight() - this.getCompoundPaddingBottom()
                             && eventX > this.getCompoundPaddingLeft() && eventX <= this.getMeasuredWidth() - this.getCompoundPaddingRight()
                            )
                        {
                            int xOffset = 0;
                            if (isSingleLine) {
                                Layout localLayout = this.getLayout();
                                xOffset = localLayout.getOffsetForHorizontal(0, postY);
                                this.lastTouchPos = eventY;
                                this.lastScrollPos = scrollY;
                                Selection.setSelection(this.getEditableText(), xOffset);
                            }
                            else {
                                // Multi-line: x within the content, plus scroll, is a vertical
                                // layout position that picks the column. postY then picks the
                                // offset within it, and x becomes the drag axis.
                                int tempX = (int)(eventX + scrollX - getCompoundPaddingLeft());
                                int tempLine = this.getLayout().getLineForVertical(tempX);
                                xOffset = this.getLayout().getOffsetForHorizontal(tempLine, postY);
                                this.lastTouchPos = eventX;
                                this.lastScrollPos = scrollX;
                                Selection.setSelection(this.getEditableText(), xOffset);
                            }

                            postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                            this.isLongPressPending = false;
                        }
                    }
                    else if(action == MotionEvent.ACTION_MOVE) {
                        float dif;
                        if (isSingleLine) {
                            // Dragging scrolls against the finger from the scroll at down time,
                            // clamped to 0..maxY, where maxY is the full text width less the
                            // content height. Example: down at y 300 with scroll 50, then move to
                            // 260: dif 40, target 90, so scrollTo(0, 90) if maxY is at least 90. A
                            // target above a negative maxY leaves the scroll unchanged.
                            dif = this.lastTouchPos - eventY;
                            int tempX = (int)dif + this.lastScrollPos;
                            int maxY = (int)Layout.getDesiredWidth(this.getText(), this.getPaint()) - this.getMeasuredHeight() + this.getCompoundPaddingTop() + this.getCompoundPaddingBottom();

                            if (tempX < 0) {
                                this.scrollTo(0, 0);
                            }
                            else if (tempX <= maxY) {
                                this.scrollTo(0, tempX);
                            }
                            else {
                                if (maxY >= 0) {
                                    this.scrollTo(0, maxY);
                                }
                            }
                        }
                        else {
                            // The same clamp applies horizontally. The limit is the layout's total
                            // height, meaning all columns, less the visible content width.
                            dif = this.lastTouchPos - eventX;
                            int width = this.getMeasuredWidth() - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight();
                            int tempX = (int)dif + this.lastScrollPos;

                            int maxX = layout.getHeight() - width;
                            if (tempX < 0) {
                                this.scrollTo(0, 0);
                            }
                            else if ( tempX <= maxX) {
                                this.scrollTo(tempX, 0);
                            }
                            else {
                                if (maxX >= 0) {
                                    this.scrollTo(maxX, 0);
                                }
                            }
                        }

                        // ある程度動いたら長押しを取り消す
                        if (Math.abs(dif) >= 10) {
                            // dif is measured from the down position rather than the previous
                            // move, so the long press is cancelled once the finger is 10 px or
                            // more away in either direction along the drag axis.
                            removeCallbacks(longPressRunnable);
                        }

                    }
                    else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                        removeCallbacks(longPressRunnable);
                    }

                    // Every action that reaches this point counts as handled, including a down
                    // outside the content.
                    handled = true;
                }
                // On a release that did not scroll, the soft keyboard is requested. If the touch
                // changed the selection, a SelectionResultReceiver carries the new bounds, and
                // when showSoftInput returns true the selection is put back to its pre-touch
                // values.
                if(editable instanceof Editable && this.onCheckIsTextEditor() && action == MotionEvent.ACTION_UP && this.isFocused() && ! scrolled)
                {
                    InputMethodManager mgr = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    int realSelStart = Selection.getSelectionStart(editable);
                    int realSelEnd = Selection.getSelectionEnd(editable);
                    SelectionResultReceiver resultReceiver = null;

                    if(realSelStart != selectionStart || realSelEnd != selectionEnd)
                    {
                        resultReceiver = new SelectionResultReceiver(this);
                        resultReceiver.selectionStart = realSelStart;
                        resultReceiver.selectionEnd = realSelEnd;
                    }
                    if(mgr.showSoftInput(this, 0, resultReceiver) && resultReceiver != null)
                    {
                        Selection.setSelection((Spannable)editable, selectionStart, selectionEnd);
                        handled = true;
                    }
                }
                if(handled)
                    return true;
            }
            // Events not handled above still report true.
            wantsToTakeFocus = true;
        }
        return wantsToTakeFocus;
    }

}
