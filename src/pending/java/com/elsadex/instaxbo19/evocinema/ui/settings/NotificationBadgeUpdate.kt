package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class NotificationBadgeUpdate( private val badgeCount: Long, private val activity: ECSettingsScreenActivity){
    /**
     * This touches views, so it must run on the main thread.
     */
    suspend fun invoke() {
        // Any count of zero or below hides the badge.
        if (badgeCount > 0) {
            activity.binding.notificationBadge.show()
        } else {
            activity.binding.notificationBadge.gone()
        }
    }
}
