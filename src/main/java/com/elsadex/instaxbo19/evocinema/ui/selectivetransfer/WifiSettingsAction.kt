package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.content.Intent
import android.provider.Settings

/**
 * Opens the system Wi-Fi settings panel, started from the fragment with
 * Settings.Panel.ACTION_WIFI.
 */
class WifiSettingsAction(private val fragment: SelectiveTransferFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(Settings.Panel.ACTION_WIFI))
    }
}
