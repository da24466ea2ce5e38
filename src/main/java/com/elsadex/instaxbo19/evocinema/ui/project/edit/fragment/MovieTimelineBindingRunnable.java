package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment;

import com.elsadex.instaxbo19.databinding.FragmentMovieTimelineBottomBinding;

/**
 * Runnable that delivers a trim outcome with the fragment and its view binding. Type 0 ends the
 * trim and 1 cancels it, both in LeftTrimTouchHandler. Any other value finishes it through
 * RightTrimTouchHandler.
 */
public final class MovieTimelineBindingRunnable implements Runnable {
    // Selects which trim callback run() invokes.
    public final int type;
    public final MovieTimelineBottomFragment fragment;
    public final FragmentMovieTimelineBottomBinding binding;

    public MovieTimelineBindingRunnable(MovieTimelineBottomFragment movieTimelineBottomFragment, FragmentMovieTimelineBottomBinding fragmentMovieTimelineBottomBinding, int type) {
        this.type = type;
        this.fragment = movieTimelineBottomFragment;
        this.binding = fragmentMovieTimelineBottomBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MovieTimelineBottomFragment movieTimelineBottomFragment = this.fragment;
        FragmentMovieTimelineBottomBinding fragmentMovieTimelineBottomBinding = this.binding;
        switch (this.type) {
            case 0:
                LeftTrimTouchHandler.onTrimEnded(movieTimelineBottomFragment, fragmentMovieTimelineBottomBinding);
                return;
            case 1:
                LeftTrimTouchHandler.onTrimCancelled(movieTimelineBottomFragment, fragmentMovieTimelineBottomBinding);
                return;
            default:
                RightTrimTouchHandler.onTrimFinished(movieTimelineBottomFragment, fragmentMovieTimelineBottomBinding);
                return;
        }
    }
}
