package com.badlogic.gdx.backends.android;

import android.view.View;

import com.badlogic.gdx.Graphics;

/**
 * Stand-in for libGDX's Android graphics (libGDX is an engine and is not rebuilt; this host has
 * no OpenGL): the drawing view, its height, and the time the last frame took, which
 * AndroidApplication sets before each render.
 */
public class AndroidGraphics implements Graphics {
    private final View view;
    float deltaTime = 0;

    AndroidGraphics(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    @Override
    public int getHeight() {
        return view.getHeight();
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }
}
