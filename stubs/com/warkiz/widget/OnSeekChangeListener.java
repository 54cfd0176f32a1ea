/*
 * Callbacks for seek-bar touches.
 */
package com.warkiz.widget;

/**
 * Stand-in for the IndicatorSeekBar library's listener, with the methods the project implements.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
