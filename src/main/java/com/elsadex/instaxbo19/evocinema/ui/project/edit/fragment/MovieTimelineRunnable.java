package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment;

/**
 * Runnable for deferred timeline-fragment work. Types 0 to 2 request layout of the left trim,
 * right trim or recycler. Any other value resets trim state through RightTrimTouchHandler.
 */
public final class MovieTimelineRunnable implements Runnable {
    // Selects which fragment action run() performs.
    public final int type;
    public final MovieTimelineBottomFragment fragment;

    public MovieTimelineRunnable(MovieTimelineBottomFragment movieTimelineBottomFragment, int type) {
        this.type = type;
        this.fragment = movieTimelineBottomFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MovieTimelineBottomFragment movieTimelineBottomFragment = this.fragment;
        switch (this.type) {
            case 0:
                movieTimelineBottomFragment.requestLeftTrimLayout();
                return;
            case 1:
                movieTimelineBottomFragment.requestRightTrimLayout();
                return;
            case 2:
                movieTimelineBottomFragment.requestRecyclerLayoutOnRefresh();
                return;
            default:
                RightTrimTouchHandler.resetTrimState(movieTimelineBottomFragment);
                return;
        }
    }
}
