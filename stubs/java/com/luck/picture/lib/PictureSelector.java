package com.luck.picture.lib;

import android.app.Activity;

/**
 * Stand-in for PictureSelector 2.x, which no registry here serves (the served versions are AndroidX
 * builds of another API). create(activity).openGallery(type) starts a {@link PictureSelectionModel},
 * whose forResult opens Android's own picture picker for the activity.
 */
public class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }
}
