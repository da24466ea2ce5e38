/*
 * Defers one of two static PhotoComponent steps to a later run() and passes it the stored
 * component; the action code from the constructor decides which step runs.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components;

public final class PhotoComponentRunnable implements Runnable {
    // Selects which component callback run() invokes.
    public final int action;
    public final PhotoComponent component;

    public PhotoComponentRunnable(PhotoComponent component, int action) {
        this.action = action;
        this.component = component;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PhotoComponent.wrapToBounds(this.component);
                return;
            case 1:
                PhotoComponent.completeInitialLoad(this.component);
                return;
            // Every code except 1, including 0, runs wrapToBounds, so only code 1 reaches
            // completeInitialLoad.
            default:
                PhotoComponent.wrapToBounds(this.component);
                return;
        }
    }
}
