/*
 * Defers a completion-error report. It captures the activity, a service status and a result code,
 * and run() forwards all three to the handler chosen by the id: the activity, the print callback
 * or the QR reprint callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail;

import com.elsadex.bluetooth.InstaxServiceStatus;
import com.elsadex.bluetooth.util.ResultCode;

/**
 * Passes a service status and result code to one of several handlers, selected by an id.
 */
public final class ActivityStatusRunnable implements Runnable {
    /**
     * 0 and 1 each select one handler; every other value reaches the QR reprint handler.
     */
    public final int handlerId;
    public final ECGalleryDetailActivity activity;
    public final InstaxServiceStatus status;
    public final ResultCode resultCode;

    public ActivityStatusRunnable(ECGalleryDetailActivity eCGalleryDetailActivity, InstaxServiceStatus instaxServiceStatus, ResultCode resultCode, int i) {
        this.handlerId = i;
        this.activity = eCGalleryDetailActivity;
        this.status = instaxServiceStatus;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        switch (this.handlerId) {
            case 0:
                ECGalleryDetailActivity.showCompletionError(this.activity, this.status, this.resultCode);
                return;
            case 1:
                ECGalleryDetailActivity$printImage$1.showCompletionError(this.activity, this.status, this.resultCode);
                return;
            default:
                ECGalleryDetailActivity$qrReprint$callback$1.showQrCompletionError(this.activity, this.status, this.resultCode);
                return;
        }
    }
}
