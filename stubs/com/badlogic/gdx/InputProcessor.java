package com.badlogic.gdx;

/**
 * Stand-in for libGDX's input processor (libGDX is an engine and is not rebuilt): the eight
 * callbacks MyFireGame implements. The AndroidApplication stand-in hands touches to touchDown,
 * touchDragged and touchUp with view coordinates (y from the top edge).
 */
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean keyTyped(char character);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean mouseMoved(int screenX, int screenY);

    boolean scrolled(int amount);
}
