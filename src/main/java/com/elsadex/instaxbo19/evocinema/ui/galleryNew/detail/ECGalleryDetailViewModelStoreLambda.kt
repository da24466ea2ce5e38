/*
 * Returns the activity's ViewModelStore as a no-argument function, read again on each invoke.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ECGalleryDetailViewModelStoreLambda(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
