/*
 * Forwards a click on any view to the delete handler of the manager's bottom bar interface.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.view.View

class BottomBarDeleteClickAction(val manager: ECGalleryDetailViewBottomBarManager): (View) -> Unit {
    override fun invoke(view: View) = manager.bottomBarInterface.onDeleteBtnClick()
}
