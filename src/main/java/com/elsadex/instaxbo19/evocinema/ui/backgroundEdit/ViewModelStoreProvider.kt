/*
 * Returns the activity's ViewModelStore on each call, so ViewModels live in the activity's scope.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val owner: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.viewModelStore
    }
}
