/*
 * Feeds paged notification rows into a RecyclerView. onCreateViewHolder builds each holder through
 * NotificationViewHolder.create with the stored context, and onBindViewHolder hands each loaded
 * item and the details-click callback to that holder. The diff callback matches rows by
 * notification id, so an entity that keeps its id but changes, for example in read state, is
 * redrawn in place rather than inserted as a new row.
 */
package com.elsadex.instaxbo19.ui.notification

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.elsadex.instaxbo19.database.entity.NotificationEntity

class NotificationAdapter(
    private val context: Context,
    private val onDetailsClick: (NotificationEntity) -> Unit
) : PagingDataAdapter<NotificationListItem, NotificationViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) =
        getItem(position)?.let { holder.bind(it, onDetailsClick) } ?: Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder.create(context, parent)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationListItem>() {
            override fun areItemsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem): Boolean {
                // Items are the same when their ids match; any other pairing falls back to full
                // equality.
                return if (oldItem is NotificationListItem.Item && newItem is NotificationListItem.Item) {
                    oldItem.notification.id == newItem.notification.id
                } else {
                    oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: NotificationListItem, newItem: NotificationListItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
