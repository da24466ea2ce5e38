/*
 * Opens the system Wi-Fi settings panel from the activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.content.Intent

class OpenWifiSettingsAction(private val activity: ECGalleryNewActivity): () -> Unit {
    override fun invoke() {
        // Settings.Panel.ACTION_WIFI exists only from API level 29 onward.
        val panelIntent = Intent(android.provider.Settings.Panel.ACTION_WIFI)
        activity.startActivity(panelIntent)
    }
}
