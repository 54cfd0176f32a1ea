package com.badlogic.gdx.backends.android;

/**
 * Stand-in for libGDX's Android configuration (libGDX is an engine and is not rebuilt): the bits
 * per colour channel of the drawing surface. This host has no OpenGL, so the stand-in keeps them
 * without using them.
 */
public class AndroidApplicationConfiguration {
    public int r;
    public int g;
    public int b;
    public int a;
}
