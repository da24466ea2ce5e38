package com.elsadex.instaxbo19.evocinema.ui.startup

import android.view.View

/**
 * no operation (View, Int) listener
 */
object StartupNoOpListener : (View, Int) -> Unit {
    /**
     * Ignores both the view and the position, so the listener does nothing.
     */
    override fun invoke(view: View, position: Int) {}
}
