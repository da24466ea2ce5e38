/*
 * Delivers a result made of two booleans and a count to one of three activity types, chosen by
 * kind: 0 goes to ECGalleryNewActivity, 1 to ECRemoteShootActivity and any other kind to
 * ECTopScreenActivity. The target is stored as ECBaseActivity and cast in run, so it must match
 * the kind.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity;
import com.elsadex.instaxbo19.evocinema.ui.remoteshoot.ECRemoteShootActivity;
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity;

public final class GalleryBoolRunnable implements Runnable {
    public final int kind;
    public final ECBaseActivity target;
    public final boolean flag;
    public final int count;
    /**
     * This field holds the value passed in as error.
     */
    public final boolean enabled;

    /**
     * This constructor fixes kind at 2, which run's default branch sends to ECTopScreenActivity,
     * so this instance's cast always matches.
     */
    public GalleryBoolRunnable(ECTopScreenActivity activity, boolean allSuccess, int imageCount, boolean error) {
        this.kind = 2;
        this.target = activity;
        this.flag = allSuccess;
        this.count = imageCount;
        this.enabled = error;
    }

    /**
     * The caller supplies kind. Kind 0 needs an ECGalleryNewActivity and kind 1 an
     * ECRemoteShootActivity, or run throws ClassCastException.
     */
    public GalleryBoolRunnable(boolean allSuccess, ECBaseActivity activity, boolean error, int imageCount, int kind) {
        this.kind = kind;
        this.flag = allSuccess;
        this.target = activity;
        this.enabled = error;
        this.count = imageCount;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                boolean allSuccess = flag;
                int imageCount = count;
                boolean error = enabled;
                ECGalleryNewActivity.onAutoTransferCompleteStatic(allSuccess, (ECGalleryNewActivity) target, error, imageCount);
                return;
            }
            case 1: {
                boolean allSuccess = flag;
                int imageCount = count;
                boolean error = enabled;
                ECRemoteShootActivity.applyAutoTransferComplete(allSuccess, (ECRemoteShootActivity) target, error, imageCount);
                return;
            }
            default: {
                int imageCount = count;
                boolean allSuccess = flag;
                boolean error = enabled;
                // This target takes the count before the error flag, unlike the two cases above.
                // For example, allSuccess true, count 5 and error false are passed as (target,
                // true, 5, false).
                ECTopScreenActivity.postAutoTransferComplete((ECTopScreenActivity) target, allSuccess, imageCount, error);
            }
        }
    }
}
