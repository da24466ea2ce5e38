/*
 * Keeps three loosely typed slots and a mode, and run reinterprets the slots per mode. For mode 0
 * they are the activity, a Uri and a Function0. For any other mode they are a
 * DialogBackgroundEditorPreviewBinding, an AspectRatio and a Context, passed to
 * DialogManager.applyRatioLayout.
 */
package com.elsadex.backgroundeditor.ui;

import android.content.Context;
import android.net.Uri;

import com.elsadex.backgroundeditor.databinding.DialogBackgroundEditorPreviewBinding;
import com.elsadex.backgroundeditor.ui.dialog.DialogManager;
import com.elsadex.datamodel.enumclass.AspectRatio;

import kotlin.jvm.functions.Function0;

// Deferred action; mode 0 loads an image for the activity, otherwise the preview dialog layout is applied.
public final class PreviewDialogTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Comparable value;
    public final Object extra;

    /**
     * Takes the arguments as target, value, extra and then mode. Nothing checks them against the
     * mode, so a mismatch surfaces only as ClassCastException in run.
     */
    public PreviewDialogTask(Object obj, Comparable comparable, Object obj2, int i) {
        this.mode = i;
        this.target = obj;
        this.value = comparable;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // extra is cast to Function0 and passed with the Uri to loadImageWithCallback.
                SaveToGalleryEditScreenActivity.loadImageWithCallback((SaveToGalleryEditScreenActivity) this.target, (Uri) this.value, (Function0) this.extra);
                return;
            // Any mode other than 0 applies the preview dialog's ratio layout.
            default:
                DialogManager.applyRatioLayout((DialogBackgroundEditorPreviewBinding) this.target, (AspectRatio) this.value, (Context) this.extra);
                return;
        }
    }
}
