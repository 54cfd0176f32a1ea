package com.badlogic.gdx;

/**
 * Stand-in for libGDX's input (libGDX is an engine and is not rebuilt): the processor that
 * receives the drawing view's touches.
 */
public interface Input {
    void setInputProcessor(InputProcessor processor);
}
