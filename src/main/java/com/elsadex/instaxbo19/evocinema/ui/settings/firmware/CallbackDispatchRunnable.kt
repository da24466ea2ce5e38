package com.elsadex.instaxbo19.evocinema.ui.settings.firmware

import android.app.Dialog
import android.content.Context
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.ui.settings.FirmwareUpdateCompleteHandler
import com.elsadex.instaxbo19.ui.settings.SettingsFragment
import java.io.Serializable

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
     * used by the mode, or run() throws ClassCastException.
     */
    override fun run() {
        // The project builds this only with mode 2, the settings firmware completion.
        when (mode) {
            else -> FirmwareUpdateCompleteHandler.postCompletion(
                dialog = primaryArg as Dialog,
                fragment = secondaryArg as SettingsFragment,
                event = tertiaryArg as Events.FwUpdateCompleteEvent,
                context = quaternaryArg as Context,
                currentVersion = quinaryArg as String,
                newVersion = serializableArg as String
            )
        }
    }
}
