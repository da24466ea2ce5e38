/*
 * Suspend callback storing each received count into the activity's notificationReadCount.
 */
package com.elsadex.instaxbo19.ui

class ReadNotificationCountSetter(private val activity: MainActivity) : suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        activity.notificationReadCount = count
    }
}
