/*
 * Click handler for the settings screen: it first logs the news view through the activity, then
 * opens the notifications screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.notifications.ECNotificationActivity

class OpenNotificationsClickListener (private val activity: ECSettingsScreenActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.handleNewsViewsLog()
        ECNotificationActivity.Companion.start(activity)
    }
}
