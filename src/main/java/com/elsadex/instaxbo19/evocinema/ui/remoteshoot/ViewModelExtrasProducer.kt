/*
 * Supplies CreationExtras for a ViewModel lookup: the given producer's result when one is set,
 * otherwise the activity's default extras.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
