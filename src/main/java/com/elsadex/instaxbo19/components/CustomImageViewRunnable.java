package com.elsadex.instaxbo19.components;

/**
 * Holds the view strongly until it runs or is dropped; mode picks one of two callbacks.
 */
public final class CustomImageViewRunnable implements Runnable {
    public final int mode;
    public final CustomImageView view;

    public CustomImageViewRunnable(CustomImageView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        // Mode 0 runs the view's own callback; any other mode runs the image listener's callback.
        switch (this.mode) {
            case 0:
                CustomImageView.addImageOnTouchListenerLater(this.view);
                return;
            // Every nonzero mode, negatives included, lands here; no mode is rejected.
            default:
                CustomImageView.handleLoadComplete(this.view);
                return;
        }
    }
}
