/*
 * Forwards a favorite click to the bottom bar interface, just as FavoriteBtnClickListener does.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class PrintedTabFavoriteClickListener(private val manager: BottomBarManager): (View) -> Unit {
    override fun invoke(p: View) {
        manager.bottomBarInterface.onFavoriteBtnClick()
    }
}
