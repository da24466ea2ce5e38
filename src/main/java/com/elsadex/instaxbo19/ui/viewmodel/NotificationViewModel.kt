/*
 * Gives the UI its notification data: the paged list, cached in viewModelScope, plus read and
 * unread counts from the repository and a total count held in a StateFlow, with a
 * NotificationCountObserver started at construction. It also picks the bell icon for an unread
 * count and passes read-status changes to the repository.
 */
package com.elsadex.instaxbo19.ui.viewmodel

import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.notification.NotificationListItem
import com.elsadex.instaxbo19.ui.notification.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import notifications.NotificationCountObserver

class NotificationViewModel(
    internal val repository: NotificationRepository
) : ViewModel() {

    /**
     * Internal and null at first, so other code in the module can write the total while the UI
     * sees only the read-only view below.
     */
    internal val _totalNotificationCount: MutableStateFlow<Int?> = MutableStateFlow(null)
    val totalNotificationCount: StateFlow<Int?> = _totalNotificationCount.asStateFlow()

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this block stays below
     * both count fields to have them set before the observer gets this view model.
     */
    init {
        fetTotalNotificationCount()
    }

    val readNotificationCount: Flow<Int> = repository.getReadNotificationCount()
    val unreadNotificationCount: Flow<Int> = repository.getUnReadNotificationCount()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them rather than
     * loading again.
     */
    val notifications: Flow<PagingData<NotificationListItem>> = repository.getNotifications()
        .cachedIn(viewModelScope)

    /**
     * This runs only once, from init; the collection it starts keeps the total current.
     */
    private fun fetTotalNotificationCount() {
        viewModelScope.launch {
            NotificationCountObserver(this@NotificationViewModel).observe(this)
        }
    }

    fun updateNotificationButtonStatus(
        unreadCount: Int,
        imageView: ImageView
    ) {
        val userInNotificationFragment = MainActivity.isUserInNotificationFragment
        // Reads the fragment flag at call time; for example, 3 unread inside the notification
        // fragment gives bell_yellow_, and 0 outside it gives bell_black.
        val icon = when {
            unreadCount > 0 && userInNotificationFragment -> R.drawable.bell_yellow_
            unreadCount > 0 && !userInNotificationFragment -> R.drawable.bell_blue
            unreadCount <= 0 && userInNotificationFragment -> R.drawable.bell_black_
            else -> R.drawable.bell_black
        }
        imageView.setImageResource(icon)
    }

    fun updateNotificationReadStatus(id: Int, readStatus: Boolean) {
        repository.updateReadStatus(id, readStatus)
    }
}
