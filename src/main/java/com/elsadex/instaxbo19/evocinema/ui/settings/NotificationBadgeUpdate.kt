/*
 * Coroutine block that shows the settings screen's notification badge when the count is positive
 * and hides it with gone otherwise; the scope argument is unused.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import kotlinx.coroutines.CoroutineScope
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class NotificationBadgeUpdate( private val badgeCount: Long, private val activity: ECSettingsScreenActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (badgeCount > 0) {
            activity.binding.notificationBadge.show()
        } else {
            activity.binding.notificationBadge.gone()
        }
    }
}
