/*
 * Lazy supplier that returns the activity's default view model factory each time it is invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ECMovieEditActivityDefaultFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
