/*
 * Packs a target object and an int into a Runnable, so one class can stand in for seven
 * no-argument actions. run casts target to the type its mode expects and calls a static helper.
 * Modes 0 through 5 need a SaveToGalleryEditScreenActivity, and any other value needs a Dialog.
 */
package com.elsadex.backgroundeditor.ui;

import android.app.Dialog;

// Deferred action on the edit screen or its dialog; mode selects the action.
public final class ActivityActionTask implements Runnable {
    public final int mode;
    public final Object target;

    /**
     * Takes the target first and the mode second. Nothing ties the two together, so a mismatched
     * pair only fails with ClassCastException when run executes.
     */
    public ActivityActionTask(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Cases 0 and 1 route through nested helper classes. Cases 2 to 5 call static
                // methods on the activity class itself.
                SaveToGalleryEditScreenActivity$saveFinalBitmapToGallery$1$1$1$1.onSaveFinished((SaveToGalleryEditScreenActivity) target);
                return;
            case 1:
                SaveToGalleryEditScreenActivity$setBgAlbumEditModeCorrectionSeekBarListener$5.onCorrectionApplied((SaveToGalleryEditScreenActivity) target);
                return;
            case 2:
                SaveToGalleryEditScreenActivity.refreshRatioSelection((SaveToGalleryEditScreenActivity) target);
                return;
            case 3:
                SaveToGalleryEditScreenActivity.showSaveDialog((SaveToGalleryEditScreenActivity) target);
                return;
            case 4:
                SaveToGalleryEditScreenActivity.restoreDefaultBackground((SaveToGalleryEditScreenActivity) target);
                return;
            case 5:
                SaveToGalleryEditScreenActivity.hideToolbar((SaveToGalleryEditScreenActivity) target);
                return;
            // Catches every value outside 0..5, negatives included, and treats target as a Dialog.
            default:
                SaveToGalleryEditScreenActivity.onDialogDismiss((Dialog) target);
                return;
        }
    }
}
