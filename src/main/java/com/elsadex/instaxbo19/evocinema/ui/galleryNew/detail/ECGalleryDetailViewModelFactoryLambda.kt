/*
 * Returns the activity's default ViewModelProvider.Factory as a no-argument function, read again
 * on each invoke.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ECGalleryDetailViewModelFactoryLambda(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
