/*
 * Returns the given activity's ViewModelStore whenever invoked, so the store is read at call time
 * rather than at construction.
 */
package com.elsadex.instaxbo19.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
