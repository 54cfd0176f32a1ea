/*
 * Measures microphone loudness. getNoiseLevel opens a mono 16-bit 8 kHz recorder and starts a
 * thread that repeatedly reads a buffer, passes its level in decibels to the listener, and waits
 * up to 100 ms. The volatile flag and the lock are shared between the caller and that thread.
 * stopTesting clears the flag and wakes the wait so the loop ends promptly, and the thread itself
 * stops and releases the recorder.
 */
package com.selranor.catdesktoppet.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 麦克风分贝测量，在子线程中读取录音数据并回调分贝值
 */
public class AudioRecordTestUtils {
    private static final int SAMPLE_RATE_IN_HZ = 8000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 两次读取之间的间隔，大约每秒回调10次
     */
    private static final long READ_INTERVAL_MS = 100;

    private final Object mLock = new Object();
    /**
     * Set before the thread starts, so a later getNoiseLevel call made while it is set returns
     * without opening another recorder.
     */
    private volatile boolean isGetVoiceRun = false;

    /**
     * 分贝值回调，在子线程中调用
     */
    public interface OnNoiseLevelListener {
        void onNoiseLevel(double volumeDB);
    }

    public void getNoiseLevel(final OnNoiseLevelListener listener) {
        if (isGetVoiceRun) {
            return;
        }
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE_IN_HZ, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
        isGetVoiceRun = true;
        new Thread(() -> {
            audioRecord.startRecording();
            short[] buffer = new short[bufferSize];
            while (isGetVoiceRun) {
                int read = audioRecord.read(buffer, 0, bufferSize);
                // Reads that return 0 or a negative error code are skipped, so calculateVolume
                // never divides by zero.
                if (read > 0) {
                    listener.onNoiseLevel(calculateVolume(buffer, read));
                }
                // Waiting on the lock instead of sleeping lets the notifyAll in stopTesting end
                // the pause early.
                synchronized (mLock) {
                    try {
                        mLock.wait(READ_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        // An interrupt also ends the loop, and the recorder is still stopped and
                        // released below.
                        break;
                    }
                }
            }
            audioRecord.stop();
            audioRecord.release();
        }).start();
    }

    /**
     * 分贝 = 10 * log10(采样值平方的平均值)，静音（平均值不到1）时为0
     */
    private static double calculateVolume(short[] buffer, int read) {
        double sum = 0;
        for (int i = 0; i < read; i++) {
            sum += buffer[i] * buffer[i];
        }
        // For example, samples all at ±100 give a mean of 10000, which is 40 dB.
        double mean = sum / read;
        return mean > 1 ? 10 * Math.log10(mean) : 0;
    }

    /**
     * 停止测量，录音线程退出循环后释放录音器
     */
    public void stopTesting() {
        isGetVoiceRun = false;
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }
}
