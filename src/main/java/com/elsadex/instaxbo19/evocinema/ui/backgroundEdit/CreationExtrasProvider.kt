/*
 * Supplies CreationExtras on demand, taking the producer's result when there is one.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val owner: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If the producer is null or returns null, the activity's default extras are used.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}
