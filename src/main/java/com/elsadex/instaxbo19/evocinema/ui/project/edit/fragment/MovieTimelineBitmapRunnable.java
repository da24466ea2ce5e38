package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

/**
 * Adds one thumbnail view to the timeline container when run, using only the arguments captured at
 * construction.
 */
public final class MovieTimelineBitmapRunnable implements Runnable {
    // Selects which thumbnail view run() adds; set by the chosen constructor.
    public final int type;
    public final Context context;
    public final MovieTimelineBottomFragment fragment;
    public final Bitmap bitmap;
    public final int count;
    public final boolean holderReset;
    public final float scale;
    public final long startMs;
    public final int duration;
    public final LinearLayout recyclerView;

    /**
     * The two constructors differ only in parameter order. This one sets type 1, which run() sends
     * to addLoadedThumbnailView.
     */
    public MovieTimelineBitmapRunnable(Context context, MovieTimelineBottomFragment movieTimelineBottomFragment, Bitmap bitmap, int i, boolean z, float f, long j, int i2, LinearLayout linearLayout) {
        this.type = 1;
        this.context = context;
        this.fragment = movieTimelineBottomFragment;
        this.bitmap = bitmap;
        this.count = i;
        this.holderReset = z;
        this.scale = f;
        this.startMs = j;
        this.duration = i2;
        this.recyclerView = linearLayout;
    }

    /**
     * Putting the flag and scale before the fragment selects type 0, the addAddedThumbnailView
     * path. Swapping to the other constructor silently changes which view is added.
     */
    public MovieTimelineBitmapRunnable(Context context, boolean z, float f, MovieTimelineBottomFragment movieTimelineBottomFragment, Bitmap bitmap, int i, long j, int i2, LinearLayout linearLayout) {
        this.type = 0;
        this.context = context;
        this.holderReset = z;
        this.scale = f;
        this.fragment = movieTimelineBottomFragment;
        this.bitmap = bitmap;
        this.count = i;
        this.startMs = j;
        this.duration = i2;
        this.recyclerView = linearLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        MovieTimelineBottomFragment movieTimelineBottomFragment = this.fragment;
        switch (this.type) {
            case 0:
                boolean z = this.holderReset;
                movieTimelineBottomFragment.addAddedThumbnailView(context, movieTimelineBottomFragment, this.bitmap, this.count, z, this.scale, this.startMs, this.duration, this.recyclerView);
                return;
            default:
                boolean z2 = this.holderReset;
                movieTimelineBottomFragment.addLoadedThumbnailView(context, movieTimelineBottomFragment, this.bitmap, this.count, z2, this.scale, this.startMs, this.duration, this.recyclerView);
                return;
        }
    }
}
