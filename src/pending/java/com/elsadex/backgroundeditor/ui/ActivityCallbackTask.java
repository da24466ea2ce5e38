/*
 * Bundles a receiver, one argument and a mode into a Runnable. run casts both values to the types
 * its case needs and forwards them to a static helper. The receiver is typed KeyEvent.Callback so
 * it can hold the activity or, for mode 3, a CustomImageView paired with a GestureCropImageView
 * argument.
 */
package com.elsadex.backgroundeditor.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;

import com.elsadex.instaxbo19.components.CustomImageView;
import com.yalantis.ucrop.view.GestureCropImageView;

import kotlin.jvm.functions.Function0;

// Deferred call into the edit screen with one argument; mode selects the call.
public final class ActivityCallbackTask implements Runnable {
    public final KeyEvent.Callback activityCallback;
    public final Object callbackParam;
    public final int mode;

    /**
     * General form: the caller picks the mode and must pass a receiver and argument whose runtime
     * types match that case's casts.
     */
    public ActivityCallbackTask(KeyEvent.Callback callback, Object obj, int i) {
        this.mode = i;
        this.activityCallback = callback;
        this.callbackParam = obj;
    }

    /**
     * Fixes mode 2, so a Uri and the activity always reach loadInitialImage without the caller
     * choosing a number.
     */
    public ActivityCallbackTask(Uri uri, SaveToGalleryEditScreenActivity saveToGalleryEditScreenActivity) {
        this.mode = 2;
        this.callbackParam = uri;
        this.activityCallback = saveToGalleryEditScreenActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // callbackParam is cast to Boolean. A boolean passed to the constructor arrives
                // autoboxed, and a null passes the cast unchanged.
                SaveToGalleryEditScreenActivity$observeViewModel$3.onStateChanged((SaveToGalleryEditScreenActivity) this.activityCallback, (Boolean) this.callbackParam);
                return;
            case 1:
                SaveToGalleryEditScreenActivity.displayBitmap((SaveToGalleryEditScreenActivity) this.activityCallback, (Bitmap) this.callbackParam);
                return;
            case 2:
                // loadInitialImage takes the Uri before the activity, the reverse of the field
                // order used by the other cases.
                SaveToGalleryEditScreenActivity.loadInitialImage((Uri) this.callbackParam, (SaveToGalleryEditScreenActivity) this.activityCallback);
                return;
            case 3:
                SaveToGalleryEditScreenActivity.setupCropView((CustomImageView) this.activityCallback, (GestureCropImageView) this.callbackParam);
                return;
            // Any mode other than 0 to 3 lands here, expecting the activity and a Function0.
            default:
                SaveToGalleryEditScreenActivity$reloadImage$1$1$2.onReloaded((SaveToGalleryEditScreenActivity) this.activityCallback, (Function0) this.callbackParam);
                return;
        }
    }
}
