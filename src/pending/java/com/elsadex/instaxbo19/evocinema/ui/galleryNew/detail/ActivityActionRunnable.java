/*
 * Wraps a call to one of twelve static activity or callback helpers in a Runnable, chosen by an
 * integer id given at construction. run() takes the captured activity and dispatches through a
 * switch, so each id maps to exactly one helper. The helper can therefore run later, wherever the
 * runnable is posted.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail;

/**
 * Runs one of several activity actions, selected by an id.
 */
public final class ActivityActionRunnable implements Runnable {
    /**
     * Fixed at construction: values 0 to 10 pick a named case, and any other value falls through
     * to the default.
     */
    public final int actionId;
    public final ECGalleryDetailActivity activity;

    public ActivityActionRunnable(ECGalleryDetailActivity eCGalleryDetailActivity, int i) {
        this.actionId = i;
        this.activity = eCGalleryDetailActivity;
    }

    @Override
    public final void run() {
        ECGalleryDetailActivity eCGalleryDetailActivity = this.activity;
        switch (this.actionId) {
            case 0:
                ECGalleryDetailActivity.togglePlayback(eCGalleryDetailActivity);
                return;
            case 1:
                ECGalleryDetailActivity.dismissTransferDialog(eCGalleryDetailActivity);
                return;
            case 2:
                ECGalleryDetailActivity.showTransferDialog(eCGalleryDetailActivity);
                return;
            case 3:
                ECGalleryDetailActivity.prepareMoviePlayer(eCGalleryDetailActivity);
                return;
            case 4:
                ECGalleryDetailActivity.initBottomBarManager(eCGalleryDetailActivity);
                return;
            case 5:
                ECGalleryDetailActivity.extractCurrentFrame(eCGalleryDetailActivity);
                return;
            case 6:
                ECGalleryDetailActivity.showProcessingError(eCGalleryDetailActivity);
                return;
            case 7:
                ECGalleryDetailActivity.hideTransferCancelButton(eCGalleryDetailActivity);
                return;
            // Ids 8 to 10 go to helpers on the print and QR reprint callback classes, and those
            // helpers receive the activity, not a callback.
            case 8:
                ECGalleryDetailActivity$printImage$1.dismissProgress(eCGalleryDetailActivity);
                return;
            case 9:
                ECGalleryDetailActivity$printImage$1.dismissProgressOnError(eCGalleryDetailActivity);
                return;
            case 10:
                ECGalleryDetailActivity$qrReprint$callback$1.dismissProgressOnCompleted(eCGalleryDetailActivity);
                return;
            // Covers id 11 and every unmatched id, negatives included, so an unexpected id still
            // runs the QR reprint error handler.
            default:
                ECGalleryDetailActivity$qrReprint$callback$1.handleError(eCGalleryDetailActivity);
                return;
        }
    }
}
