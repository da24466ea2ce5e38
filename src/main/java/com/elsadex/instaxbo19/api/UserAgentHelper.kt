/*
 * Builds the User-Agent header value from the build type and the device's manufacturer, model and
 * Android release; the getter rebuilds the string on every read.
 */
package com.elsadex.instaxbo19.api

import android.os.Build
import com.elsadex.instaxbo19.BuildConfig

object UserAgentHelper {

    const val USER_AGENT = "User-Agent"

    val userAgent: String
        get() {
            val appName = if (BuildConfig.isProduction) "MiniEvo" else "MiniEvo_Dev"
            val manufacturer = Build.MANUFACTURER
            val deviceModel = Build.MODEL
            val deviceOSName = "Android"
            val deviceOSVersion = Build.VERSION.RELEASE
            return "$appName/2.0.0(158) ($manufacturer ${deviceModel}; $deviceOSName $deviceOSVersion)"
        }
}
