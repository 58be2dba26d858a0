package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's picked-media entry, which no registry here serves; the app only keeps
 * a list of them to hand back as the preselection.
 */
public class LocalMedia {
}
