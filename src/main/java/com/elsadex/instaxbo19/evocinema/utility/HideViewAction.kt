/*
 * Action that wraps the hide extension so a view can be hidden as a callback.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.view.View
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide

class HideViewAction(val view: View) : () -> Unit {
    override fun invoke() {
        view.hide()
    }
}
