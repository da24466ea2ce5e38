/*
 * Holds a thumbnail bitmap with its placement data so that adding its view to the timeline
 * fragment can be deferred as a Runnable. The two constructors take the same values in different
 * orders, and the one called fixes the type: the first builds type 1, which goes to
 * addLoadedThumbnailView, and the second builds type 0, which goes to addAddedThumbnailView. run()
 * passes every stored value through unchanged.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

public final class MovieTimelineBitmapRunnable implements Runnable {
    // Selects which thumbnail view run() adds; set by the chosen constructor.
    public final int type;
    public final Context context;
    public final MovieTimelineBottomFragment fragment;
    public final Bitmap bitmap;
    public final int index;
    public final boolean isLastFrame;
    public final float scale;
    public final long startMs;
    public final int clipType;
    public final LinearLayout sectionView;

    /**
     * Type 1 path; the argument order is context, fragment, bitmap, index, last-frame flag, scale,
     * start, clip type, section view.
     */
    public MovieTimelineBitmapRunnable(Context context, MovieTimelineBottomFragment movieTimelineBottomFragment, Bitmap bitmap, int i, boolean z, float f, long j, int i2, LinearLayout linearLayout) {
        this.type = 1;
        this.context = context;
        this.fragment = movieTimelineBottomFragment;
        this.bitmap = bitmap;
        this.index = i;
        this.isLastFrame = z;
        this.scale = f;
        this.startMs = j;
        this.clipType = i2;
        this.sectionView = linearLayout;
    }

    /**
     * Type 0 path; the flag and scale come before the fragment here, so swapping the two
     * constructors' argument lists changes which add method runs.
     */
    public MovieTimelineBitmapRunnable(Context context, boolean z, float f, MovieTimelineBottomFragment movieTimelineBottomFragment, Bitmap bitmap, int i, long j, int i2, LinearLayout linearLayout) {
        this.type = 0;
        this.context = context;
        this.isLastFrame = z;
        this.scale = f;
        this.fragment = movieTimelineBottomFragment;
        this.bitmap = bitmap;
        this.index = i;
        this.startMs = j;
        this.clipType = i2;
        this.sectionView = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        MovieTimelineBottomFragment movieTimelineBottomFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The fragment is both the receiver and the second argument of the call.
                movieTimelineBottomFragment.addAddedThumbnailView(context, movieTimelineBottomFragment, this.bitmap, this.index, this.isLastFrame, this.scale, this.startMs, this.clipType, this.sectionView);
                return;
            default:
                movieTimelineBottomFragment.addLoadedThumbnailView(context, movieTimelineBottomFragment, this.bitmap, this.index, this.isLastFrame, this.scale, this.startMs, this.clipType, this.sectionView);
                return;
        }
    }
}
