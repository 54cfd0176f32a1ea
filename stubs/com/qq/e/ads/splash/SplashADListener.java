package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the GDT ad SDK's splash ad callbacks, with the methods LauncherActivity implements.
 * The SplashAD stand-in only ever calls onNoAD.
 */
public interface SplashADListener {
    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADDismissed();

    void onNoAD(AdError error);
}
