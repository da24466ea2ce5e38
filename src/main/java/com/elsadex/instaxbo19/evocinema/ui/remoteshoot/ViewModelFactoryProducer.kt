/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for use as a
 * factory producer.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
