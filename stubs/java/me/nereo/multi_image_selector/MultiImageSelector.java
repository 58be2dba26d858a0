package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for multi-image-selector, which no registry here serves. start() opens
 * {@link MultiImageSelectorActivity}, which lets Android's own picker choose up to count pictures and
 * answers the request with their file paths under {@link #EXTRA_RESULT}.
 */
public class MultiImageSelector {
    /** ArrayList&lt;String&gt; of the picked pictures' file paths. */
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SELECT_COUNT = "max_select_count";

    private int mCount = 9;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector count(int count) {
        mCount = count;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(EXTRA_SELECT_COUNT, mCount), requestCode);
    }
}
