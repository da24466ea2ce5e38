package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil

class NoVideoProjectClickListener(private val activity: ECGalleryNewActivity): (View) -> Unit {
    override fun invoke(p: View) {
        // Builds a new dialog on each click, as EmptyGalleryProjectClickListener does.
        ECDialogUtil().createAddNewProjectDialog(activity).show()
    }
}
