package com.luck.picture.lib.entity;

/**
 * Stand-in for the PictureSelector library's picked item: a readable file path of the image and
 * its size in pixels.
 */
public class LocalMedia {
    private final String compressPath;
    private final int width;
    private final int height;

    public LocalMedia(String compressPath, int width, int height) {
        this.compressPath = compressPath;
        this.width = width;
        this.height = height;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
