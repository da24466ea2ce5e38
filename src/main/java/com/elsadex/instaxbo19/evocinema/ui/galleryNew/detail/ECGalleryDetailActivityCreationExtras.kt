/*
 * Supplies the CreationExtras used to build view models: the given producer's result when one is
 * passed, otherwise the activity's default extras.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ECGalleryDetailActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,

    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let { it.invoke() } ?: activity.defaultViewModelCreationExtras
    }
}
