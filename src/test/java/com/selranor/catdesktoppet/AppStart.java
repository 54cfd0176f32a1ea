/*
 * Robolectric run with native graphics that follows the chain of activities the app starts, up to
 * five. Each activity is built from the intent the previous one queued. The main looper is then
 * advanced so timed handovers fire, and real sleeps give background loads time to post. The window
 * is rendered at screen size into a PNG named with the step number and simple class name.
 * ARouter's global state is torn down at the end.
 */
package com.selranor.catdesktoppet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (`mvn -B test -Pstart`, not part of the test run): the app in its host as a phone
 * runs it. The Application starts first, then the manifest's launcher entry; every screen the app
 * goes on to show is started in turn, its name printed and a PNG of it saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As a user who granted these on an earlier start.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION");
        // This is null when the manifest has no launcher entry, and then the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Stops after five screens or once a screen starts nothing, so screens that keep starting
        // each other cannot loop without end.
        for (int n = 1; intent != null && n <= 5; n++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, post-create, resume and visible, as a real launch
            // would.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The splash stays about 2 s before it hands over.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Twenty rounds of 50 ms real sleep, each followed by a looper idle, give work done
            // off the main thread about a second to deliver its results.
            for (int i = 0; i < 20; i++) { // images load on Glide's own threads
                Thread.sleep(50);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // The step number keeps the files in the order the screens appeared.
            File png = new File(dir, n + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("shown: " + type.getSimpleName() + " -> " + png);
            // Takes, and removes, the next start the app asked for after this screen; null ends
            // the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
        // ARouter tears down its static state only in debug mode, so debug is switched on first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private static void save(View view, File png) throws Exception {
        // Lays the decor view out at exactly the screen's pixel size before drawing, so the image
        // always has screen size. It is then drawn into an ARGB bitmap and written as lossless
        // PNG; the quality argument does not affect PNG.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
