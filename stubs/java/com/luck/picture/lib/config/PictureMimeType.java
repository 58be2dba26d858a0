package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's media types, which no registry here serves.
 */
public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Pictures (the only kind this stand-in picks). */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
