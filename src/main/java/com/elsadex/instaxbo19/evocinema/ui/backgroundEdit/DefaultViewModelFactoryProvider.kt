/*
 * Wraps an activity as a function that returns its default ViewModel factory, read on each call.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(val owner: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }
}
