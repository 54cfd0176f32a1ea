/*
 * Stacks two centred TextViews in a FrameLayout and cross-fades between them while sliding them
 * along the axis that the subclass's move picks. A caller stores the coming text with
 * saveNextPosition, drives duringAnimation with progress from 0 to 1, then calls onAnimationEnd.
 * That call copies the text into the first view and puts both views back at rest. firstInit sets
 * text with no animation at all. currentPosition and nextPosition are used only to choose the
 * slide direction.
 */
package com.selranor.catdesktoppet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 切换的文字：旧文字移出并淡出，新文字移入并淡入；子类决定移动的方向。
 * The first TextView always holds the shown text; the second one only carries the next text
 * during a transition. android:textSize and android:textColor of the layout set both views.
 */
abstract class TransitionTextLayout extends FrameLayout {

    private final TextView currentView;
    private final TextView nextView;
    private int currentPosition = 0;
    private int nextPosition = 0;
    /**
     * Null while no transition is pending, and onAnimationEnd then does nothing.
     */
    private String nextText;

    /**
     * Subclasses pass a default size in sp, a colour string for Color.parseColor and a line limit;
     * layout attributes override the first two.
     */
    TransitionTextLayout(Context context, AttributeSet attrs, int defaultSp, String defaultColor, int maxLines) {
        super(context, attrs);
        // The ids must be in ascending order: textSize (0x01010095) before textColor (0x01010098).
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        // Without the attribute, the default sp size is converted to pixels with the display
        // metrics, so both paths give a pixel size.
        float textSize = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultSp,
                getResources().getDisplayMetrics()));
        int textColor = a.getColor(1, Color.parseColor(defaultColor));
        a.recycle();
        currentView = createTextView(textSize, textColor, maxLines);
        nextView = createTextView(textSize, textColor, maxLines);
        // The second view starts invisible, so before any transition only the first view's text
        // shows.
        nextView.setAlpha(0);
        addView(currentView);
        addView(nextView);
    }

    private TextView createTextView(float textSize, int textColor, int maxLines) {
        TextView textView = new TextView(getContext());
        // The size is already in pixels, so COMPLEX_UNIT_PX prevents a second sp scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        textView.setMaxLines(maxLines);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return textView;
    }

    /**
     * 无动画直接显示文字
     */
    public void firstInit(String text) {
        currentView.setText(text);
        // Clears any translation left over from an earlier animation.
        move(currentView, 0);
        currentView.setAlpha(1);
        nextView.setAlpha(0);
    }

    /**
     * 记下将要显示的位置和文字，动画过程中显示在第二个 TextView 上
     */
    public void saveNextPosition(int position, String text) {
        nextPosition = position;
        nextText = text;
        nextView.setText(text);
    }

    /**
     * @param progress 0..1，向后翻时旧文字向前移出、新文字从后面移入，向前翻时相反
     */
    public void duringAnimation(float progress) {
        // Equal positions count as forward. For example, going forward at progress 0.25, the old
        // text sits at -0.25 of the distance with alpha 0.75 and the new text at +0.75 with alpha
        // 0.25. Both reach their end points at 1.
        int direction = nextPosition >= currentPosition ? 1 : -1;
        move(currentView, -direction * progress);
        currentView.setAlpha(1 - progress);
        move(nextView, direction * (1 - progress));
        nextView.setAlpha(progress);
    }

    /**
     * 把文字移开 fraction 个切换距离（负数向左或向上）
     */
    abstract void move(TextView view, float fraction);

    /**
     * 动画结束，停在新文字上
     */
    public void onAnimationEnd() {
        if (nextText != null) {
            // The new text moves to the first view and the second is hidden again, which restores
            // the resting state. Updating currentPosition makes the next transition's direction
            // compare against this text. Clearing nextText makes a repeated call a no-op.
            firstInit(nextText);
            currentPosition = nextPosition;
            nextText = null;
        }
    }
}
