/*
 * Shared Robolectric base for the app's tests. Its helpers start activities from intents, read the
 * starts the app queued, advance the main looper's clock and read the latest toast, so subclasses
 * drive screens without real system calls.
 */
package com.selranor.catdesktoppet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test gets a new PetApplication (so ARouter is initialised as the
 * app does it), and ARouter's static state is dropped after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetRouter() {
        // ARouter's destroy acts only in debug mode, hence openDebug first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the app asked the system to start next, or null. */
    protected Intent nextStarted() {
        // Each call removes the intent it returns, so the next call yields the following start.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity named by the intent, as the system would. */
    protected <T extends Activity> T launch(Intent intent) throws Exception {
        // Unchecked cast: if the caller's expected type differs from the named class, a
        // ClassCastException appears where the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected void idle(long millis) {
        // Advances the looper's simulated clock and runs every task due by then; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected String lastToast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }
}
