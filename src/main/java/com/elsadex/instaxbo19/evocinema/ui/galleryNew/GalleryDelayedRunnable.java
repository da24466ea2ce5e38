/*
 * Lets a seek be posted as a Runnable. It stores a target, an int position and a long timestamp,
 * and run forwards them to a static seek method on ECMovieEditActivity or
 * MovieEditPreviewFragment, depending on kind.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.MovieEditPreviewFragment;

/**
 * One runnable for two target types. Kind decides which type target is cast to in run, so kind
 * must match the object passed.
 */
public final class GalleryDelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final long timestamp;

    /**
     * The caller chooses kind, and with this constructor only kind 1 does any work. The activity
     * must then be an ECMovieEditActivity, or run throws ClassCastException.
     */
    public GalleryDelayedRunnable(ECBaseActivity activity, int currentPosition, long timeMs, int kind) {
        this.kind = kind;
        this.target = activity;
        this.position = currentPosition;
        this.timestamp = timeMs;
    }

    /**
     * This constructor always sets kind 2, so run calls
     * MovieEditPreviewFragment.applyCurrentPositionSeek with the timestamp first and the position
     * second.
     */
    public GalleryDelayedRunnable(MovieEditPreviewFragment fragment, long timeMs, int currentPosition) {
        this.kind = 2;
        this.target = fragment;
        this.timestamp = timeMs;
        this.position = currentPosition;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                int totalDuration = position;
                long currentPosition = timestamp;
                // Arguments go in the order position, then timestamp. For example, position 3000
                // and timestamp 1200L are passed as (target, 3000, 1200L).
                ECMovieEditActivity.seekPlayerOnUiThread((ECMovieEditActivity) target, totalDuration, currentPosition);
                return;
            case 2:
                long timeMs = timestamp;
                int currentPosition2 = position;
                MovieEditPreviewFragment.applyCurrentPositionSeek((MovieEditPreviewFragment) target, timeMs, currentPosition2);
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
