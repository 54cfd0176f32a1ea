package com.badlogic.gdx;

/**
 * Stand-in for libGDX's graphics facts (libGDX is an engine and is not rebuilt): the drawing
 * view's height and the time the last frame took.
 */
public interface Graphics {
    int getHeight();

    /**
     * Seconds between the last frame and the one before it.
     */
    float getDeltaTime();
}
