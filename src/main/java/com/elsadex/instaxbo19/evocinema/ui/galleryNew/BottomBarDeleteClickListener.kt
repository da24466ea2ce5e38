/*
 * Forwards a delete-button click to the manager's bottom bar interface, ignoring the clicked view.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

class BottomBarDeleteClickListener(private val manager: BottomBarManager): (View) -> Unit {
    override fun invoke(p: View) {
        manager.bottomBarInterface.onDeleteBtnClick()
    }
}
