package com.elsadex.instaxbo19.evocinema.ui.galleryNew;

import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.MovieEditPreviewFragment;
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity;

/**
 * One runnable for four target types. Kind decides which type target is cast to in run, so kind
 * must match the object passed.
 */
public final class GalleryDelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final long timestamp;

    public GalleryDelayedRunnable(ECBaseActivity activity, int currentPosition, long timeMs, int kind) {
        this.kind = kind;
        this.target = activity;
        this.position = currentPosition;
        this.timestamp = timeMs;
    }

    /**
     * Always kind 2. Timestamp comes before position here, unlike the other constructor.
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
            case 0:
                // Kind 0 passes position and timestamp unchanged to the gallery activity.
                int positionMs = position;
                long forTimestamp = timestamp;
                ECGalleryNewActivity.updateAutoTransferProgressStatic((ECGalleryNewActivity) target, positionMs, forTimestamp);
                return;
            case 1:
                // Kind 1 sends position as the int argument and timestamp as the long.
                int totalDuration = position;
                long currentPosition = timestamp;
                ECMovieEditActivity.seekPlayerOnUiThread((ECMovieEditActivity) target, totalDuration, currentPosition);
                return;
            case 2:
                long timeMs = timestamp;
                int currentPosition2 = position;
                MovieEditPreviewFragment.applyCurrentPositionSeek((MovieEditPreviewFragment) target, timeMs, currentPosition2);
                return;
            // Kinds other than 0 to 2 assume an ECTopScreenActivity target; any other target
            // throws ClassCastException.
            default:
                int positionMs2 = position;
                long forTimestamp2 = timestamp;
                ECTopScreenActivity.postAutoTransferProgress((ECTopScreenActivity) target, positionMs2, forTimestamp2);
        }
    }
}
