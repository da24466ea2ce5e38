/*
 * When invoked, runs a DispatchRunnable built from the activity and menu item on the UI thread.
 * The static onMenuSelected instead hands the item straight to the activity's own onMenuSelected.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.instaxbo19.evocinema.ui.top.activity.DispatchRunnable
import com.elsadex.instaxbo19.util.MenuItem

class MenuSelectionAction(private val activity: MainActivity, private val menuItem: MenuItem) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread(DispatchRunnable(activity, menuItem, 7))
    }

    companion object {
        @JvmStatic
        fun onMenuSelected(activity: MainActivity, menuItem: MenuItem) {
            activity.onMenuSelected(menuItem)
        }
    }
}
