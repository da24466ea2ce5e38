/*
 * Action that shows the view first, then runs the optional onShown callback, if one is given.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.view.View
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class ShowViewAndRun(val view: View, private val onShown: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        view.show()
        onShown?.invoke()
    }

}
