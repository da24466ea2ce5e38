/*
 * Returns the activity's viewModelFactory, reading the property afresh on every invocation.
 */
package com.elsadex.instaxbo19.ui

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: MainActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.viewModelFactory
    }
}
