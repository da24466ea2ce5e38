/*
 * Routes a thumbnail click to one of two adapter handlers along with the bound position and the
 * clicked view. Type 0 goes to handleThumbnailClick, and any other type goes to the edit-mode
 * holder's handleEditClick.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.adapter;

import android.view.View;

public final class ThumbnailClickListener implements View.OnClickListener {
    // Selects which click handler onClick dispatches to.
    public final int type;
    public final ECMovieEditThumbnailAdapter adapter;
    public final int position;

    public ThumbnailClickListener(ECMovieEditThumbnailAdapter eCMovieEditThumbnailAdapter, int i, int type) {
        this.type = type;
        this.adapter = eCMovieEditThumbnailAdapter;
        // The position is captured when the listener is built, so the handler gets that value
        // rather than one looked up at click time.
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ECMovieEditThumbnailAdapter.handleThumbnailClick(this.adapter, this.position, view);
                return;
            default:
                ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder.handleEditClick(this.adapter, this.position, view);
                return;
        }
    }
}
