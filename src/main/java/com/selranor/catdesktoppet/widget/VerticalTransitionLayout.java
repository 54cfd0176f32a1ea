/*
 * Vertical variant: it passes defaults of 14sp, its own colour and two lines, and moves text up or
 * down.
 */
package com.selranor.catdesktoppet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 竖直切换的文字：旧文字向上移出并淡出，新文字从下方移入并淡入。
 */
public class VerticalTransitionLayout extends TransitionTextLayout {

    public VerticalTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 14, "#616161", 2);
    }

    @Override
    void move(TextView view, float fraction) {
        // Shifts by the full layout height per unit of fraction. For example, height 60 and
        // fraction 0.25 move the text 15 px down.
        view.setTranslationY(fraction * getHeight());
    }
}
