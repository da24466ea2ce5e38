/*
 * Supplies ViewModel creation extras, taking them from the given producer when there is one and
 * otherwise from the activity's defaults. The producer is called on every invocation.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lambda for ViewModel extras
 */
class ViewModelExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
