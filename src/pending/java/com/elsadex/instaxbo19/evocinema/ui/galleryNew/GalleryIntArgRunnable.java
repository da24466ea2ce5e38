/*
 * Passes one int to a static method on ECGalleryNewActivity: kind 0 goes to
 * showAutoTransferStartStatic and any other kind to applyTransferProgressStatic, both receiving
 * the value unchanged.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

public final class GalleryIntArgRunnable implements Runnable {
    public final int kind;
    public final ECGalleryNewActivity activity;
    /**
     * The value is stored from intArg and forwarded as it is; no range is checked here.
     */
    public final int value;

    public GalleryIntArgRunnable(ECGalleryNewActivity activity, int intArg, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = intArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ECGalleryNewActivity.showAutoTransferStartStatic(activity, value);
                return;
            default:
                ECGalleryNewActivity.applyTransferProgressStatic(activity, value);
        }
    }
}
