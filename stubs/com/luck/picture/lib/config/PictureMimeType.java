package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelector library's media kinds: only images are asked for.
 */
public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
