/*
 * Returns the activity's view model store whenever invoked, for lazy view model lookup.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ECMovieEditActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
