/*
 * Animates falling digit columns. onSizeChanged builds one random digit array per column, longer
 * than the visible rows, with a staggered head row for each. After startRain, a Runnable reposts
 * itself every 50 ms to advance every head, swap one random digit per column and redraw. onDraw
 * paints each column's trail upward from its head with fading alpha. Until the first size change
 * heads is null, so stepping and drawing do nothing, and detaching stops the loop.
 */
package com.selranor.catdesktoppet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * 数字雨：一列列随机数字从上往下落，画在控件背景之上。startRain() 之后每帧下落一次。
 */
public class NumberRain extends View {

    /**
     * 每帧间隔（毫秒）
     */
    private static final long FRAME_DELAY = 50;
    /**
     * 每列拖尾的数字个数
     */
    private static final int TRAIL_LENGTH = 12;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private int textColor = Color.GREEN;
    /**
     * Used for both the column width and the row height.
     */
    private float charHeight;
    /**
     * 每列最下面那个数字所在的行（可以为负，表示还没落进屏幕）
     */
    private int[] heads;
    /**
     * Each column holds rows + TRAIL_LENGTH digits, so a head can run past the bottom until its
     * whole trail has left.
     */
    private char[][] digits;

    private final Runnable rainTask = new Runnable() {
        @Override
        public void run() {
            step();
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public NumberRain(Context context) {
        this(context, null);
    }

    public NumberRain(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTypeface(android.graphics.Typeface.MONOSPACE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        charHeight = textPaint.getTextSize() * 1.1f;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /**
     * 开始下雨
     */
    public void startRain() {
        removeCallbacks(rainTask);
        post(rainTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rainTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 1080 px width with 35.2 px cells gives 30 columns. At least one column and one row
        // always exist.
        int columns = Math.max(1, (int) (w / charHeight));
        int rows = Math.max(1, (int) (h / charHeight));
        heads = new int[columns];
        digits = new char[columns][rows + TRAIL_LENGTH];
        for (int i = 0; i < columns; i++) {
            // Heads start between -rows and 0, so the columns enter at different times.
            heads[i] = -random.nextInt(rows + 1);
            for (int j = 0; j < digits[i].length; j++) {
                digits[i][j] = randomDigit();
            }
        }
    }

    private char randomDigit() {
        return (char) ('0' + random.nextInt(10));
    }

    /**
     * 每列下落一行，拖尾整个落出屏幕的列从顶上重新开始；每列随机换掉一个数字
     */
    private void step() {
        if (heads == null) return;
        for (int i = 0; i < heads.length; i++) {
            heads[i]++;
            // By the time a head reaches the array length, the last drawn frame had its trail's
            // top at row rows, past the last full row. The restart falls between -(length / 2) and
            // 0, for example -21..0 for length 42.
            if (heads[i] >= digits[i].length) {
                heads[i] = -random.nextInt(digits[i].length / 2 + 1);
            }
            digits[i][random.nextInt(digits[i].length)] = randomDigit();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (heads == null) return;
        for (int i = 0; i < heads.length; i++) {
            float x = i * charHeight + charHeight / 2;
            // 从列头往上画拖尾，越往上越淡
            for (int k = 0; k < TRAIL_LENGTH; k++) {
                int row = heads[i] - k;
                if (row < 0) break;
                if (row >= digits[i].length) continue;
                textPaint.setColor(textColor);
                // setColor above resets alpha, so alpha is applied after it. k = 0 gets full
                // alpha, and k = 11 gets 255 * 1 / 12 = 21.
                textPaint.setAlpha(Color.alpha(textColor) * (TRAIL_LENGTH - k) / TRAIL_LENGTH);
                // Row r has its baseline at (r + 1) cells, so row 0 fills the top band.
                canvas.drawText(String.valueOf(digits[i][row]), x, (row + 1) * charHeight, textPaint);
            }
        }
    }
}
