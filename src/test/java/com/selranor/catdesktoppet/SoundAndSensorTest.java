/*
 * Exercises the sound and sensor screens, each opened through its ARouter route, with Robolectric
 * shadows standing in for the media player, microphone, permission prompt, magnetic sensor and
 * GPS. The payment sounds are matched by DataSource keys built from each raw resource's start
 * offset. The decibel test feeds a square wave to ShadowAudioRecord from a volatile field that the
 * recording thread reads. The sensor tests add a shadow magnetic sensor before the page opens,
 * then push samples into it. Dial values are read by reflection from each DashboardView's value
 * field.
 */
package com.selranor.catdesktoppet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvanix.dashboardview.view.DashboardView;
import com.selranor.catdesktoppet.utils.MediaPlayerControll;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

/**
 * Payment sounds, decibel meter, altitude log, magnetic field.
 * The payment screen's one-second gate reads System.currentTimeMillis(), which Robolectric ties to
 * its scheduler clock only in instrumented classes, hence instrumentedPackages.
 */
@Config(instrumentedPackages = "com.selranor.catdesktoppet.fragment")
public class SoundAndSensorTest extends AppTest {

    /**
     * BUTTONS[i] is expected to play SOUNDS[i], so both arrays must keep the same order and
     * length.
     */
    private static final int[] BUTTONS = {R.id.play_audio1, R.id.play_audio2, R.id.play_audio3,
            R.id.play_audio4, R.id.play_audio5, R.id.play_audio6};
    private static final int[] SOUNDS = {R.raw.zfbegls520, R.raw.zfbegls1314, R.raw.zfbegls1w,
            R.raw.zfbegls10w, R.raw.zfbegls100w, R.raw.zfbegls500w};

    /** A raw sound is named by where it starts in the package, the same for every opening. */
    private DataSource sound(int raw) throws Exception {
        // The descriptor is null because the transform set at the start of the payment test builds
        // the key from the offset alone, giving "raw@" plus the offset; two openings of one
        // resource therefore give equal DataSources.
        return DataSource.toDataSource(null, app().getResources().openRawResourceFd(raw).getStartOffset(), 0);
    }

    /** Routes as the app does and runs the started screen, keeping its controller. */
    private <T extends Activity> ActivityController<T> open(Postcard route) throws Exception {
        route.navigation();
        Intent intent = nextStarted();
        // The class comes from the started intent, so a route that targets a class missing from
        // the test class path throws here; the cast is unchecked.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen is live when it is returned.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A magnetic sensor on the phone, and a sample of it sent to its listeners. */
    private Sensor magneticSensor() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The tests call this before opening a page, so the sensor is already in the
        // SensorManager's list when the page subscribes.
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        // Values are in x, y, z order and reach every registered listener before this returns.
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void paymentButtonsPlayTheirSoundsOncePerSecondUntilTheScreenCloses() throws Exception {
        // The file descriptor is ignored, so a DataSource is keyed only by the offset where the
        // sound starts.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
        for (int raw : SOUNDS) {
            // A 5 s length with no preparation delay means each sound plays right after its click
            // and is still playing through the one-second waits.
            ShadowMediaPlayer.addMediaInfo(sound(raw), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        ActivityController<?> container = open(ARouter.getInstance().build("/pet/fragmentContainer").withInt("type", 1007));
        // The player held in MediaPlayerControll's mediaPlayer field is reused by every button, so
        // one shadow sees every data source.
        ShadowMediaPlayer player = shadowOf((MediaPlayer) getField(MediaPlayerControll.getInstance(), "mediaPlayer"));
        for (int i = 0; i < 6; i++) {
            container.get().findViewById(BUTTONS[i]).performClick();
            assertEquals(sound(SOUNDS[i]), player.getDataSource());
            assertTrue(player.isReallyPlaying());
            // Waiting 1000 ms clears the one-second gate before the next button is clicked.
            idle(1000);
        }
        // a click within a second of the last one is dropped, the sound goes on
        container.get().findViewById(R.id.play_audio1).performClick();
        idle(600);
        // This click comes 600 ms after the last one, so it is dropped and sound 1 keeps its data
        // source.
        container.get().findViewById(R.id.play_audio2).performClick();
        assertEquals(sound(SOUNDS[0]), player.getDataSource());
        idle(400);
        // At 1000 ms in total the gate is open again, and sound 2 takes over.
        container.get().findViewById(R.id.play_audio2).performClick();
        assertEquals(sound(SOUNDS[1]), player.getDataSource());

        container.pause().stop().destroy();
        // Closing the container stops the shared player.
        assertFalse(player.isReallyPlaying());
    }

    /** The microphone's sample amplitude, read on the recording thread. */
    private volatile short level;

    @Test
    public void decibelDialRisesWithLoudSoundAndFallsWithSilence() throws Exception {
        level = 8000;
        final Thread[] recorder = new Thread[1];
        // Samples alternate +level and -level, so each squared sample is level²; at 8000 the mean
        // square is 64,000,000, 10·log10 of that is about 78.06 dB, and 78.06 / 1.2 gives 65.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                // The reading thread is recorded so the test can later check that it stops.
                recorder[0] = Thread.currentThread();
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (i % 2 == 0) ? level : (short) -level;
                }
                return size;
            }
        });
        // Granting the permission before the screen opens means no permission prompt is started.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<?> meter = open(ARouter.getInstance().build("/pet/AudioValueTestingActivity"));
        DashboardView dial = meter.get().findViewById(R.id.dash_board_view);
        // 8000² has a mean power of 78 dB, shown as 78 / 1.2
        assertEquals(65, waitForDial(dial, 65));
        // With silence the dial must come back down to 0.
        level = 0;
        assertEquals(0, waitForDial(dial, 0));

        meter.pause().stop().destroy();
        // Once the screen is destroyed, the recording thread must end within two seconds.
        recorder[0].join(2000);
        assertFalse(recorder[0].isAlive());
    }

    @Test
    public void decibelMeterWithoutMicrophoneAsksForIt() throws Exception {
        shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<?> meter = open(ARouter.getInstance().build("/pet/AudioValueTestingActivity"));
        // Denied: asked again; denied with "don't ask again" (no rationale): a warning, no new prompt.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        // The first denial comes with a rationale, so the screen is expected to start a second
        // prompt.
        deny(nextStarted());
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        // The second denial, with no rationale, gives the toast and no new prompt.
        deny(nextStarted());
        assertEquals("没有麦克风权限无法测量声音的分贝值", lastToast());
        assertNull(nextStarted());
        // No recording helper is created without the permission.
        assertNull(getField(meter.get(), "audioRecordTestUtils"));
    }

    /** The permission prompt (it asks the system, as a started intent), answered with a denial. */
    private void deny(Intent prompt) throws Exception {
        assertEquals(PermissionActivity.class.getName(), prompt.getComponent().getClassName());
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, prompt).setup().get();
        // PermissionActivity passes the request on to the system as this action, which must be
        // started before a result is given.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // The denial is handed back under request code 1; the 500 ms idle lets any work the
        // callback posts run.
        asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        idle(500);
    }

    /** Lets the recording thread read until the dial shows the value (or two seconds pass). */
    private int waitForDial(DashboardView dial, int expected) throws InterruptedException {
        // This polls at most 100 times, 20 ms apart: the sleep gives the recording thread time to
        // read, and idle(0) runs what it posted to the main looper.
        for (int i = 0; i < 100 && (int) getField(dial, "value") != expected; i++) {
            Thread.sleep(20);
            idle(0);
        }
        // The last value is returned even when it never matched, so the assertion reports what the
        // dial showed.
        return getField(dial, "value");
    }

    @Test
    public void altitudePageLogsMagneticSamplesAndGpsAltitude() throws Exception {
        Sensor sensor = magneticSensor();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<?> page = open(ARouter.getInstance().build("/pet/AltitudeMeasurementActivity"));
        // An x of 12.5 must appear in the same log entry as the x-axis label.
        send(sensor, 12.5f, 0f, 0f);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setAltitude(1520);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // idle(0) runs any main-looper work that the location update posted.
        idle(0);
        assertTrue(logged("x轴的磁场强度", "12.5"));
        assertTrue(logged("海拔:1520.0"));
        // Closed: neither the sensor nor the GPS reports to it any more.
        page.pause().stop().destroy();
        // After destroy, the page must no longer be a sensor listener and the GPS must have no
        // update listeners.
        assertFalse(shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).hasListener((SensorEventListener) page.get()));
        assertTrue(shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().isEmpty());
    }

    /** Whether one log entry holds all the parts (LogUtils frames each line of a message). */
    private static boolean logged(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            boolean all = true;
            for (String part : parts) {
                // A single entry must contain every part, e.g. both "x轴的磁场强度" and "12.5".
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void magneticDialsShowHalfTheRoundedFieldUntilPaused() throws Exception {
        Sensor sensor = magneticSensor();
        ActivityController<?> page = open(ARouter.getInstance().build("/pet/CiCangQiangDuActivity"));
        send(sensor, -30.2f, 10f, 45.6f);
        int[] dials = {R.id.xdash_board_view, R.id.ydash_board_view, R.id.zdash_board_view};
        int[] texts = {R.id.x_value, R.id.y_value, R.id.z_value};
        // Each text keeps the sign and one decimal of the raw value.
        String[] shown = {"X轴方向磁场强度：-30.2uT", "Y轴方向磁场强度：10.0uT", "Z轴方向磁场强度：45.6uT"};
        // Each dial shows half of the rounded magnitude: -30.2 → 30 → 15, 10 → 5, 45.6 → 46 → 23.
        int[] half = {15, 5, 23};
        for (int i = 0; i < 3; i++) {
            assertEquals(half[i], (int) getField(page.get().findViewById(dials[i]), "value"));
            assertEquals(shown[i], ((TextView) page.get().findViewById(texts[i])).getText().toString());
        }
        page.pause();
        // A paused page ignores new samples, so the z text still shows 45.6.
        send(sensor, 1f, 1f, 1f);
        assertEquals(shown[2], ((TextView) page.get().findViewById(texts[2])).getText().toString());
    }
}
