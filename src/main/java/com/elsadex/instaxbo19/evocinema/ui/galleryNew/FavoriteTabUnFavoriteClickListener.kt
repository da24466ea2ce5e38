package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class FavoriteTabUnFavoriteClickListener(private val manager: BottomBarManager): (View) -> Unit {
    override fun invoke(p: View) {
        // Same handler as PrintedTabUnFavoriteClickListener; the clicked view is unused.
        manager.bottomBarInterface.onUnFavoriteBtnClick()
    }
}
