package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's interstitial ad: this host has no ad service, so every loadAD
 * answers "no ad" through onNoAD, posted on the main Looper. show, close and destroy change only
 * this stand-in's own state; nothing is ever shown.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed = false;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        mainHandler.post(() -> {
            if (!destroyed) {
                listener.onNoAD(AdError.noAd());
            }
        });
    }

    /**
     * No ad is ever received, so there is nothing to show.
     */
    public void show() {
    }

    /**
     * Nothing is ever shown, so there is nothing to close.
     */
    public void close() {
    }

    /**
     * A load still pending is dropped, and later loads answer nothing.
     */
    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
