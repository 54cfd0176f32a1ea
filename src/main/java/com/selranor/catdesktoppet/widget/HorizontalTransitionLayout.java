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
 * 水平切换的文字：旧文字向一侧移出并淡出，新文字从另一侧移入并淡入。
 * The first TextView always holds the shown text; the second one only carries the next text
 * during a transition. android:textSize and android:textColor of the layout set both views.
 */
public class HorizontalTransitionLayout extends FrameLayout {

    private final TextView currentView;
    private final TextView nextView;
    private int currentPosition = 0;
    private int nextPosition = 0;
    private String nextText;

    public HorizontalTransitionLayout(Context context) {
        this(context, null);
    }

    public HorizontalTransitionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTransitionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The ids must be in ascending order: textSize (0x01010095) before textColor (0x01010098).
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        float textSize = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
        int textColor = a.getColor(1, Color.parseColor("#212121"));
        a.recycle();
        currentView = createTextView(textSize, textColor);
        nextView = createTextView(textSize, textColor);
        nextView.setAlpha(0);
        addView(currentView);
        addView(nextView);
    }

    private TextView createTextView(float textSize, int textColor) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return textView;
    }

    /**
     * 无动画直接显示文字
     */
    public void firstInit(String text) {
        currentView.setText(text);
        currentView.setTranslationX(0);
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
     * @param progress 0..1，向后翻时旧文字向左移出、新文字从右移入，向前翻时相反
     */
    public void duringAnimation(float progress) {
        int direction = nextPosition >= currentPosition ? 1 : -1;
        float distance = getWidth() / 2f;
        currentView.setTranslationX(-direction * distance * progress);
        currentView.setAlpha(1 - progress);
        nextView.setTranslationX(direction * distance * (1 - progress));
        nextView.setAlpha(progress);
    }

    /**
     * 动画结束，停在新文字上
     */
    public void onAnimationEnd() {
        if (nextText != null) {
            firstInit(nextText);
            currentPosition = nextPosition;
            nextText = null;
        }
    }
}
