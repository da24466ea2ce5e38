/*
 * Forwards an unfavorite click to the manager's bottom bar interface; the view passed to invoke is
 * not read.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class PrintedTabUnFavoriteClickListener(private val manager: BottomBarManager): (View) -> Unit {
    override fun invoke(p: View) {
        // Same handler as UnFavoriteBtnClickListener and FavoriteTabUnFavoriteClickListener.
        manager.bottomBarInterface.onUnFavoriteBtnClick()
    }
}
