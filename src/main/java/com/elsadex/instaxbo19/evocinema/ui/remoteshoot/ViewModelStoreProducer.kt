/*
 * Returns the activity's ViewModelStore on each call, so resolved ViewModels are scoped to that
 * activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
