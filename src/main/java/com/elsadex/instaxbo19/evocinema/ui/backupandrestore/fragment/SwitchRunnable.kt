/*
 * Runs one of four fixed actions on a stored target, picked by the integer kind, so one Runnable
 * class can be posted for several unrelated callbacks. The target is cast to the type that kind
 * expects only when run executes.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ThumbnailFrameExtractor
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ThumbnailsLoadedAction
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.CustomFirmwareDialog
import com.elsadex.instaxbo19.evocinema.ui.settings.firmware.FirmwareTxDataCallback
import com.google.android.material.motion.MaterialBackOrchestrator

/**
 * Neither field is checked at construction; a target whose type does not match its kind fails with
 * ClassCastException only inside run.
 */
class SwitchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Only the kinds the project builds are mapped; any other value does nothing.
        when (kind) {
            7 -> (target as ThumbnailFrameExtractor).threadComplete()
            8 -> ThumbnailsLoadedAction.resetPlayPauseIcon(target as ActivityEcThumbnailSelectionBinding)
            10 -> FirmwareTxDataCallback.dismissDialog(target as CustomFirmwareDialog)
            20 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            else -> {}
        }
    }
}
