/*
 * Routes a thumbnail long click to one of two edit-mode holder handlers, passing the adapter, the
 * captured position, the view holder and the pressed view. Type 0 calls handleEditLongClick and
 * every other type calls handleContainerLongClick. The handler's boolean is returned as is, so the
 * handler decides whether the long click counts as consumed.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.adapter;

import android.view.View;

public final class ThumbnailLongClickListener implements View.OnLongClickListener {
    // Selects which long-click handler onLongClick dispatches to.
    public final int type;
    public final ECMovieEditThumbnailAdapter adapter;
    public final int position;
    /**
     * Passed through to the handler unchanged; the listener itself never reads it.
     */
    public final ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder holder;

    public ThumbnailLongClickListener(ECMovieEditThumbnailAdapter eCMovieEditThumbnailAdapter, int i, ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder holder, int type) {
        this.type = type;
        this.adapter = eCMovieEditThumbnailAdapter;
        this.position = i;
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.position;
        ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder holder = this.holder;
        ECMovieEditThumbnailAdapter eCMovieEditThumbnailAdapter = this.adapter;
        switch (this.type) {
            case 0:
                return ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder.handleEditLongClick(eCMovieEditThumbnailAdapter, i, holder, view);
            default:
                return ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder.handleContainerLongClick(eCMovieEditThumbnailAdapter, i, holder, view);
        }
    }
}
