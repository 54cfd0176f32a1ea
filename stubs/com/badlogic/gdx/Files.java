package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for libGDX's file access (libGDX is an engine and is not rebuilt): internal files are
 * the app's assets.
 */
public interface Files {
    FileHandle internal(String path);
}
