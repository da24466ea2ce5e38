/*
 * Defers a PhotoComponent image step that needs a Uri and passes both stored values to the static
 * handler that the action selects.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components;

import android.net.Uri;

public final class PhotoUriRunnable implements Runnable {
    // 0 loads the initial image, anything else sets a new image URI.
    public final int action;
    public final PhotoComponent component;
    public final Uri uri;

    /**
     * Arguments in (Uri, component) order build the set-image-URI task; swapping them selects the
     * other constructor and the initial-load task.
     */
    public PhotoUriRunnable(Uri uri, PhotoComponent photoComponent) {
        this.action = 1;
        this.component = photoComponent;
        this.uri = uri;
    }

    /**
     * Putting the component first sets action 0, the initial image load.
     */
    public PhotoUriRunnable(PhotoComponent photoComponent, Uri uri) {
        this.action = 0;
        this.component = photoComponent;
        this.uri = uri;
    }

    @Override
    public final void run() {
        PhotoComponent photoComponent = this.component;
        Uri uri = this.uri;
        switch (this.action) {
            case 0:
                PhotoComponent.loadInitImageFromUri$lambda$6(uri, photoComponent);
                return;
            default:
                PhotoComponent.setImageUri$lambda$17(uri, photoComponent);
                return;
        }
    }
}
