/*
 * Returns the given activity's default ViewModel factory whenever invoked, reading it at call time
 * rather than at construction.
 */
package com.elsadex.instaxbo19.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
