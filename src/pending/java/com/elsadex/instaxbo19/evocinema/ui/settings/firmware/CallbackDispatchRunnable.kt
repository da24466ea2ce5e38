package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.GetLogCallback
import com.elsadex.instaxbo19.ui.settings.FirmwareUpdateCompleteHandler
import com.elsadex.instaxbo19.ui.settings.SettingsFragment
import java.io.Serializable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

// mode selects which completion call run() forwards the stored arguments to.
class CallbackDispatchRunnable(
    private val primaryArg: Any,
    private val secondaryArg: Any,
    private val tertiaryArg: Any,
    private val quaternaryArg: Any,
    private val quinaryArg: Any,
    private val serializableArg: Serializable,
    private val mode: Int
) : Runnable {

    /**
     * Every slot is non-null and cast without checks. The caller must fill the slots in the order
     * used by the chosen mode, or run() throws ClassCastException.
     */
    override fun run() {
        when (mode) {
            0 -> UpdateCompletedCallback.dismissAndReportUpdateComplete(
                dialog = primaryArg as CustomFirmwareDialog,
                activity = secondaryArg as Activity,
                event = tertiaryArg as Events.ECFwUpdateCompleteEvent,
                handler = quaternaryArg as FirmwareUpdateHandler,
                newFirmwareVersion = quinaryArg as String,
                newFirmwareName = serializableArg as String
            )
            // Mode 1 is the only branch that takes an IntRef, which arrives in the Serializable
            // slot.
            1 -> GetLogCallback.handleCompleted(
                primaryArg as InstaxServiceStatus,
                secondaryArg as GetLogCallback,
                tertiaryArg as StringBuilder,
                quaternaryArg as Function0<*>,
                quinaryArg as MainActivity,
                serializableArg as Ref.IntRef
            )
            else -> FirmwareUpdateCompleteHandler.postCompletion(
                progressDialog = primaryArg as Dialog,
                settingsFragment = secondaryArg as SettingsFragment,
                event = tertiaryArg as Events.FwUpdateCompleteEvent,
                activity = quaternaryArg as Context,
                newFirmwareName = quinaryArg as String,
                newFirmwareVersion = serializableArg as String
            )
        }
    }
}
