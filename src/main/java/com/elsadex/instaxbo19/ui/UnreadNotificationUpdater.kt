/*
 * Stores the unread count on MainActivity, then refreshes the notification button.
 */
package com.elsadex.instaxbo19.ui

fun unreadNotificationUpdater(count: Int, activity: MainActivity) {
    activity.unreadNotificationCount = count
    activity.sharedViewModel.updateNotificationButtonStatus(
        activity.unreadNotificationCount, activity.binding.notificationBtn
    )
}
