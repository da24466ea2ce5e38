/*
 * Asks Firebase Remote Config whether a newer build exists and tells the caller whether to offer
 * an optional update or require one. The steps are chained: set defaults, fetch, activate, then
 * read both version codes and compare them with 158. The callback is called at most once, and
 * never when neither remote code exceeds 158.
 */
package com.elsadex.instaxbo19.evocinema.utility.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigUtil(private val context: Context) {

    fun checkForAppUpdate(forceUpdateCallback: ForceUpdateCallback) {
        val androidAppLatestVersionCode = "android_app_latest_version_code"
        val androidAppMinimumVersionCode = "android_app_minimum_version_code"

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // 158 is this app's own version code
        val remoteConfigDefaults: MutableMap<String, Any> = HashMap()
        // Both defaults equal the built-in code, so when no remote values exist the comparisons
        // below are false and no alert is shown.
        remoteConfigDefaults[androidAppMinimumVersionCode] = 158
        remoteConfigDefaults[androidAppLatestVersionCode] = 158

        // Set default values, then fetch and compare the remote version codes
        remoteConfig.setDefaultsAsync(remoteConfigDefaults)
            .addOnCompleteListener {
                // A minimum fetch interval of 0 seconds asks for fresh values on every check
                // instead of cached ones.
                remoteConfig.fetch(0)
                    .addOnCompleteListener { task ->
                        val activation = if (task.isSuccessful) {
                            remoteConfig.activate()
                        } else {
                            // A failed fetch still yields a completed task, so the comparison
                            // below still runs on the previously active or default values.
                            Tasks.forResult(false)
                        }
                        activation.addOnCompleteListener {

                        try {
                            // A value that does not parse as an integer throws
                            // NumberFormatException, which the catch below logs, and then no alert
                            // is shown.
                            val latestVersionCode =
                                remoteConfig.getString(androidAppLatestVersionCode).toInt()
                            val minimumVersionCode =
                                remoteConfig.getString(androidAppMinimumVersionCode).toInt()

                            // The forced check comes first: a minimum of 160 forces the update; a
                            // minimum of 150 with a latest of 160 only offers it.
                            if (158 < minimumVersionCode) {
                                forceUpdateCallback.showAppUpdateAvailableAlert(true)
                            } else if (158 < latestVersionCode) {
                                forceUpdateCallback.showAppUpdateAvailableAlert(false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        }
                    }
            }
    }

    interface ForceUpdateCallback {
        fun showAppUpdateAvailableAlert(isForceUpdateRequired: Boolean)
    }
}
