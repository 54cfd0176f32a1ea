package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's sprite batch (libGDX is an engine and is not rebuilt; this host has no
 * OpenGL, so nothing is drawn): begin and end bracket a frame and do nothing.
 */
public class SpriteBatch {

    public void begin() {
    }

    public void end() {
    }
}
