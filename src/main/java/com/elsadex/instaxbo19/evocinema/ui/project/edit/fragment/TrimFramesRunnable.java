/*
 * Defers applying trim frames on the timeline fragment. Type 0 calls applyLeftTrimFrames with the
 * stored position and offset, and any other type calls applyRightTrimFrames with the same pair.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment;

public final class TrimFramesRunnable implements Runnable {
    // Selects which trim side run() applies.
    public final int type;
    public final MovieTimelineBottomFragment fragment;
    public final int position;
    public final float offset;

    public TrimFramesRunnable(MovieTimelineBottomFragment movieTimelineBottomFragment, int i, float f, int type) {
        this.type = type;
        this.fragment = movieTimelineBottomFragment;
        this.position = i;
        this.offset = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MovieTimelineBottomFragment movieTimelineBottomFragment = this.fragment;
        // Only 0 picks the left side; 1, 2 or a negative type all trim the right.
        switch (this.type) {
            case 0:
                movieTimelineBottomFragment.applyLeftTrimFrames(this.position, this.offset);
                return;
            default:
                movieTimelineBottomFragment.applyRightTrimFrames(this.position, this.offset);
                return;
        }
    }
}
