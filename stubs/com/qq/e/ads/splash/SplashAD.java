package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stand-in for the GDT ad SDK's splash ad: this host has no ad service, so every fetch answers
 * "no ad" through onNoAD, posted on the main Looper. Nothing is shown in the container.
 */
public class SplashAD {
    private final SplashADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup adContainer) {
        mainHandler.post(() -> listener.onNoAD(AdError.noAd()));
    }

    /**
     * No ad is ever shown, so there are no extras.
     */
    public Map<String, String> getExt() {
        return null;
    }
}
