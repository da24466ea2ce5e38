/*
 * Runs a no-argument action on an ECGalleryNewActivity, chosen by kind. Kinds 0 to 3 select
 * postAutoTransferStatusStatic, fadeOutBottomSectionStatic, hideBottomSectionDelayedStatic and
 * handleWifiDisconnectedStatic, in that order.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

public final class GalleryActionRunnable implements Runnable {
    public final int kind;
    public final ECGalleryNewActivity activity;

    public GalleryActionRunnable(ECGalleryNewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ECGalleryNewActivity activity = this.activity;
        switch (kind) {
            case 0:
                ECGalleryNewActivity.postAutoTransferStatusStatic(activity);
                return;
            case 1:
                ECGalleryNewActivity.fadeOutBottomSectionStatic(activity);
                return;
            case 2:
                ECGalleryNewActivity.hideBottomSectionDelayedStatic(activity);
                return;
            case 3:
                ECGalleryNewActivity.handleWifiDisconnectedStatic(activity);
                return;
            // Every other kind, not only 4, starts the transfer through StartAutoTransferAction,
            // so an unexpected kind still launches it.
            default:
                StartAutoTransferAction.launchAutoTransfer(activity);
        }
    }
}
