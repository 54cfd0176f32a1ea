/*
 * Opens FragmentContainerActivity through the same ARouter route the app's cards use, with the
 * type extra choosing the page. The page is read back from the fragment container and the title
 * from the action bar's text. The LED test follows one flow: from the tip dialog, through input
 * checks and colour choice, to the LED screen's drawing and its exit tap count. The other tests
 * cover the acrostic page type and a missing type.
 */
package com.selranor.catdesktoppet;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.activity.FragmentContainerActivity;
import com.selranor.catdesktoppet.activity.LedEffectActivity;
import com.selranor.catdesktoppet.fragment.CangTouShiFragment;
import com.selranor.catdesktoppet.fragment.LedSettingFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The effect container, its LED screen and its acrostic page.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedAndContainerTest extends AppTest {

    /** Opens the container the way the cards do, through ARouter. */
    private FragmentContainerActivity open(Postcard card) throws Exception {
        // navigation() without an Activity queues the start on the application, where nextStarted
        // finds it.
        card.navigation();
        return launch(nextStarted());
    }

    private static Postcard container() {
        return ARouter.getInstance().build("/pet/fragmentContainer");
    }

    private static String title(FragmentContainerActivity activity) {
        View bar = activity.findViewById(R.id.my_action_bar);
        // innerText joins the text of every view in the bar, so callers check it with contains.
        return shadowOf(bar).innerText();
    }

    private static Fragment page(FragmentContainerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** ButterKnife's click debounce re-enables on the next main-loop turn. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ledTextScrollsInPickedColourAndNinthTapLeaves() throws Exception {
        FragmentContainerActivity activity = open(container().withInt("type", 1001));
        assertTrue(title(activity).contains("LED屏幕"));
        assertTrue(page(activity) instanceof LedSettingFragment);
        // The page shows a usage tip as soon as it opens; it is dismissed so later taps reach the
        // page.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals(activity.getString(R.string.led_use_tips), shadowOf(tip).getMessage().toString());
        tip.dismiss();

        View root = page(activity).getView();
        View start = root.findViewById(R.id.go_show_led);
        click(start);
        // Empty input must warn and start nothing, and the container stays open.
        assertEquals("请先输入内容", lastToast());
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        click(root.findViewById(R.id.click_yellow));
        ((EditText) root.findViewById(R.id.input_content)).setText(" LED ON ");
        // The spaces around the typed text are trimmed before it is passed on, as the content
        // assert shows.
        click(start);
        Intent led = nextStarted();
        // After the yellow tap, the intent carries colorType 1002.
        assertEquals(1002, led.getIntExtra("colorType", 0));
        assertEquals("LED ON", led.getStringExtra("content"));

        LedEffectActivity screen = launch(led);
        View ledView = screen.findViewById(R.id.led_view);
        // Half a second of looper time lets the screen show the LED view and start its scroll.
        idle(500);
        assertEquals(View.VISIBLE, ledView.getVisibility());
        Animation scroll = ledView.getAnimation();
        assertTrue(scroll instanceof TranslateAnimation);
        // The scroll repeats without end.
        assertEquals(Animation.INFINITE, scroll.getRepeatCount());
        // The lit dots of the text are in the yellow LED colour.
        Bitmap shot = Bitmap.createBitmap(ledView.getWidth(), ledView.getHeight(), Bitmap.Config.ARGB_8888);
        ledView.draw(new Canvas(shot));
        // Only exact matches count, so anti-aliased edges are ignored, and any match proves lit
        // dots use this colour.
        int yellow = screen.getResources().getColor(R.color.led_yellow_color);
        int lit = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                if (shot.getPixel(x, y) == yellow) lit++;
            }
        }
        assertTrue(lit > 0);

        View exit = screen.findViewById(R.id.click_exit);
        // Eight taps in a row leave the screen open, and the ninth finishes it.
        for (int i = 0; i < 8; i++) exit.performClick();
        assertFalse(screen.isFinishing());
        exit.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void acrosticPageOpensWithItsTitle() throws Exception {
        FragmentContainerActivity activity = open(container().withInt("type", 1008));
        assertTrue(title(activity).contains("藏头诗生成"));
        assertTrue(page(activity) instanceof CangTouShiFragment);
        // The acrostic page opens normally; the container is not closed.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void containerWithoutTypeWarnsAndCloses() throws Exception {
        // With no type extra, the container shows the error toast, finishes at once and never
        // attaches a page.
        FragmentContainerActivity activity = open(container());
        assertEquals("参数错误", lastToast());
        assertTrue(activity.isFinishing());
        assertNull(page(activity));
    }
}
