/*
 * Carries one step's progress.
 */
package com.warkiz.widget;

/**
 * Stand-in for the IndicatorSeekBar library's seek report: the bar's progress at one step.
 */
public class SeekParams {
    public int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
