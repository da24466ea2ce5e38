package com.elsadex.backgroundeditor.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.elsadex.backgroundeditor.ui.SaveToGalleryEditScreenActivity

/**
 * Told by the share chooser which app the user picked; stores its package name for the share
 * event the editor logs when the chooser returns.
 */
class ShareApplicationSelectionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val target: ComponentName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        }
        SaveToGalleryEditScreenActivity.photoSharedViaAppName = target?.packageName ?: ""
    }
}
