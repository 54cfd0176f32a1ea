/*
 * Plays one video on a TextureView, optionally forced to a fixed pixel size. setVideoURI replaces
 * any player and prepares it asynchronously. The surface callbacks attach and detach a Surface
 * whenever the texture exists, so the texture and the player can become ready in either order.
 * isPrepared gates isPlaying and pause until the prepared callback has run, and detaching the view
 * releases the player.
 */
package com.selranor.catdesktoppet.customview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

/**
 * 固定尺寸的 TextureView 视频播放器。setVideoURI() 就开始异步准备，画面在 SurfaceTexture 可用时接上；
 * 准备好后把 MediaPlayer 交给 OnPreparedListener，由调用方开始播放、调音量。
 */
public class FixedTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Zero in either dimension means no fixed size, so normal measuring applies.
     */
    private int fixedWidth = 0;
    private int fixedHeight = 0;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean isPrepared = false;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public FixedTextureVideoView(Context context) {
        this(context, null);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * 固定控件的宽高（像素），onMeasure 使用
     */
    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedWidth > 0 && fixedHeight > 0) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setVideoURI(Uri uri) {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        // The caller's listeners are read when the callback fires, so they may be set before or
        // after setVideoURI.
        mediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
        });
        // setDataSource and prepareAsync may throw checked or runtime exceptions. The player is
        // then released and set to null, so isPlaying and pause do nothing.
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            // 没有画面也先准备，SurfaceTexture 可用时再接上
            if (surface != null) mediaPlayer.setSurface(surface);
            // Returns at once. isPrepared turns true only in the callback above.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("视频打开失败：" + e.toString());
            releasePlayer();
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && isPrepared && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) mediaPlayer.pause();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // If no player exists yet, setVideoURI attaches this surface when it creates one.
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached before the surface is released. Returning true lets the
        // TextureView release the SurfaceTexture.
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面关闭时释放播放器，声音不会留在后台
        releasePlayer();
        // After this, setVideoURI has to be called again before anything can play.
        super.onDetachedFromWindow();
    }
}
