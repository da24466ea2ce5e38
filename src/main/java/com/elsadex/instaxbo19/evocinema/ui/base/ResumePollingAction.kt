/*
 * Clears the shared Bluetooth service's polling-stopped flag before running the wrapped callback,
 * so the callback sees polling enabled.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

internal class ResumePollingAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        ECBluetoothServiceClass.shared.isPollingStopped = false
        callback()
    }
}
