/*
 * Click handler that runs the callback, discarding the clicked view.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import android.view.View

internal class InvokeCallbackOnClick(private val callback: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        callback.invoke()
    }
}
