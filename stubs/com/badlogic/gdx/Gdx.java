package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for libGDX's global access points (libGDX is an engine and is not rebuilt): the
 * AndroidApplication stand-in fills them in initialize().
 */
public class Gdx {
    public static Files files;
    public static Graphics graphics;
    public static Input input;
    public static GL20 gl;
}
