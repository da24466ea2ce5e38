/*
 * Holds two image views, a PointF and a Matrix, and hands all four to one of two static crop
 * helpers on the edit screen. Both constructors take the same four types in a different order. The
 * parameter order a caller writes therefore decides which helper runs.
 */
package com.elsadex.backgroundeditor.ui;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.elsadex.instaxbo19.components.CustomImageView;
import com.yalantis.ucrop.view.GestureCropImageView;

// Deferred crop-matrix update; the constructor used selects which activity helper runs.
public final class CropMatrixTask implements Runnable {
    public final int mode;
    public final CustomImageView imageView;
    public final GestureCropImageView cropImageView;
    public final PointF point;
    public final Matrix matrix;

    /**
     * Putting the CustomImageView first selects mode 0, which calls fitImageToCropMatrix. The
     * parameter names here do not change how the values are stored.
     */
    public CropMatrixTask(CustomImageView viewToLoadInto, GestureCropImageView viewToLoadFrom, PointF viewSize, Matrix pointToView) {
        this.mode = 0;
        this.imageView = viewToLoadInto;
        this.cropImageView = viewToLoadFrom;
        this.point = viewSize;
        this.matrix = pointToView;
    }

    /**
     * Putting the GestureCropImageView first selects mode 1. The fields receive the same values as
     * in the other constructor, so only mode differs.
     */
    public CropMatrixTask(GestureCropImageView cropImageView, PointF point, Matrix matrix, CustomImageView imageView) {
        this.mode = 1;
        this.cropImageView = cropImageView;
        this.point = point;
        this.matrix = matrix;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Both helpers receive the arguments in one fixed order, whatever order the
                // constructor took them in.
                SaveToGalleryEditScreenActivity.fitImageToCropMatrix(this.imageView, this.cropImageView, this.point, this.matrix);
                return;
            // Reached only with mode 1, since the constructors set no other value.
            default:
                Matrix matrix4 = this.matrix;
                SaveToGalleryEditScreenActivity.applyCropMatrixAtPoint(this.imageView, this.cropImageView, this.point, matrix4);
                return;
        }
    }
}
