/*
 * Collects the repository's total notification count flow and, for each emitted value, writes it
 * into the view model through a new NotificationCountUpdater.
 */
package notifications

import com.elsadex.instaxbo19.ui.viewmodel.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class NotificationCountObserver(private val viewModel: NotificationViewModel) {

    suspend fun observe(scope: CoroutineScope) {
        viewModel.repository.getTotalNotificationCount().collectLatest {
            val updater = NotificationCountUpdater(viewModel)
            updater.notificationCount = it
            updater.update()
        }
    }
}
