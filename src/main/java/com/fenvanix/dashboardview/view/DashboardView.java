/*
 * Draws a gauge whose scale runs 270 degrees clockwise from the lower left to the lower right,
 * leaving a gap at the bottom. The constructor reads the styled attributes once and normalises the
 * range and the labels, and setPercent only stores a value and schedules a redraw. onDraw works
 * out all geometry from the current size and paints its layers in a fixed order: optional
 * background disc, track, gradient progress, ticks with labels, pointer with hub, then the value
 * and caption. All layers share one Paint, so each step sets the style, colour and stroke it
 * relies on.
 */
package com.fenvanix.dashboardview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenvanix.dashboardview.R;

/**
 * 仪表盘：270 度的刻度圆弧和刻度文字，从起始值到当前值的渐变进度弧，指向当前值的指针，
 * 中心下方显示数值和单位，再下方显示 android:text 的说明文字。
 * 属性来自 R.styleable.DashboardView，没有设置的用默认值。
 */
public class DashboardView extends View {

    /**
     * Canvas angles run clockwise from the positive x axis with y pointing down, so 135 is the
     * lower left, and 135 + 270 = 405, which is 45, the lower right.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    /**
     * 相邻两个刻度文字之间的小刻度数
     */
    private static final int MINOR_TICKS = 5;

    /**
     * The constructor guarantees maxNumber > startNumber, so the span that onDraw divides by is
     * never zero.
     */
    private int startNumber;
    private int maxNumber;
    /**
     * Labels are spread evenly over the sweep. After the constructor this holds at least two
     * entries, so the tick loop always has at least one section.
     */
    private CharSequence[] tikeStrArray;
    private int backgroundColor;
    private int centerCircleColor;
    private int progressColor;
    private int startProgressColor;
    private int endProgressColor;
    private int textColor;
    private int tikeStrColor;
    private float tikeStrSize;
    private float textSize;
    private float progressStrokeWidth;
    private float padding;
    private String unit;
    private String text;
    private final int pointerColor;

    /**
     * Raw current value, never clamped. The arc and pointer clamp it, while the text shows it as
     * set. It starts at startNumber.
     */
    private int value;
    /**
     * Shared by every layer in onDraw, so style, colour, stroke, shader and text settings carry
     * over from one layer to the next.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashboardView, defStyleAttr, 0);
        startNumber = a.getInt(R.styleable.DashboardView_startNumber, 0);
        maxNumber = a.getInt(R.styleable.DashboardView_maxNumber, 100);
        tikeStrArray = a.getTextArray(R.styleable.DashboardView_tikeStrArray);
        backgroundColor = a.getColor(R.styleable.DashboardView_backgroundColor, Color.TRANSPARENT);
        centerCircleColor = a.getColor(R.styleable.DashboardView_centerCircleColor, color(R.color.insideCircle));
        progressColor = a.getColor(R.styleable.DashboardView_progressColor, color(R.color.series_not_end));
        startProgressColor = a.getColor(R.styleable.DashboardView_startProgressColor, color(R.color.GREEN));
        endProgressColor = a.getColor(R.styleable.DashboardView_endProgressColor, color(R.color.RED));
        textColor = a.getColor(R.styleable.DashboardView_textColor, color(R.color.textColor));
        tikeStrColor = a.getColor(R.styleable.DashboardView_tikeStrColor, color(R.color.slategray));
        tikeStrSize = a.getDimension(R.styleable.DashboardView_tikeStrSize, sp(11));
        textSize = a.getDimension(R.styleable.DashboardView_android_textSize, sp(22));
        progressStrokeWidth = a.getDimension(R.styleable.DashboardView_progressStrokeWidth, dp(10));
        padding = a.getDimension(R.styleable.DashboardView_padding, dp(8));
        unit = a.getString(R.styleable.DashboardView_unit);
        text = a.getString(R.styleable.DashboardView_android_text);
        a.recycle();
        pointerColor = color(R.color.PointerColor);
        // Keeps the span positive: startNumber 50 with maxNumber 20 becomes a range of 50 to 150.
        if (maxNumber <= startNumber) maxNumber = startNumber + 100;
        if (tikeStrArray == null || tikeStrArray.length < 2) {
            // 默认 10 等分的刻度文字
            tikeStrArray = new CharSequence[11];
            for (int i = 0; i <= 10; i++) {
                // Multiplying before the integer division keeps precision: start 0, max 250 and i
                // = 3 give 750 / 10 = 75.
                tikeStrArray[i] = String.valueOf(startNumber + (maxNumber - startNumber) * i / 10);
            }
        }
        // An empty unit makes value + unit print only the number instead of the text null.
        if (unit == null) unit = "";
        value = startNumber;
    }

    /**
     * 设置当前值（刻度上的数值，超出起止范围时指针停在两端，文字照常显示）
     */
    public void setPercent(int percent) {
        value = percent;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize returns the spec size for EXACTLY, the smaller of 200dp and the spec size
        // for AT_MOST, and 200dp when UNSPECIFIED.
        int defaultSize = (int) dp(200);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the arc, so half its width is subtracted to keep it inside the
        // padding. A 400 x 300 px view with 16 px padding and a 20 px stroke gives 150 - 16 - 10 =
        // 124.
        float radius = Math.min(getWidth(), getHeight()) / 2f - padding - progressStrokeWidth / 2;
        if (radius <= 0) return;

        if (backgroundColor != Color.TRANSPARENT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backgroundColor);
            canvas.drawCircle(cx, cy, radius + progressStrokeWidth / 2, paint);
        }

        // 底色圆弧和进度圆弧
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(progressColor);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, paint);
        // With a range of 0..100, value 40 gives 0.4 and a 108 degree progress arc. Value 130
        // clamps to 1 and -5 to 0, which also holds the pointer at the ends.
        float fraction = Math.max(0f, Math.min(1f, (value - startNumber) / (float) (maxNumber - startNumber)));
        if (fraction > 0) {
            // Sweep gradient positions are fractions of a full turn from the positive x axis.
            // Position 270 / 360 = 0.75 puts the end colour at the gauge's end, and the rotation
            // below moves position 0 to the start angle. The gradient spans the whole scale, so
            // the colour at the progress tip follows the value.
            SweepGradient gradient = new SweepGradient(cx, cy,
                    new int[]{startProgressColor, endProgressColor}, new float[]{0, SWEEP_ANGLE / 360f});
            Matrix rotate = new Matrix();
            rotate.setRotate(START_ANGLE, cx, cy);
            gradient.setLocalMatrix(rotate);
            paint.setShader(gradient);
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * fraction, false, paint);
            paint.setShader(null);
        }

        // 刻度和刻度文字
        paint.setColor(tikeStrColor);
        paint.setTextSize(tikeStrSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float tickOuter = radius - progressStrokeWidth / 2 - dp(2);
        int sections = (tikeStrArray.length - 1) * MINOR_TICKS;
        for (int i = 0; i <= sections; i++) {
            // SWEEP_ANGLE is a float, so this division is not truncated: i = 25 of 50 sections
            // gives 135 + 135 = 270 degrees, straight up.
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / sections);
            boolean major = i % MINOR_TICKS == 0;
            float tickInner = tickOuter - (major ? dp(10) : dp(5));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(major ? dp(2) : dp(1));
            canvas.drawLine(cx + (float) Math.cos(angle) * tickOuter, cy + (float) Math.sin(angle) * tickOuter,
                    cx + (float) Math.cos(angle) * tickInner, cy + (float) Math.sin(angle) * tickInner, paint);
            if (major) {
                float textRadius = tickInner - tikeStrSize;
                paint.setStyle(Paint.Style.FILL);
                // Adding a third of the text size lowers the baseline so each label sits roughly
                // centred on its point.
                canvas.drawText(tikeStrArray[i / MINOR_TICKS].toString(),
                        cx + (float) Math.cos(angle) * textRadius,
                        cy + (float) Math.sin(angle) * textRadius + tikeStrSize / 3, paint);
            }
        }

        // 指针
        double pointerAngle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
        // Labels are centred at tickOuter - 10dp - tikeStrSize, so the tip ends 2dp plus one text
        // size inside them.
        float pointerLength = tickOuter - dp(12) - tikeStrSize * 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dp(3));
        paint.setColor(pointerColor);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(pointerAngle) * pointerLength,
                cy + (float) Math.sin(pointerAngle) * pointerLength, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerCircleColor);
        canvas.drawCircle(cx, cy, dp(8), paint);
        paint.setColor(pointerColor);
        canvas.drawCircle(cx, cy, dp(4), paint);

        // 数值和单位，下面是说明文字
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The value sits 0.45 radius below the centre, in the gap at the bottom of the arc. Text
        // alignment is still CENTER from the tick step.
        float valueBaseline = cy + radius * 0.45f;
        canvas.drawText(value + unit, cx, valueBaseline, paint);
        if (text != null) {
            paint.setTextSize(tikeStrSize);
            canvas.drawText(text, cx, valueBaseline + tikeStrSize * 1.6f, paint);
        }
    }

    private int color(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
