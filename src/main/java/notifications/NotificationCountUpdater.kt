/*
 * Holds a count and, when update is called, writes it into the view model's total notification
 * count value.
 */
package notifications

import com.elsadex.instaxbo19.ui.viewmodel.NotificationViewModel

class NotificationCountUpdater(private val viewModel: NotificationViewModel) {
    var notificationCount : Int = 0

    fun update(){
        viewModel._totalNotificationCount.value = notificationCount
    }
}
