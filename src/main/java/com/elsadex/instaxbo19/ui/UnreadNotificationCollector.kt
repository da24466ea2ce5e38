/*
 * Suspends while collecting the shared view model's unread-notification count, passing each value
 * with the activity to unreadNotificationUpdater. collectLatest drops handling of superseded
 * values.
 */
package com.elsadex.instaxbo19.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class UnreadNotificationCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.sharedViewModel.unreadNotificationCount.collectLatest { unreadNotificationUpdater(it, activity) }
    }
}
