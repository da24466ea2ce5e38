/*
 * Launches the system Wi-Fi panel through Settings.Panel.ACTION_WIFI, an action that exists from
 * Android 10 (API 29).
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import android.content.Intent
import android.provider.Settings

class OpenWifiSettingsAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.Panel.ACTION_WIFI)
        activity.startActivity(intent)
    }
}
