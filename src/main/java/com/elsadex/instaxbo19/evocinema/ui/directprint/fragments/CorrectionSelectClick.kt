/*
 * Selects correction by setting the active option and the correction flag first, then calls
 * handleImageEditSectionOnStillEdit with both already set.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View

class CorrectionSelectClick(val fragment: ImageEditFilterFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.activeButtonIndex = ImageEditFilterFragment.ImageEditOptions.CORRECTION
        fragment.isCorrectionSelected = true
        fragment.handleImageEditSectionOnStillEdit()
    }

}
