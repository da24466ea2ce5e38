package com.elsadex.instaxbo19.ui.notification

import com.elsadex.instaxbo19.databinding.NotificationItemBinding

class NotificationDescriptionBinder(
    private val binding: NotificationItemBinding,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        binding.notificationDescription.text = text.trim()
    }
}
