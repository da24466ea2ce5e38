/*
 * Builds NotificationViewModel around the given NotificationRepository; asking for any class it
 * cannot assign from makes create throw IllegalArgumentException.
 */
package com.elsadex.instaxbo19.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elsadex.instaxbo19.ui.notification.NotificationRepository

class NotificationListViewModelFactory(
    private val repository: NotificationRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which still gets a
        // NotificationViewModel.
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            return NotificationViewModel(repository) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
