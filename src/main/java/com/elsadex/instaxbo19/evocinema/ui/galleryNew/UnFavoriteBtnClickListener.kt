package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class UnFavoriteBtnClickListener(private val manager: BottomBarManager): (View) -> Unit {
    override fun invoke(p: View) {
        // Same behaviour as PrintedTabUnFavoriteClickListener; only the bottom bar interface is
        // called.
        manager.bottomBarInterface.onUnFavoriteBtnClick()
    }
}
