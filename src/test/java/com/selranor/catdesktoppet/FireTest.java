/*
 * Drives the fire butterfly feature from its settings page to its effect screen. Choices made on
 * the container page land in static Constants fields, and FireActivity reads those when it starts.
 * Touches are dispatched straight to the activity's SurfaceView. The particle effects they create
 * are read by reflection, and the main looper's clock decides when a burst ends and its effect is
 * dropped.
 */
package com.selranor.catdesktoppet;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.activity.FireActivity;
import com.selranor.catdesktoppet.activity.LauncherActivity;
import com.selranor.catdesktoppet.constants.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

/**
 * The fire butterfly settings and the fire screen (libGDX stand-in: frames on the main looper).
 */
public class FireTest extends AppTest {

    /** The effects MyFireGame keeps for drawing (private: read by reflection). */
    private static List<?> effects(FireActivity fire) {
        // Two reflective hops: the activity's listener field, then its particleEffectArrayList.
        // Renaming either one breaks these tests at run time, not at compile time.
        return getField(getField(fire, "listener"), "particleEffectArrayList");
    }

    private static SurfaceView surface(Activity activity) {
        // Relies on the fire view being the first child of the content frame.
        return (SurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A drag on the fire view: down, a move to each point, up. */
    private static void drag(SurfaceView view, int[]... points) {
        // All events share one timestamp; only the action and the coordinates differ.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        // The first point gets a MOVE as well, so a drag through n points sends n moves, and the
        // UP goes back at the first point.
        for (int[] p : points) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, p[0], p[1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, points[0][0], points[0][1], 0));
    }

    @Test
    public void blueKeptFireFollowsTheDragAndBackGoesToLauncher() throws Exception {
        // These values are set on purpose so the page can be seen resetting them when it opens.
        Constants.isFireKeep = true;
        Constants.fireType = 1012;
        ARouter.getInstance().build("/pet/fragmentContainer").withInt("type", 1006).navigation();
        Activity container = launch(nextStarted());
        // Opening the settings page turned keep off and set the type to 1009.
        assertFalse(Constants.isFireKeep);
        assertEquals(1009, Constants.fireType);

        // The switch is the second child of the keep row.
        ViewGroup keep = container.findViewById(R.id.switch_keep_fire);
        ((Switch) keep.getChildAt(1)).performClick();
        container.findViewById(R.id.radio1).performClick();
        assertTrue(Constants.isFireKeep);
        // Tapping radio1 changed the type to 1010, and the switch turned keep on.
        assertEquals(1010, Constants.fireType);
        container.findViewById(R.id.go_cat_effect).performClick();
        Intent started = nextStarted();
        assertEquals(FireActivity.class.getName(), started.getComponent().getClassName());
        // Going to the effect also finishes the container.
        assertTrue(container.isFinishing());

        FireActivity fire = launch(started);
        SurfaceView view = surface(fire);
        // Two points give two moves and so two effects; the second effect sits at the last point.
        drag(view, new int[]{100, 200}, new int[]{120, 260});
        List<?> list = effects(fire);
        assertEquals(2, list.size());
        assertEquals(120f, getField(list.get(1), "x"), 0f);
        // The effect's y runs opposite to the touch y, so it equals the view height minus 260.
        assertEquals(view.getHeight() - 260f, getField(list.get(1), "y"), 0f);
        // blue_butterfly_keep.p repeats: the effects outlive one burst (1 s)
        idle(3000);
        // Both effects are still there after 3 s of looper time.
        assertEquals(2, effects(fire).size());

        // Back does more than finish: it also starts the launcher activity.
        fire.onBackPressed();
        assertTrue(fire.isFinishing());
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void finishedEffectsAreDropped() {
        // without keep, a burst of blue_butterfly.p ends after its second
        Constants.isFireKeep = false;
        // After 500 ms the single effect is still there, and by 1100 ms in total it has been
        // removed.
        Constants.fireType = 1010;
        FireActivity fire = Robolectric.setupActivity(FireActivity.class);
        drag(surface(fire), new int[]{50, 50});
        idle(500);
        assertEquals(1, effects(fire).size());
        idle(600);
        assertEquals(0, effects(fire).size());

        // a type outside 1009..1012 loads no file: the pool hands out empty effects, gone at once
        Constants.fireType = 0;
        // With type 0, the effect exists right after the touch and is gone within 20 ms of looper
        // time.
        fire = Robolectric.setupActivity(FireActivity.class);
        drag(surface(fire), new int[]{50, 50});
        assertEquals(1, effects(fire).size());
        idle(20);
        assertEquals(0, effects(fire).size());
    }
}
