package com.kongzue.dialog.v2;

/**
 * Stand-in for the kongzue dialog library's global settings. The dialog stand-ins show plain
 * Android dialogs, so these are only kept, not applied.
 */
public class DialogSettings {
    /**
     * Whether dialogs blur what lies behind them.
     */
    public static boolean use_blur = false;
    /**
     * Look of the dialogs.
     */
    public static int style = 0;
}
