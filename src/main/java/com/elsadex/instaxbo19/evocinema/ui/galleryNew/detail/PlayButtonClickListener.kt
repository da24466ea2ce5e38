/*
 * Adapts a click on the play control into the bottom bar interface's play callback. The clicked
 * view is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.view.View

class PlayButtonClickListener(private val bottomBarManager: ECGalleryDetailViewBottomBarManager) : (View) -> Unit {
    override fun invoke(btnPlayVideoFrameLayout: View) {
        bottomBarManager.bottomBarInterface.onPlayBtnClick()
    }
}
