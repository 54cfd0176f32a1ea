package com.qq.e.comm.util;

/**
 * Stand-in for the GDT ad SDK's error report: a code and a message. This host has no ad service,
 * so the ad stand-ins hand one of these to every listener's onNoAD.
 */
public class AdError {
    /**
     * Code the stand-ins report: no ad is available.
     */
    public static final int NO_AD = 5004;

    private int errorCode;
    private String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * The "no ad" answer every stand-in gives.
     */
    public static AdError noAd() {
        return new AdError(NO_AD, "no ad: this build has no ad service");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
