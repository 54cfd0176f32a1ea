/*
 * Shows text as an LED dot matrix. renderText draws the string without anti-aliasing into a bitmap
 * LED_ROWS pixels high and copies its pixels into an array, and onDraw turns each pixel into one
 * dot, lit when its alpha passes a threshold. setText must rerender, relayout and redraw, because
 * the measured width follows the column count. After release, or for empty text, the array is null
 * and nothing is drawn.
 */
package com.selranor.catdesktoppet.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * LED 点阵文字：把文字画到一张 16 像素高的单色小图上，每个像素画成一个圆点，
 * 亮的点用 LED 颜色，灭的点用暗灰色。宽度按整段文字的点数计算，放进 HorizontalScrollView 里可以整体移动。
 */
public class EZLedView extends View {

    /**
     * 点阵的行数，也是文字小图的高度（像素）
     */
    private static final int LED_ROWS = 16;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int ledColor = Color.GREEN;
    private final int offColor = Color.parseColor("#262626");
    private String text = "";
    /**
     * 文字小图，release() 时回收
     */
    private Bitmap textBitmap;
    /**
     * 小图的像素，onDraw 每帧读取
     */
    private int[] pixels;
    /**
     * Bitmap width in pixels, and also the row stride of pixels: dot (row, col) reads pixels[row *
     * columns + col].
     */
    private int columns = 0;

    public EZLedView(Context context) {
        this(context, null);
    }

    public EZLedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public void setLedColor(int color) {
        ledColor = color;
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        renderText();
        requestLayout();
        invalidate();
    }

    /**
     * 用不抗锯齿的画笔把文字画进 LED_ROWS 高的小图，亮/灭由像素的透明度决定
     */
    private void renderText() {
        release();
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(false);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(LED_ROWS);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float fontHeight = metrics.descent - metrics.ascent;
        if (fontHeight > 0) {
            // Scales the size so the ascent-to-descent height equals LED_ROWS. If size 16 measures
            // 20 px tall, the new size is 256 / 20 = 12.8.
            textPaint.setTextSize(LED_ROWS * LED_ROWS / fontHeight);
            metrics = textPaint.getFontMetrics();
        }
        columns = (int) Math.ceil(textPaint.measureText(text));
        // Empty text measures 0, so no bitmap is made and pixels stays null from release.
        if (columns <= 0) {
            columns = 0;
            return;
        }
        textBitmap = Bitmap.createBitmap(columns, LED_ROWS, Bitmap.Config.ARGB_8888);
        // A baseline at -ascent puts the top of the ascent on row 0.
        new Canvas(textBitmap).drawText(text, 0, -metrics.ascent, textPaint);
        pixels = new int[columns * LED_ROWS];
        textBitmap.getPixels(pixels, 0, columns, 0, 0, columns, LED_ROWS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unspecified height, as inside a vertical scroll parent, gets 16 rows of 12dp =
            // 192dp. Any other mode takes the spec size as it is.
            height = (int) (LED_ROWS * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        // 宽度放下整段文字的点，不受父布局宽度限制
        setMeasuredDimension((int) Math.ceil(columns * dotSpacing(height)), height);
    }

    private float dotSpacing(int height) {
        // Dots are square cells: a 192 px height gives 12 px per dot, so 100 columns measure 1200
        // px wide.
        return height / (float) LED_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pixels == null || getHeight() <= 0) return;
        float spacing = dotSpacing(getHeight());
        // At 12 px spacing the radius is 5.04, which leaves about 2 px between neighbouring dots.
        float radius = spacing * 0.42f;
        // 只画可见区域内的列，长文字的视图可能比屏幕宽很多
        Rect clip = canvas.getClipBounds();
        // Clip bounds are in view coordinates: clip.left 600 at 12 px spacing makes drawing start
        // at column 50.
        int firstCol = Math.max(0, (int) (clip.left / spacing));
        int lastCol = Math.min(columns - 1, (int) (clip.right / spacing));
        for (int row = 0; row < LED_ROWS; row++) {
            float cy = row * spacing + spacing / 2;
            for (int col = firstCol; col <= lastCol; col++) {
                boolean lit = Color.alpha(pixels[row * columns + col]) > 0x80;
                dotPaint.setColor(lit ? ledColor : offColor);
                canvas.drawCircle(col * spacing + spacing / 2, cy, radius, dotPaint);
            }
        }
    }

    /**
     * 回收文字小图
     */
    public void release() {
        if (textBitmap != null && !textBitmap.isRecycled()) {
            textBitmap.recycle();
        }
        textBitmap = null;
        pixels = null;
    }
}
