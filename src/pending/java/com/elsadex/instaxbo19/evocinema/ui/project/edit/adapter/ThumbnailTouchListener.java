/*
 * Routes thumbnail touch events to one of eight adapter handlers chosen by type, passing the
 * adapter, the view and the event. Types 0 to 6 each map to one handler: the plain thumbnail, the
 * add holder's view and container, and the edit holder's view, container, start handle and end
 * handle. Any other value reaches the overlay handler. The handler's boolean becomes the onTouch
 * result, so it decides whether the event is consumed.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class ThumbnailTouchListener implements View.OnTouchListener {
    // Selects which touch handler onTouch dispatches to.
    public final int type;
    public final ECMovieEditThumbnailAdapter adapter;

    public ThumbnailTouchListener(ECMovieEditThumbnailAdapter eCMovieEditThumbnailAdapter, int type) {
        this.type = type;
        this.adapter = eCMovieEditThumbnailAdapter;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        ECMovieEditThumbnailAdapter eCMovieEditThumbnailAdapter = this.adapter;
        switch (type) {
            case 0:
                return ECMovieEditThumbnailAdapter.handleThumbnailTouch(eCMovieEditThumbnailAdapter, view, motionEvent);
            case 1:
                return ECMovieEditThumbnailAdapter.AddThumbnailViewHolder.handleAddTouch(eCMovieEditThumbnailAdapter, view, motionEvent);
            case 2:
                return ECMovieEditThumbnailAdapter.AddThumbnailViewHolder.handleAddContainerTouch(eCMovieEditThumbnailAdapter, view, motionEvent);
            case 3:
                return ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder.handleEditTouch(eCMovieEditThumbnailAdapter, view, motionEvent);
            case 4:
                return ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder.handleEditContainerTouch(eCMovieEditThumbnailAdapter, view, motionEvent);
            case 5:
                return ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder.handleStartHandleTouch(eCMovieEditThumbnailAdapter, view, motionEvent);
            case 6:
                return ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder.handleEndHandleTouch(eCMovieEditThumbnailAdapter, view, motionEvent);
            // Types 7 and up, and any negative type, all reach the overlay handler, so an unlisted
            // value is treated as an overlay touch.
            default:
                return ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder.handleOverlayTouch(eCMovieEditThumbnailAdapter, view, motionEvent);
        }
    }
}
