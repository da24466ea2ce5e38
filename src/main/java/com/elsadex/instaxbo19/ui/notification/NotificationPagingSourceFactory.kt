package com.elsadex.instaxbo19.ui.notification

import androidx.paging.PagingSource
import com.elsadex.instaxbo19.database.entity.NotificationEntity

class NotificationPagingSourceFactory(private val repository: NotificationRepository) :
    () -> PagingSource<Int, NotificationEntity> {
    override fun invoke(): PagingSource<Int, NotificationEntity> {
        return repository.dao.getNotifications()
    }
}
