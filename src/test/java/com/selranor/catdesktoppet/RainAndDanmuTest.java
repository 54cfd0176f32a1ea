/*
 * Drives two effect screens end to end under Robolectric with native graphics, so views really
 * draw into bitmaps. Each test reaches a settings page through the ARouter container route, picks
 * a colour in its dialog, checks the extras on the intent that the start button fires, then
 * launches the target screen from that same intent. The colour that pickColour returns links the
 * three stages: it must reach the intent extra and then appear as pixels, which leftmost finds by
 * drawing the view and scanning for it. Every click goes through click, so a debounced button
 * accepts the next press.
 */
package com.selranor.catdesktoppet;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.activity.HackerActivity;
import com.selranor.catdesktoppet.activity.XuanCaiDanMuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Number rain and dazzling danmu, each from its settings page in the effect container.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RainAndDanmuTest extends AppTest {

    /** The settings page of a container type, opened the way the cards do. */
    private View settings(int type) throws Exception {
        ARouter.getInstance().build("/pet/fragmentContainer").withInt("type", type).navigation();
        FragmentActivity container = launch(nextStarted());
        // The page is whatever fragment the container put in fragment_container for this type; if
        // there is none, getView is called on null and the test fails at this line.
        return container.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /** ButterKnife's click debounce re-enables on the next main-loop turn. */
    private static void click(View view) {
        view.performClick();
        // The nine-tap sequence in the rain test depends on this idle; without it, taps after the
        // first would land inside the debounce and be lost.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the colour dialog from the swatch, touches the middle of the picker and confirms. */
    private static int pickColour(View swatch) {
        click(swatch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.colorPicker);
        long now = SystemClock.uptimeMillis();
        // The picker must already be laid out, because a zero width or height would put both
        // events at the top-left corner.
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        // A down and an up at the same time and point form a tap on the picker.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The picked colour is read from the swatch's background, which must be a ColorDrawable or
        // the cast throws.
        int colour = ((ColorDrawable) dialog.findViewById(R.id.current_color).getBackground()).getColor();
        // A picker that ignored the touch and kept #64ff00 fails here, rather than letting an
        // unchanged colour pass through to the later checks.
        assertNotEquals(Color.parseColor("#64ff00"), colour);
        click(dialog.findViewById(R.id.confirm_color));
        assertFalse(dialog.isShowing());
        return colour;
    }

    /** Leftmost column holding a pixel of the colour (over the black background), or -1. */
    private static int leftmost(View view, int colour) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Pre-filling with black keeps transparent areas from matching, so only what the view drew
        // can match; the colour searched for must not be opaque black, or column 0 would always
        // match.
        shot.eraseColor(Color.BLACK);
        view.draw(new Canvas(shot));
        // The scan goes column by column, so the first hit is the leftmost one; a glyph whose
        // first drawn pixel is at x=37 returns 37 whatever its row.
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                // The test is exact ARGB equality, so anti-aliased edges blended with black don't
                // count and only solid pixels of the colour are found.
                if (shot.getPixel(x, y) == colour) return x;
            }
        }
        return -1;
    }

    @Test
    public void numberRainFallsInPickedColourAndNinthTapLeaves() throws Exception {
        // Type 1004 opens the page whose start button leads to HackerActivity.
        View page = settings(1004);
        int colour = pickColour(page.findViewById(R.id.click_select_color));
        click(page.findViewById(R.id.btn_start_use));
        Intent rain = nextStarted();
        // A missing extra reads as 0, so this fails unless the picked colour itself was 0.
        assertEquals(colour, rain.getIntExtra("color", 0));

        HackerActivity screen = launch(rain);
        assertEquals(screen.getString(R.string.hacker_help_tips),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Two seconds of looper time let the rain draw before the screen is searched for the
        // colour.
        idle(2000);
        assertTrue(leftmost(screen.findViewById(R.id.number_rain), colour) >= 0);

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full Back press, down then up, must leave the screen open.
        assertFalse(screen.isFinishing());
        View rainView = screen.findViewById(R.id.number_rain);
        // Eight taps keep the screen open and the ninth closes it, so the count must run exactly
        // to nine.
        for (int i = 0; i < 8; i++) click(rainView);
        assertFalse(screen.isFinishing());
        click(rainView);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void danmuScrollsOverLoopingVideoAndSoundToggles() throws Exception {
        View page = settings(1005);
        View start = page.findViewById(R.id.btn_start_use);
        // With the text field still empty, the start button only shows a toast and starts nothing.
        click(start);
        assertEquals("请先输入显示内容", lastToast());
        assertNull(nextStarted());

        int colour = pickColour(page.findViewById(R.id.click_select_color));
        ((SeekBar) page.findViewById(R.id.seek_bar)).setProgress(12);
        ((EditText) page.findViewById(R.id.input_content)).setText("Hi");
        // Speed 12 and the text "Hi" are set straight on the widgets before the second press.
        click(start);
        Intent danmu = nextStarted();
        assertEquals("Hi", danmu.getStringExtra("content"));
        assertEquals(12, danmu.getIntExtra("speed", 0));
        assertEquals(colour, danmu.getIntExtra("color", 0));

        // The clip the screen opens as raw resource 2131558401: 1 s long, ready after 100 ms.
        Uri video = Uri.parse("android.resource://" + app().getPackageName() + "/2131558401");
        // The shadow takes the clip's duration and preparation delay from this entry, so it must
        // be registered before the screen opens the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), video), new ShadowMediaPlayer.MediaInfo(1000, 100));
        MediaPlayer[] player = new MediaPlayer[1];
        // The one-element array is a holder the lambda can write to; it catches the player that
        // the screen creates.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);

        ActivityController<XuanCaiDanMuActivity> controller = Robolectric.buildActivity(XuanCaiDanMuActivity.class, danmu).setup();
        XuanCaiDanMuActivity screen = controller.get();
        TextView sound = screen.findViewById(R.id.open_sound);
        sound.performClick();
        // Before preparation ends, toggling the sound only shows this toast.
        assertEquals("请等待准备就绪", lastToast());

        // This is the 100 ms preparation delay registered above, after which the clip plays.
        idle(100);
        assertTrue(player[0].isPlaying());
        // The marquee moves left (speed + 1) dp a frame (16 ms apart; drawing may stretch the
        // host's clock), drawn in the picked colour.
        View marquee = screen.findViewById(R.id.tv_marquee_content);
        // Ten frames let the marquee get moving before the first measurement.
        idle(16 * 10);
        int before = leftmost(marquee, colour);
        idle(16);
        int moved = before - leftmost(marquee, colour);
        // At speed 12 the step is 13 dp in pixels: 13 at density 1, 26 at density 2; a move of 52
        // px at density 2 passes as two frames.
        int step = Math.round(13 * screen.getResources().getDisplayMetrics().density);
        assertTrue(before > 0 && moved > 0);
        assertEquals(0, moved % step);

        sound.performClick();
        assertEquals("音效已关闭", sound.getText().toString());
        // Turning the sound off sets the left volume to 0; turning it back on sets the right
        // volume to 1.
        assertEquals(0f, shadowOf(player[0]).getLeftVolume(), 0f);
        sound.performClick();
        assertEquals("音效已开启", sound.getText().toString());
        assertEquals(1f, shadowOf(player[0]).getRightVolume(), 0f);

        // The video starts again once it ends.
        idle(1000);
        // After the 1000 ms clip length the player is playing again, so the end of the clip
        // started it anew.
        assertTrue(player[0].isPlaying());
        // Left and come back to: the video plays on.
        controller.pause();
        // Pausing the screen stops playback, and resuming starts it again.
        assertFalse(player[0].isPlaying());
        controller.resume();
        assertTrue(player[0].isPlaying());
    }
}
