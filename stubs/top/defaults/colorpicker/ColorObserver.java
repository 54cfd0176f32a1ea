/*
 * Receives picked colours.
 */
package top.defaults.colorpicker;

/**
 * Stand-in for the colour picker library's observer: told each colour the picker takes.
 */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
