package com.elsadex.instaxbo19.ui.config

import kotlin.jvm.internal.Lambda

/**
 * Opens the Bluetooth settings of the given activity when invoked.
 */
class ConnectionGuidanceBluetoothSettingsLambda(
    @JvmField val activity: ConnectionGuidanceActivity
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Takes no arguments and only delegates to the held activity.
     */
    override fun invoke() {
        activity.showBluetoothSettings()
    }
}
