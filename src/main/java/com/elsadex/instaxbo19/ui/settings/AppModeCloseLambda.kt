/*
 * Click handler that closes AppModeSelectActivity without applying a mode change.
 */
package com.elsadex.instaxbo19.ui.settings

import android.view.View

internal
class AppModeCloseLambda(private val activity: AppModeSelectActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
