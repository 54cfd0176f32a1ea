/*
 * Tests the photo effects with small bitmaps built in memory and written to the cache directory.
 * The bitmaps reach the screens either through the picker flow on a container page or straight
 * through an ARouter route. Drawn results are checked by counting the pixels that pass a colour
 * test inside rectangles. Background work is awaited by polling with real sleeps plus looper time.
 * The last two tests call the Sobel and pixelate routines directly on tiny bitmaps whose output
 * can be worked out by hand.
 */
package com.selranor.catdesktoppet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selranor.catdesktoppet.activity.ShouHuiEffectActivity;
import com.selranor.catdesktoppet.customview.shouhui.DrawOutlineView;
import com.selranor.catdesktoppet.customview.shouhui.SobelUtils;
import com.selranor.catdesktoppet.customview.xiangsu.Pixelate;
import com.selranor.catdesktoppet.customview.xiangsu.PixelateLayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hand-drawn photo and the pixel photo, from their container screens with a photo picked through
 * the picker; then the Sobel and pixelate rules they rest on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEffectsTest extends AppTest {

    /**
     * An opaque ARGB bitmap filled with one colour.
     */
    private static Bitmap picture(int w, int h, int colour) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    /**
     * Fills the half-open rectangle x0..x1-1 by y0..y1-1, the same bounds that count uses.
     */
    private static void fill(Bitmap b, int x0, int y0, int x1, int y1, int colour) {
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                b.setPixel(x, y, colour);
            }
        }
    }

    /**
     * Counts the pixels in the half-open rectangle that pass the test; an empty rectangle gives 0.
     */
    private static int count(Bitmap b, IntPredicate colour, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                n += colour.test(b.getPixel(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    /** The container screen of the given type, opened through its route. */
    private Activity container(int type) throws Exception {
        // Same route as the app uses; launch then builds the queued start.
        ARouter.getInstance().build("/pet/fragmentContainer").withInt("type", type).navigation();
        return launch(nextStarted());
    }

    /** A tap; ButterKnife's debouncing takes the next tap only after the main looper has run. */
    private void click(Object owner, int id) {
        // The view is looked up on the dialog or on the activity, whichever owns it.
        View v = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((Activity) owner).findViewById(id);
        v.performClick();
        idle(10);
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times, each with 25 ms of real sleep plus 25 ms of looper time, about 10
        // s in all. The final assert fails the test if the condition never holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private File save(Bitmap photo) throws Exception {
        // Always the same file name, so each call overwrites the last photo.
        File file = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Starting without a photo warns and opens nothing; then the photo is picked as a user does. */
    private void pickPhoto(Activity a, int startId, Bitmap photo) throws Exception {
        click(a, startId);
        // The first tap comes before any photo is picked.
        assertEquals("请先选择一张图片", lastToast());
        assertNull(nextStarted());
        File file = save(photo);
        ShadowActivity shadow = shadowOf(a);
        // The empty body is on purpose: each call removes one entry until the list is empty, so
        // the next entry read is the picker request.
        while (shadow.getNextStartedActivityForResult() != null) {
            // the container's own start is kept in the same list
        }
        click(a, R.id.add_photo);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // The picker request must ask for ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // Also drained from the application's list, so a later nextStarted returns the effect
        // screen, not this request.
        nextStarted(); // the same request, from the application's list
        // Delivers the saved file's Uri as a successful pick, as a system picker would.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Lets the page handle the result before the test goes on.
        idle(10);
    }

    /** Red laid on white: the points are drawn anti-aliased. */
    private static final IntPredicate RED = c -> c != Color.WHITE && Color.red(c) == 255 && Color.green(c) == Color.blue(c);

    private static Bitmap frame(View v) {
        // Draws the view's current state at its laid-out size.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Frames until one adds nothing: the drawing is done. */
    private Bitmap drawnOut(View v) throws InterruptedException {
        // A one-element array so the lambda can replace the previous frame.
        Bitmap[] last = {frame(v)};
        await(() -> {
            Bitmap next = frame(v);
            // The wait ends when two frames in a row are equal.
            boolean same = next.sameAs(last[0]);
            last[0] = next;
            return same;
        });
        return last[0];
    }

    @Test
    public void handDrawnPhotoDrawsTheSquaresOutlinePointByPointInThePickedColour() throws Exception {
        Activity a = container(1002);
        // A 40 px white photo with a dark 20 px square in its middle, so the outline should sit at
        // a quarter and at three quarters of each axis.
        Bitmap photo = picture(40, 40, Color.WHITE);
        fill(photo, 10, 10, 30, 30, Color.DKGRAY);
        pickPhoto(a, R.id.go_show_showhui, photo);
        // Opens the colour dialog; its picker is touched at the left edge, halfway down.
        click(a, R.id.click_select_color);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.colorPicker);
        long now = SystemClock.uptimeMillis();
        // The picker's left edge, half way down, is pure red.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, picker.getHeight() / 2f, 0));
        click(dialog, R.id.confirm_color);
        // This second start tap, now with a photo and a colour, starts the effect screen.
        click(a, R.id.go_show_showhui);

        ActivityController<ShouHuiEffectActivity> effect = Robolectric.buildActivity(ShouHuiEffectActivity.class, nextStarted()).setup();
        View outline = effect.get().findViewById(R.id.outlineView);
        // Drawing is checked only once the latest dialog is no longer showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A frame draws at most 100 points, each over at most 4 pixels.
        int first = count(frame(outline), RED, 0, 0, outline.getWidth(), outline.getHeight());
        assertTrue(first > 0 && first <= 400);
        Bitmap done = drawnOut(outline);
        int w = outline.getWidth(), h = outline.getHeight();
        // The square's sides on the screen-filling photo, and m: one photo pixel scaled up.
        int l = w / 4, r = w * 3 / 4, t = h / 4, b = h * 3 / 4, m = h / 40 + 1;
        // RED accepts pure red and its blends with white: full red channel, equal green and blue,
        // but not white itself. So 255,128,128 counts and 255,0,10 does not.
        int red = count(done, RED, 0, 0, w, h);
        // All red lies on the square's outline, on all four sides, once round at least.
        assertEquals(red, count(done, RED, l - m, t - m, r + m, b + m));
        // None lies inside the square shrunk by m on each side.
        assertEquals(0, count(done, RED, l + m, t + m, r - m, b - m));
        // For a 1080 x 1920 view, l=270, r=810, t=480, b=1440 and m=49, so at least
        // 2*(540+960)=3000 red pixels are needed.
        assertTrue(red >= 2 * (r - l + b - t));
        // A one-pixel line across the middle of each side, m wide each way, must hit red.
        assertTrue(count(done, RED, l - m, h / 2, l + m, h / 2 + 1) > 0);
        assertTrue(count(done, RED, r - m, h / 2, r + m, h / 2 + 1) > 0);
        assertTrue(count(done, RED, w / 2, t - m, w / 2 + 1, t + m) > 0);
        assertTrue(count(done, RED, w / 2, b - m, w / 2 + 1, b + m) > 0);

        // Back on the screen after a pause: it stays open and draws the outline again from the start.
        effect.pause().resume();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(effect.get().isFinishing());
        // Right after the resume the drawing starts over, so the first frame again holds only a
        // few points.
        int again = count(frame(outline), RED, 0, 0, w, h);
        assertTrue(again > 0 && again <= 400);
        // The finished drawing matches the first run pixel for pixel.
        assertTrue(drawnOut(outline).sameAs(done));
    }

    private static boolean refreshing() {
        // Finds the view's refresh thread as any live thread whose class is nested in
        // DrawOutlineView.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getEnclosingClass() == DrawOutlineView.class);
    }

    @Test
    public void handDrawnOutlineReachesPartsFartherThanTheWidthAndStopsRefreshingOnceClosed() throws Exception {
        // Short bars at the top and the bottom of a photo stretched to the screen, which is taller than wide.
        Bitmap photo = picture(40, 40, Color.WHITE);
        // Two dark 4 x 2 bars, one near the top edge of the photo and one near the bottom.
        fill(photo, 18, 2, 22, 4, Color.DKGRAY);
        fill(photo, 18, 36, 22, 38, Color.DKGRAY);
        // Opens the effect straight through its route, with red as the colour.
        ARouter.getInstance().build("/pet/shouhui").withString("photoPath", save(photo).getPath())
                .withInt("colorType", Color.RED).navigation();
        ActivityController<ShouHuiEffectActivity> effect = Robolectric.buildActivity(ShouHuiEffectActivity.class, nextStarted()).setup();
        View outline = effect.get().findViewById(R.id.outlineView);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        int w = outline.getWidth(), h = outline.getHeight();
        // The view minus two tenths of its height must still be taller than it is wide, and the
        // outline must reach the lower half.
        assertTrue(h - 2 * h / 10 > w);
        assertTrue(count(drawnOut(outline), RED, 0, h / 2, w, h) > 0);

        // Closed while it draws again after a pause.
        effect.pause().resume();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A refresh thread runs after the resume, and it must end once the activity is destroyed.
        assertTrue(refreshing());
        effect.pause().stop().destroy();
        await(() -> !refreshing());
    }

    @Test
    public void pixelPhotoShowsThePictureAsSquaresOfTheChosenSize() throws Exception {
        Activity a = container(1003);
        // The page's view is made again, as a pager does; the picked photo still reaches it.
        FragmentManager pages = ((FragmentActivity) a).getSupportFragmentManager();
        // Detach then attach destroys and rebuilds the page's view but keeps the fragment.
        Fragment page = pages.findFragmentById(R.id.fragment_container);
        pages.beginTransaction().detach(page).commitNow();
        pages.beginTransaction().attach(page).commitNow();
        Bitmap photo = picture(96, 96, Color.RED);
        // Columns 57..95 are blue and 0..56 red.
        fill(photo, 57, 0, 96, 96, Color.BLUE);
        pickPhoto(a, R.id.go_show_xiangsudian, photo);
        click(a, R.id.radio2);
        ((SeekBar) a.findViewById(R.id.seek_bar)).setProgress(24);
        // This tap comes after radio2 and seek progress 24, and starts the pixel screen; the
        // asserts below expect 24 px cells.
        click(a, R.id.go_show_xiangsudian);

        ImageView shown = launch(nextStarted()).findViewById(R.id.photo_container);
        // The image is set off the main thread, so the test waits until a drawable is present.
        await(() -> shown.getDrawable() != null);
        Bitmap pixels = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The output keeps the photo's 96 px width.
        assertEquals(96, pixels.getWidth());
        // The 24 px cell x 48..72 takes the blue of its centre also where the photo is red (a 12 px
        // cell there would stay red); the cell before it stays red. Column 49, rows 4..8, lies
        // between the small diamonds the style lays over the squares.
        assertEquals(5, count(pixels, c -> c == Color.BLUE, 49, 4, 50, 9));
        // Column 46 lies in cell 24..47, whose centre at 36 is red.
        assertEquals(Color.RED, pixels.getPixel(46, 6));
    }

    @Test
    public void pixelPhotoThatCannotBeLoadedWarnsAndCloses() throws Exception {
        // A path that does not exist must make the screen warn and finish.
        ARouter.getInstance().build("/pet/XiangSuEffectActivity").withString("path", "/no/such.png")
                .withInt("width", 10).withInt("height", 10).navigation();
        Activity effect = launch(nextStarted());
        await(() -> effect.isFinishing() && "加载失败，请重试".equals(lastToast()));
    }

    @Test
    public void sobelDarkensOnlyTheStepEdge() {
        // A flat grey picture has no gradient, so all 64 pixels come out white.
        assertEquals(64, count(SobelUtils.Sobel(picture(8, 8, Color.GRAY)), c -> c == Color.WHITE, 0, 0, 8, 8));
        Bitmap step = picture(10, 6, Color.WHITE);
        // The five left columns are black and the five right ones white, so the step lies between
        // columns 4 and 5.
        fill(step, 0, 0, 5, 6, Color.BLACK);
        Bitmap edges = SobelUtils.Sobel(step);
        // Inner rows: the two columns beside the step are dark; everything else stays white.
        assertEquals(8, count(edges, c -> c == Color.BLACK, 4, 1, 6, 5));
        // Of the 60 pixels, all but those 8 are white, so the border rows and columns stay white
        // too.
        assertEquals(60 - 8, count(edges, c -> c == Color.WHITE, 0, 0, 10, 6));
    }

    @Test
    public void pixelateSquaresFillEachCellWithItsCentreColour() {
        Bitmap in = picture(8, 8, 0);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                // Each pixel gets a distinct colour from its coordinates, so any wrong sample
                // shows up.
                in.setPixel(x, y, Color.rgb(x * 30, y * 30, 90));
            }
        }
        // Resolution 4 makes 4 x 4 cells on the 8 x 8 picture.
        Bitmap out = Pixelate.fromBitmap(in, new PixelateLayer.Builder(PixelateLayer.Shape.Square).setResolution(4).build());
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                // Each output pixel equals the input at its cell's centre. For example, x=5 lies
                // in cell 4..7 and is sampled at 4/4*4+2 = 6.
                assertEquals(in.getPixel(x / 4 * 4 + 2, y / 4 * 4 + 2), out.getPixel(x, y));
            }
        }
    }
}
