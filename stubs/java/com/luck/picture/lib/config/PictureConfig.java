package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's constants, which no registry here serves (the served versions are
 * AndroidX builds of another API).
 */
public final class PictureConfig {
    /** selectionMode: several pictures may be picked. */
    public static final int MULTIPLE = 2;
    /** The usual request code of a PictureSelector pick. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
