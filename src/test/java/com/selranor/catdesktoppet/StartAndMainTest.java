/*
 * Covers app start and the main card screen. The splash is started from the package manager's
 * launcher intent and its timing is measured with idle. The main screen is opened through its
 * ARouter route, and its pile of cards is driven with synthetic drags. The titles are compared
 * with DataUtils.getEffectConfigEntities in list order. Taps and Back presses are judged by the
 * intents they start and the toasts they show. Several checks read the statics in Constants that
 * PetApplication fills in onCreate.
 */
package com.selranor.catdesktoppet;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.activity.AudioValueTestingActivity;
import com.selranor.catdesktoppet.activity.FragmentContainerActivity;
import com.selranor.catdesktoppet.activity.LauncherActivity;
import com.selranor.catdesktoppet.activity.MainActivity;
import com.selranor.catdesktoppet.base.PetApplication;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.entity.EffectConfigEntity;
import com.selranor.catdesktoppet.utils.DataUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start, main screen, swipe-back, and the rules they rest on. */
public class StartAndMainTest extends AppTest {

    private Intent launcherIntent() {
        // The package manager gives the manifest's launcher activity, so the test enters the app
        // the way the home screen does.
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Application init, splash, "no ad", then the main screen only once 2 s are over. */
    @Test
    public void startReachesMainAfterTwoSeconds() throws Exception {
        // With both permissions granted, the splash skips the prompt that the next test expects.
        shadowOf(app()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION");
        // These values are read when the application is created, before the test body runs.
        assertEquals("XiaoMi", Constants.channel); // PetApplication read the manifest's channel
        assertEquals("1.0.0", Constants.versionName);
        Activity splash = launch(launcherIntent());
        assertTrue(splash instanceof LauncherActivity);
        // After 1900 ms nothing has been started; 200 ms more brings the total to 2100 ms, past
        // the two seconds.
        idle(1900); // the ad failed at once: the splash waits out the rest of its 2 s
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
        idle(200);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity activity = launch(main);
        // The main screen first shows the titles of card 0.
        assertTitles(activity, 0);
    }

    /** Without the phone permissions the splash asks for them before fetching the ad. */
    @Test
    public void startWithoutPermissionsRequestsThem() throws Exception {
        launch(launcherIntent());
        Intent request = nextStarted();
        // The prompt runs as an activity of its own, so the splash starts it as an intent.
        assertEquals("com.yanzhenjie.permission.PermissionActivity", request.getComponent().getClassName());
    }

    /** The saved switches are read with default true: a stored false wins, a missing key is true. */
    @Test
    public void preferencesDefaultToTrue() {
        // commit writes synchronously, so the onCreate below already sees the stored false.
        app().getSharedPreferences("cat_desktop_pet_config", 0).edit().putBoolean("OPEN_AUDIO", false).commit();
        // Both flags are set to the opposite of what is expected, so the assertions prove that
        // onCreate overwrote them.
        Constants.isFireKeep = false;
        Constants.isOpenAudio = true;
        ((PetApplication) app()).onCreate();
        assertTrue(Constants.isFireKeep);
        assertFalse(Constants.isOpenAudio);
    }

    private MainActivity main() throws Exception {
        ARouter.getInstance().build("/pet/petmain").navigation();
        MainActivity activity = launch(nextStarted());
        // This 100 ms lets work that the screen posted run before the test touches it.
        idle(100);
        return activity;
    }

    private void assertTitles(MainActivity activity, int position) {
        // Entry i of this list is expected to be the front card after i swipes.
        EffectConfigEntity card = DataUtils.getEffectConfigEntities().get(position);
        assertEquals(card.getEffectName(), text(activity, R.id.effect_title1));
        assertEquals(card.getEffectDesc(), text(activity, R.id.effect_title2));
    }

    private String text(Activity activity, int id) {
        ViewGroup title = activity.findViewById(id);
        // Only the first child is read; the test treats it as the text on display.
        return ((TextView) title.getChildAt(0)).getText().toString(); // the shown text view
    }

    /** A finger drag across the view from x1 to x2 at half its height. */
    private void drag(View view, float x1, float x2) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves 20 ms apart share the distance evenly; from 0.6 to 0.1 of the width, each
            // step covers 0.1 of the width.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y, 0));
        }
        // The finger lifts 120 ms after it went down.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x2, y, 0));
    }

    /** Swipes the card stack one card on, waiting out the settle and the 300 ms title change. */
    private void swipe(View pile) {
        // A right-to-left drag from 60% to 10% of the width advances the pile one card.
        drag(pile, pile.getWidth() * 0.6f, pile.getWidth() * 0.1f);
        idle(350);
    }

    /** A tap on the front card's left part. */
    private Intent tap(View pile) {
        // With start and end the same there is no movement, so the pile treats the gesture as a
        // tap at 10% of its width.
        drag(pile, pile.getWidth() * 0.1f, pile.getWidth() * 0.1f);
        idle(10);
        return nextStarted();
    }

    /** The titles follow the front card; a tap opens that card's route with its extra. */
    @Test
    public void swipeChangesTitlesAndTapOpensCard() throws Exception {
        MainActivity activity = main();
        View pile = activity.findViewById(R.id.pileLayout);
        assertTitles(activity, 0);
        swipe(pile);
        assertTitles(activity, 1);
        List<EffectConfigEntity> cards = DataUtils.getEffectConfigEntities();
        // Four more swipes bring the total to five, so card 5 is at the front.
        for (int i = 2; i <= 5; i++) swipe(pile);
        assertEquals("LED屏幕", cards.get(5).getEffectName());
        assertTitles(activity, 5);
        Intent led = tap(pile);
        assertEquals(FragmentContainerActivity.class.getName(), led.getComponent().getClassName());
        // This card opens the fragment container with type 1001 as its extra.
        assertEquals(1001, led.getIntExtra("type", 0));
    }

    /** A card without an extra opens its screen; a second tap within 1 s is dropped. */
    @Test
    public void secondTapWithinOneSecondIsDropped() throws Exception {
        View pile = main().findViewById(R.id.pileLayout);
        swipe(pile);
        // Two swipes bring card 2 to the front.
        swipe(pile); // the decibel card
        Intent first = tap(pile);
        assertEquals(AudioValueTestingActivity.class.getName(), first.getComponent().getClassName());
        assertFalse(first.hasExtra("type"));
        // A tap right after the first one starts nothing.
        assertNull(tap(pile));
        // idle does not move the wall clock, so only a real one-second sleep lets the third tap
        // through.
        Thread.sleep(1000); // clickHandler reads the wall clock
        assertEquals(AudioValueTestingActivity.class.getName(), tap(pile).getComponent().getClassName());
    }

    /** Back once only shows the tip; a second Back within 3 s starts the home screen. */
    @Test
    public void backTwiceGoesHome() throws Exception {
        MainActivity activity = main();
        activity.onBackPressed();
        assertEquals("再按一次返回键回到桌面", lastToast());
        // The first Back press starts nothing and leaves the screen open.
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        // The second press starts the home screen with a MAIN intent in the HOME category.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** A drag from the left edge closes an MvpBaseActivity screen, but not the main screen. */
    @Test
    public void swipeFromLeftEdgeClosesScreen() throws Exception {
        ARouter.getInstance().build("/pet/fragmentContainer").withInt("type", 1008).navigation();
        Activity poem = launch(nextStarted());
        View decor = poem.getWindow().getDecorView();
        // The drag starts 2 px from the left edge and ends at 70% of the width; the 1000 ms that
        // follows lets the close animation finish.
        drag(decor, 2, decor.getWidth() * 0.7f);
        idle(1000);
        assertTrue(poem.isFinishing());

        MainActivity main = main();
        decor = main.getWindow().getDecorView();
        drag(decor, 2, decor.getWidth() * 0.7f);
        idle(1000);
        // The same drag leaves the main screen open.
        assertFalse(main.isFinishing());
    }
}
