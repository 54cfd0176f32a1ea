package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's particle effect pool (libGDX is an engine and is not rebuilt): obtain()
 * hands out a fresh copy of the loaded effect, started from the beginning.
 */
public class ParticleEffectPool {
    private final ParticleEffect effect;

    public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
        this.effect = effect;
    }

    public PooledEffect obtain() {
        PooledEffect pooledEffect = new PooledEffect(effect);
        pooledEffect.reset();
        return pooledEffect;
    }

    /**
     * An effect handed out by the pool.
     */
    public class PooledEffect extends ParticleEffect {
        PooledEffect(ParticleEffect effect) {
            super(effect);
        }
    }
}
