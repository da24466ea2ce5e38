/*
 * Suspends while collecting the shared view model's read-notification count, giving each value to
 * ReadNotificationCountSetter. collectLatest cancels pending handling when a newer value arrives.
 */
package com.elsadex.instaxbo19.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReadNotificationObserver(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.sharedViewModel.readNotificationCount.collectLatest(ReadNotificationCountSetter(activity))
    }
}
