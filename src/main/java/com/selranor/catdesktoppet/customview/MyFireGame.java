/*
 * Draws particle fire effects where the user drags a finger, over a transparent background. create
 * loads one effect file chosen from Constants.fireType and Constants.isFireKeep and wraps it in a
 * pool. It also installs an input processor whose drag callback takes a pooled copy at the touch
 * point and appends it to a shared list. Each render call draws each unfinished effect in that
 * list with the frame's delta time and drops the ones that have completed.
 */
package com.selranor.catdesktoppet.customview;

import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.selranor.catdesktoppet.constants.Constants;
import com.selranor.catdesktoppet.constants.SubEffectType;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

public class MyFireGame implements ApplicationListener {

    SpriteBatch batch;

    ParticleEffect effect;

    private ParticleEffectPool particleEffectPool;
    private ArrayList<ParticleEffect> particleEffectArrayList = new ArrayList<>();

    int positionX;
    int positionY;
    private Object lock = new Object();

    /**
     * Adds one effect at GL coordinates (x, y). It does nothing while the pool is null, which
     * happens when create threw before building it; the lock guards the list append.
     */
    private void addFire(int x, int y) {
        synchronized (lock) {
            if (particleEffectPool != null) {
                // obtain returns a reused freed effect or a new copy of the loaded template,
                // started from its beginning.
                ParticleEffectPool.PooledEffect particleEffect = particleEffectPool.obtain();
                particleEffect.setPosition(x, y);
                particleEffectArrayList.add(particleEffect);
            }
        }
    }

    InputProcessor inputProcessor;

    @Override
    public void create() {
        try {
            batch = new SpriteBatch();
            effect = new ParticleEffect();
            LogUtils.e("当前火焰的类型：" + Constants.fireType);
            // Picks one of four butterfly fire files by colour, and the keep flag selects the
            // _keep variant. A fireType that matches no case leaves the template with nothing
            // loaded, so every pooled copy is empty too.
            switch (Constants.fireType) {
                //蝴蝶状火焰
                case SubEffectType.FIRE_HUDIE_RED:
                    if (Constants.isFireKeep) {
                        effect.load(Gdx.files.internal("fire/butterfly_keep.p"), Gdx.files.internal("fire/"));
                    } else {
                        LogUtils.e("当前类型为蝴蝶形火焰---------------------");
                        effect.load(Gdx.files.internal("fire/butterfly.p"), Gdx.files.internal("fire/"));
                    }
                    break;
                //蓝色蝴蝶的火焰状态
                case SubEffectType.FIRE_HUDIE_BLUE:
                    if (Constants.isFireKeep) {
                        effect.load(Gdx.files.internal("fire/blue_butterfly_keep.p"), Gdx.files.internal("fire/"));
                    } else {
                        effect.load(Gdx.files.internal("fire/blue_butterfly.p"), Gdx.files.internal("fire/"));
                    }
                    break;
                //绿色蝴蝶的火焰
                case SubEffectType.FIRE_HUDIE_GREEN:
                    if (Constants.isFireKeep) {
                        effect.load(Gdx.files.internal("fire/green_butterfly_keep.p"), Gdx.files.internal("fire/"));
                    } else {
                        effect.load(Gdx.files.internal("fire/green_butterfly.p"), Gdx.files.internal("fire/"));
                    }
                    break;
                // 紫色蝴蝶火焰
                case SubEffectType.FIRE_HUDIE_ZISE:
                    if (Constants.isFireKeep) {
                        effect.load(Gdx.files.internal("fire/zise_butterfly_keep.p"), Gdx.files.internal("fire/"));
                    } else {
                        effect.load(Gdx.files.internal("fire/zise_butterfly.p"), Gdx.files.internal("fire/"));
                    }
                    break;
            }
            // The pool starts with room for 50 effects and keeps at most 200 freed ones. If any
            // step above throws, this line is skipped and particleEffectPool stays null.
            particleEffectPool = new ParticleEffectPool(effect, 50, 200);
        } catch (Exception e) {
            Log.e("初始化", e.toString());
        }

        inputProcessor = new InputProcessor() {
            @Override
            public boolean keyDown(int keycode) {
                return false;
            }

            @Override
            public boolean keyUp(int keycode) {
                return false;
            }

            @Override
            public boolean keyTyped(char character) {
                return false;
            }

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                return false;
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                return false;
            }

            @Override
            public boolean touchDragged(int screenX, int screenY, int pointer) {
                Log.e("touchDragged", "touchDragged");
                positionX = screenX;
                // Screen y counts down from the top, while the batch draws with y counting up from
                // the bottom, so the value is flipped. With a 1920-pixel-high surface, screenY 100
                // becomes 1820.
                positionY = Gdx.graphics.getHeight() - screenY;

                addFire(positionX, positionY);
                // Returning false reports the drag as unhandled.
                return false;
            }

            @Override
            public boolean mouseMoved(int screenX, int screenY) {
                return false;
            }

            @Override
            public boolean scrolled(int amount) {
                return false;
            }
        };

        // Routes all key and touch events to this processor, but only drags have any effect.
        Gdx.input.setInputProcessor(inputProcessor);
    }

    @Override
    public void dispose() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void render() {
        try {
            // Clears to the current clear colour. The transparent black set on the next line
            // applies from the following frame's clear onward.
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            batch.begin();
            // Iterates over a copy so that removing a finished effect from the live list does not
            // disturb the loop.
            ArrayList<ParticleEffect> tempList = (ArrayList<ParticleEffect>) particleEffectArrayList
                    .clone();
            for (int i = 0; i < tempList.size(); i++) {
                ParticleEffect pe = tempList.get(i);
                if (!pe.isComplete()) {
                    // draw advances the effect by the frame's delta seconds and then renders it.
                    pe.draw(batch, Gdx.graphics.getDeltaTime());
                } else {
                    // A completed effect is disposed and removed from both lists. The i-- keeps
                    // the index on the element that slid into slot i: removing index 2 of 5 makes
                    // the old index 3 the new index 2.
                    pe.dispose();// 特效结束之后 释放内存
                    tempList.remove(pe);
                    particleEffectArrayList.remove(pe);
                    i--;
                }
            }
            batch.end();
        } catch (Exception e) {
            // Any exception, such as a null batch after a failed create, is logged, and the rest
            // of this frame is skipped.
            Log.e("render", e.toString());
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }
}
