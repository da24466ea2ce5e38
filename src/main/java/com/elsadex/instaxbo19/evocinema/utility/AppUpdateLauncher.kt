/*
 * Sends the user off to get a newer app. It first marks the shared camera app firmware update
 * status as check completed, then opens either a fixed download web page or the store intent,
 * depending on the region flag.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.util.ECFirmwareAppUpdateStatus
import com.elsadex.instaxbo19.util.Helper

class AppUpdateLauncher(
    private val context: Context,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        ECBluetoothServiceClass.cameraAppFWUpdateStatus = ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED
        // Only the store branch calls onComplete afterwards; the web page branch returns without
        // invoking it.
        if (Helper.isChineseRegion) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://downloads.example/app/android.html")
                )
            )
        } else {
            context.startActivity(Helper.playStoreIntent)
            onComplete()
        }
    }
}
