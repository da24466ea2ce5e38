package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class FavoriteBtnClickListener(private val manager: BottomBarManager): (View) -> Unit {
    override fun invoke(p: View) {
        // Same handler as PrintedTabFavoriteClickListener; the view argument is unused.
        manager.bottomBarInterface.onFavoriteBtnClick()
    }
}
