/*
 * Paints hue and shade gradients and reports each touched colour to subscribers, but never keeps a
 * current colour of its own.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour picker library's picker view: a field of colours, hue across
 * (0 to 360 degrees from left to right) and, down the view, white to the full colour in the top
 * half and the full colour to black in the bottom half. A touch takes the colour under the finger
 * and tells every subscribed observer (fromUser true).
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint huePaint = new Paint();
    private final Paint whitePaint = new Paint();
    private final Paint blackPaint = new Paint();

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    /**
     * Tells the observers the starting colour, as not picked by the user.
     */
    public void setInitialColor(int color) {
        // This only notifies observers. Unlike the library's picker, it stores nothing and moves
        // no selector, so the view keeps drawing the same field.
        notifyObservers(color, false);
    }

    /**
     * The colour drawn at (x, y): the same HSV mix the gradients in onDraw paint.
     */
    private int colorAt(float x, float y) {
        float fx = Math.max(0f, Math.min(1f, x / getWidth()));
        float fy = Math.max(0f, Math.min(1f, y / getHeight()));
        float saturation = fy < 0.5f ? fy * 2 : 1f;
        float value = fy < 0.5f ? 1f : 1f - (fy - 0.5f) * 2;
        return Color.HSVToColor(new float[]{fx * 360f, saturation, value});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        whitePaint.setShader(new LinearGradient(0, 0, 0, h / 2f, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        blackPaint.setShader(new LinearGradient(0, h / 2f, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, huePaint);
        canvas.drawRect(0, 0, w, h / 2f, whitePaint);
        canvas.drawRect(0, h / 2f, w, h, blackPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (getWidth() > 0 && getHeight() > 0) {
                    notifyObservers(colorAt(event.getX(), event.getY()), true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifyObservers(int color, boolean fromUser) {
        for (ColorObserver observer : observers) {
            observer.onColor(color, fromUser, true);
        }
    }
}
