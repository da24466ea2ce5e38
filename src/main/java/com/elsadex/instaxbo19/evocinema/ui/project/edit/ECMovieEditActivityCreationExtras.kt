/*
 * Lazily supplies view model creation extras, preferring the given producer's result and falling
 * back to the activity's default extras when there is no producer.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ECMovieEditActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
