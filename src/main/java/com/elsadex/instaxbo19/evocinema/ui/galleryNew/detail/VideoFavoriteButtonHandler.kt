package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.view.View

/**
 * Forwards a favorite button click to the bottom bar callback.
 */
class VideoFavoriteButtonHandler(
    val manager: ECGalleryDetailViewBottomBarManager,

    ) : (View) -> Unit {
    override fun invoke(it: View) {
        // bottomBarInterface is read on each click, not captured when the handler is built.
        manager.bottomBarInterface.onFavoriteBtnClick()

    }
}
