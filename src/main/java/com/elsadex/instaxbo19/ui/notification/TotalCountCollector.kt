package com.elsadex.instaxbo19.ui.notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class TotalCountCollector(private val fragment: NotificationFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sharedViewModel.totalNotificationCount.filterNotNull().collectLatest {
            fragment.totalNotificationCount = it
            fragment.showNoDataMessage(it == 0)
        }
    }
}
