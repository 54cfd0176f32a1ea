package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's OpenGL ES 2.0 access (libGDX is an engine and is not rebuilt; this host
 * has no OpenGL): the two calls MyFireGame makes, which the AndroidApplication stand-in answers
 * by doing nothing.
 */
public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x00004000;

    void glClear(int mask);

    void glClearColor(float red, float green, float blue, float alpha);
}
