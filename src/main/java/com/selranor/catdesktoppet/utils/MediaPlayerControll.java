/*
 * A process-wide singleton around one MediaPlayer that plays raw audio resources. initMediaPlayer
 * must run once before playAudio or stop, since both use the player and context it sets. Each play
 * resets the player first, so starting a new sound cuts off the current one.
 */
package com.selranor.catdesktoppet.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

/**
 * 音频播放控制，全局共用一个MediaPlayer
 */
public class MediaPlayerControll {
    private static MediaPlayerControll instance;
    private Context mContext;
    private MediaPlayer mediaPlayer;

    private MediaPlayerControll() {
    }

    public static synchronized MediaPlayerControll getInstance() {
        if (instance == null) {
            instance = new MediaPlayerControll();
        }
        return instance;
    }

    public void initMediaPlayer(Context context) {
        // Uses the application context so the singleton doesn't hold on to an activity.
        mContext = context.getApplicationContext();
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 播放raw目录下的音频，先重置播放器再加载
     */
    public void playAudio(int rawId) {
        try {
            mediaPlayer.reset();
            AssetFileDescriptor afd = mContext.getResources().openRawResourceFd(rawId);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare is synchronous, so playAudio returns only after the resource is loaded and
            // playback has started.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtils.e("音频播放失败：" + e.toString());
        }
    }

    /**
     * 是否正在播放
     */
    public boolean checkIsPlay() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        mediaPlayer.stop();
    }
}
