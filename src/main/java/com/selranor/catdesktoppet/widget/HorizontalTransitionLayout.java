/*
 * Horizontal variant: it passes a 20sp size, its own default colour and a one-line limit to the
 * base, and moves text sideways.
 */
package com.selranor.catdesktoppet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 水平切换的文字：旧文字向一侧移出并淡出，新文字从另一侧移入并淡入。
 */
public class HorizontalTransitionLayout extends TransitionTextLayout {

    public HorizontalTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 20, "#212121", 1);
    }

    @Override
    void move(TextView view, float fraction) {
        // A fraction of plus or minus 1 shifts the text by half the layout width. For example,
        // width 400 and fraction -0.5 give -100 px.
        view.setTranslationX(fraction * getWidth() / 2f);
    }
}
