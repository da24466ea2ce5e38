package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components;

/**
 * Posts one of three component callbacks: action 0 sets up initial state, 1 belongs to the initial
 * image load, and any other value to setting an image URI.
 */
public final class PhotoComponentRunnable implements Runnable {
    // Selects which component callback run() invokes.
    public final int action;
    public final PhotoComponent component;

    public PhotoComponentRunnable(PhotoComponent photoComponent, int i) {
        this.action = i;
        this.component = photoComponent;
    }

    @Override
    public final void run() {
        int i = this.action;
        PhotoComponent photoComponent = this.component;
        switch (i) {
            case 0:
                PhotoComponent.wrapToBounds(photoComponent);
                return;
            case 1:
                PhotoComponent.completeInitialLoad(photoComponent);
                return;
            default:
                PhotoComponent.wrapToBounds(photoComponent);
                return;
        }
    }
}
