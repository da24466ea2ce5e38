/*
 * Runnable that picks one of two firmware steps by mode. Mode 0 runs
 * FirmwareUpdateHandler.runCreateTxFirmwareData, and any other value runs
 * CheckForFirmwareUpdateAction.runFirmwareUpdateAction. Both get the same handler, activity and
 * two Kotlin Ref.ObjectRef boxes holding shared mutable values.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

import android.app.Activity
import kotlin.jvm.internal.Ref

class FirmwareUpdateRunnable (private val handler: FirmwareUpdateHandler,
                                private val activity: Activity,
                                private val firstRef: Ref.ObjectRef<*>,
                                private val secondRef: Ref.ObjectRef<*>,
                                private val mode: Int) : Runnable
{

    override fun run()
    {
        when(mode)
        {
            0 -> FirmwareUpdateHandler.runCreateTxFirmwareData(handler, activity, firstRef, secondRef)
            else -> CheckForFirmwareUpdateAction.runFirmwareUpdateAction(handler, activity, firstRef, secondRef)
        }
    }
}
