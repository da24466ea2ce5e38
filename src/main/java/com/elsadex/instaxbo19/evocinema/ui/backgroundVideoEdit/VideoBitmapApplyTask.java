/*
 * Runnable that forwards a captured Bitmap either to the background-video-edit activity or to
 * ShowBlurredPreviewCoroutine.updatePreviewBitmap, chosen by selector, so a bitmap can be posted
 * now and applied when the task runs.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit;

import android.graphics.Bitmap;

// Lambda for Runnable { ECBackgroundVideoEditActivity.showBlurredBitmap(); ShowBlurredPreviewCoroutine.updatePreviewBitmap(ECBackgroundVideoEditActivity.this, bitmap) }

public final class VideoBitmapApplyTask implements Runnable {

    public final int selector;
    public final ECBackgroundVideoEditActivity activity;
    public final Bitmap bitmap;

    public VideoBitmapApplyTask(ECBackgroundVideoEditActivity activity, Bitmap bitmap, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0 :
                ECBackgroundVideoEditActivity.showBlurredBitmap(activity,bitmap);
                break;
            // Any selector but 0 updates the preview through the helper instead of the activity.
            default:
                ShowBlurredPreviewCoroutine.updatePreviewBitmap(activity, bitmap);
                break;
        }
    }
}
