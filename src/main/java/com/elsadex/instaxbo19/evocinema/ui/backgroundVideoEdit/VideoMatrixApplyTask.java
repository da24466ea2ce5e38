/*
 * Runnable that hands a captured Matrix to the background-video-edit activity, passing it either
 * to setImageMatrixSafely or to postSavedMatrix depending on the selector.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit;

import android.graphics.Matrix;

// Lambda for Runnable { ECBackgroundVideoEditActivity.setImageMatrixSafely(); ECBackgroundVideoEditActivity.postSavedMatrix() }

public final class VideoMatrixApplyTask implements Runnable {

    public final int selector;
    public final ECBackgroundVideoEditActivity activity;
    public final Matrix matrix;

    public VideoMatrixApplyTask(ECBackgroundVideoEditActivity activity, Matrix matrix, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.matrix = matrix;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0 :
                ECBackgroundVideoEditActivity.setImageMatrixSafely(activity,this.matrix);
                break;
            // All selectors other than 0 use postSavedMatrix. The matrix reference is passed as
            // stored, so changes made to it before run are visible.
            default:
                ECBackgroundVideoEditActivity.postSavedMatrix(activity, this.matrix);
                break;
        }
    }
}
