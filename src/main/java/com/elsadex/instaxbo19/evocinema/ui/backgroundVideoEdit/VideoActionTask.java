/*
 * Runnable that, when run, either shows the loading dialog of the background-video-edit activity
 * or reports an image-resize failure for it, chosen by selector.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit;

// Lambda for Runnable { ECBackgroundVideoEditActivity.showLoadingDialog(); ResizeFailureCallback.onImageResizeFailed(ECBackgroundVideoEditActivity.this) }

public final class VideoActionTask implements Runnable {

    public final int selector;
    public final ECBackgroundVideoEditActivity activity;

    public VideoActionTask(ECBackgroundVideoEditActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0 :
                ECBackgroundVideoEditActivity.showLoadingDialog(activity);
                break;
            // Selector 0 is the only value that shows the dialog; all other values report the
            // failure.
            default:
                ResizeFailureCallback.onImageResizeFailed(activity);
                break;
        }
    }
}
