/*
 * Gives a click handler, usable as a plain function value, that closes the given notification
 * activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications

import android.view.View

internal class FinishOnClickListener(private val activity: ECNotificationActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
