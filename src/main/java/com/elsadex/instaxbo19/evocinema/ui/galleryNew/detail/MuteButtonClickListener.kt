/*
 * Adapts a click on the mute control into the bottom bar interface's mute callback. The clicked
 * view is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.view.View

class MuteButtonClickListener(private val bottomBarManager: ECGalleryDetailViewBottomBarManager) : (View) -> Unit {
    override fun invoke(btnMuteVideoFrameLayout: View) {
        bottomBarManager.bottomBarInterface.onMuteBtnClick()
    }
}
