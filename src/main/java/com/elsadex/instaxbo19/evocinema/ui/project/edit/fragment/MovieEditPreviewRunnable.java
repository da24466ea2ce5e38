/*
 * Defers one of three preview-fragment actions as a Runnable, each passing the stored fragment to
 * a static helper on MovieEditPreviewFragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment;

public final class MovieEditPreviewRunnable implements Runnable {
    // Selects which fragment action run() performs.
    public final int type;
    public final MovieEditPreviewFragment fragment;

    public MovieEditPreviewRunnable(MovieEditPreviewFragment movieEditPreviewFragment, int type) {
        this.type = type;
        this.fragment = movieEditPreviewFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MovieEditPreviewFragment movieEditPreviewFragment = this.fragment;
        // Type 0 toggles playback and 1 seeks to the initial position; every other value, negative
        // ones included, applies the pause state.
        switch (this.type) {
            case 0:
                MovieEditPreviewFragment.togglePlayback(movieEditPreviewFragment);
                return;
            case 1:
                MovieEditPreviewFragment.seekToInitialPositionOnUi(movieEditPreviewFragment);
                return;
            default:
                MovieEditPreviewFragment.applyPauseState(movieEditPreviewFragment);
                return;
        }
    }
}
