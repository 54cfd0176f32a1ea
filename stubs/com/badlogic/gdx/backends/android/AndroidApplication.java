package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for libGDX's Android backend (libGDX is an engine and is not rebuilt: its backend needs
 * native libraries and OpenGL that this host lacks). An Activity whose initialize() shows a plain
 * SurfaceView, fills Gdx.files (the app's assets), Gdx.graphics, Gdx.input and a Gdx.gl that draws
 * nothing, calls create(), and then, while the activity is resumed, render() about 60 times a
 * second on the main thread. resize() follows the view's size; touches on the view go to the input
 * processor (touchDown, touchDragged, touchUp, in view coordinates with y from the top edge), and
 * pause(), resume() and dispose() follow the activity.
 */
public class AndroidApplication extends Activity {
    private static final long FRAME_MILLIS = 16;

    protected AndroidGraphics graphics;
    private ApplicationListener listener;
    private InputProcessor inputProcessor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running = false;
    private boolean wasPaused = false;
    private long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            graphics.deltaTime = (now - lastFrameTime) / 1000f;
            lastFrameTime = now;
            listener.render();
            if (running) {
                handler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        SurfaceView view = new SurfaceView(this);
        graphics = new AndroidGraphics(view);
        Gdx.files = path -> new FileHandle(getAssets(), path);
        Gdx.graphics = graphics;
        Gdx.input = processor -> inputProcessor = processor;
        Gdx.gl = new GL20() {
            @Override
            public void glClear(int mask) {
            }

            @Override
            public void glClearColor(float red, float green, float blue, float alpha) {
            }
        };
        view.setOnTouchListener((v, event) -> onViewTouch(event));
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                listener.resize(right - left, bottom - top);
            }
        });
        setContentView(view);
        listener.create();
    }

    /**
     * Hands a touch on the drawing view to the input processor, one call per pointer concerned.
     */
    private boolean onViewTouch(MotionEvent event) {
        if (inputProcessor == null) {
            return true;
        }
        int index = event.getActionIndex();
        int x = (int) event.getX(index);
        int y = (int) event.getY(index);
        int pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                inputProcessor.touchDown(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    inputProcessor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                inputProcessor.touchUp(x, y, pointer, 0);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) {
            return;
        }
        if (wasPaused) {
            listener.resume();
            wasPaused = false;
        }
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    protected void onPause() {
        if (listener != null) {
            running = false;
            handler.removeCallbacks(frame);
            listener.pause();
            wasPaused = true;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            running = false;
            handler.removeCallbacks(frame);
            listener.dispose();
        }
        super.onDestroy();
    }
}
