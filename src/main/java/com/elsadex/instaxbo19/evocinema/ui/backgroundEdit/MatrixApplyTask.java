/*
 * Runnable that applies a captured Matrix to the background-edit activity through one of two
 * static methods, chosen by selector. The matrix reference is stored as given, so any change made
 * to that object before run executes is what gets applied.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit;

import android.graphics.Matrix;

// Lambda for Runnable { ECBackgroundEditActivity.dispatchSetImageMatrix(); ECBackgroundEditActivity.dispatchPostImageMatrix() }

public final class MatrixApplyTask implements Runnable {

    public final int selector;
    public final ECBackgroundEditActivity activity;
    public final Matrix matrix;

    public MatrixApplyTask(ECBackgroundEditActivity activity, Matrix matrix, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.matrix = matrix;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0 :
                ECBackgroundEditActivity.dispatchSetImageMatrix(activity,this.matrix);
                break;
            // Every selector other than 0 uses the post variant.
            default:
                ECBackgroundEditActivity.dispatchPostImageMatrix(activity, this.matrix);
                break;
        }
    }
}
