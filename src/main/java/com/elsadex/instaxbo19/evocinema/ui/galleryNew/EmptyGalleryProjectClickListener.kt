package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View

import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil

class EmptyGalleryProjectClickListener(val activity: ECGalleryNewActivity): (View) -> Unit {
    override fun invoke(p: View) {
        // A fresh dialog is created per click, as in NoVideoProjectClickListener.
        ECDialogUtil().createAddNewProjectDialog(activity).show()
    }
}
