/*
 * Records which app a share went to by reading the broadcast intent's extras and storing a
 * ComponentName's package name in SharedAppInfo. Each extra key is tried in turn. From API 33 the
 * typed getParcelable call is used. Older versions read an untyped Parcelable and keep it only if
 * it is a ComponentName.
 */
package com.elsadex.instaxbo19.evocinema.ui.broadCastReceiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

class ApplicationSelectorReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        intent?.extras?.let { bundle ->
            for (key in bundle.keySet()) {
                try {
                    val target: ComponentName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(key, ComponentName::class.java)
                    } else {
                        val parcelable = bundle.getParcelable<Parcelable>(key)
                        if (parcelable is ComponentName) parcelable else null
                    }
                    // This runs for every key, so the last key iterated decides the stored value,
                    // and a key that is not a ComponentName writes an empty string.
                    SharedAppInfo.photoSharedViaAppName = target?.packageName ?: ""
                } catch (_: Exception) { }
            }
        }
    }
}
