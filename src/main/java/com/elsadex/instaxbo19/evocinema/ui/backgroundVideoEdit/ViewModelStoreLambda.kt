/*
 * Returns the activity's ViewModel store on each invocation, so callers can reach the store lazily
 * through a function.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Lambda for ViewModel store
 */
class ViewModelStoreLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
