package com.badlogic.gdx;

/**
 * Stand-in for libGDX's application listener (libGDX is an engine and is not rebuilt): the
 * lifecycle the AndroidApplication stand-in drives, as MyFireGame implements it.
 */
public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
