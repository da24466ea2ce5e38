/*
 * Runnable that carries a Bitmap to either the activity or the blur-preview helper, chosen by
 * selector. The bitmap is captured at construction and passed on unchanged when run, so the
 * instance can be posted and executed later.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit;

import android.graphics.Bitmap;

// Lambda for Runnable { ECBackgroundEditActivity.dispatchOnBlurChange(); BlurPreviewTask.setPreviewBitmap(ECBackgroundEditActivity.this, bitmap) }

public final class BitmapApplyTask implements Runnable {

    public final int selector;
    public final ECBackgroundEditActivity activity;
    public final Bitmap bitmap;

    public BitmapApplyTask(ECBackgroundEditActivity activity, Bitmap bitmap, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0 :
                ECBackgroundEditActivity.dispatchOnBlurChange(activity,bitmap);
                break;
            // Any selector other than 0 takes this path, handing the bitmap to the blur-preview
            // helper instead of the activity.
            default:
                BlurPreviewTask.setPreviewBitmap(activity, bitmap);
                break;
        }
    }
}
