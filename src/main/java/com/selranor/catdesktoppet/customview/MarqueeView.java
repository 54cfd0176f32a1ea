/*
 * Scrolls one line of text leftward. A self-reposting Runnable runs every 16 ms on the view's
 * handler, moves textX and redraws, and onDraw paints the text at textX on a vertically centred
 * baseline. setContent resets the position and restarts the loop, and detaching stops it. The text
 * size follows the height set in onSizeChanged.
 */
package com.selranor.catdesktoppet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 滚动字幕：内容从右边缘进入，向左移出后再从右边缘开始，一直重复。
 * setContent() 设置内容并开始滚动；文字大小随控件高度。
 */
public class MarqueeView extends View {

    /**
     * 每帧间隔（毫秒）
     */
    private static final long FRAME_DELAY = 16;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    /**
     * 设置页进度条的值，每帧移动 (speed + 1) dp
     */
    private int speed = 5;
    /**
     * 文字左边缘的位置，NaN 表示还没开始，下一帧放到右边缘
     */
    private float textX = Float.NaN;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollStep();
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSpeed(int speed) {
        // Negative speeds become 0, which still moves 1dp per frame. Speed 5 moves 6dp every 16
        // ms, about 375dp per second.
        this.speed = Math.max(0, speed);
    }

    /**
     * 设置内容，从右边缘开始滚动
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        textX = Float.NaN;
        // Removing the task first keeps repeated calls from running two loops at double speed.
        removeCallbacks(scrollTask);
        post(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 50 px tall view gets 30 px text.
        textPaint.setTextSize(h * 0.6f);
    }

    private void scrollStep() {
        // Before layout the width is 0 and textX stays NaN, so nothing is drawn.
        if (getWidth() == 0) return;
        float textWidth = textPaint.measureText(content);
        // Restarts once the text's right edge passes the left edge. In a 1080 px view with 400 px
        // of text, it starts at 1080 and restarts after textX drops below -400.
        if (Float.isNaN(textX) || textX < -textWidth) {
            textX = getWidth();
        } else {
            textX -= (speed + 1) * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Float.isNaN(textX) || content.isEmpty()) return;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // 文字竖直居中
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(content, textX, baseline, textPaint);
    }
}
