/*
 * Returns the activity's default ViewModel factory each time it is invoked, for places that expect
 * a factory producer function.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Lambda for ViewModel factory
 */
class ViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
