package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for libGDX's particle effect (libGDX is an engine and is not rebuilt; the renderer is
 * not rebuilt either, so nothing is drawn). It plays what its effect file says: the file is in
 * java.util.Properties form with "duration" (ms of one burst) and "continuous" (true when the
 * burst repeats). draw advances the effect's time; a burst that does not repeat is complete once
 * its duration has passed.
 */
public class ParticleEffect {
    private long durationMillis = 0;
    private boolean continuous = false;
    private float elapsedSeconds = 0;
    private float x;
    private float y;

    public ParticleEffect() {
    }

    /**
     * A copy of the given effect's settings, starting from the beginning.
     */
    public ParticleEffect(ParticleEffect effect) {
        durationMillis = effect.durationMillis;
        continuous = effect.continuous;
        x = effect.x;
        y = effect.y;
    }

    /**
     * Reads the effect file; imagesDir would hold the particle images the renderer draws.
     */
    public void load(FileHandle effectFile, FileHandle imagesDir) {
        Properties properties = new Properties();
        try (InputStream in = effectFile.read()) {
            properties.load(in);
        } catch (IOException e) {
            throw new RuntimeException("Error loading effect: " + e.getMessage(), e);
        }
        durationMillis = Long.parseLong(properties.getProperty("duration", "0").trim());
        continuous = Boolean.parseBoolean(properties.getProperty("continuous", "false").trim());
        reset();
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Advances the effect by delta seconds.
     */
    public void draw(SpriteBatch spriteBatch, float delta) {
        elapsedSeconds += delta;
    }

    public boolean isComplete() {
        return !continuous && elapsedSeconds * 1000 >= durationMillis;
    }

    /**
     * Starts the effect again from the beginning.
     */
    public void reset() {
        elapsedSeconds = 0;
    }

    public void dispose() {
    }
}
