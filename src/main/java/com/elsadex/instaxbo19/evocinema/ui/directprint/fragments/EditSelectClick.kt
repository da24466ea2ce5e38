/*
 * Selects edit by making it the active option and clearing the correction flag, then refreshing
 * the still-edit section.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View

class EditSelectClick(val fragment: ImageEditFilterFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.activeButtonIndex = ImageEditFilterFragment.ImageEditOptions.EDIT
        fragment.isCorrectionSelected = false
        fragment.handleImageEditSectionOnStillEdit()
    }

}
