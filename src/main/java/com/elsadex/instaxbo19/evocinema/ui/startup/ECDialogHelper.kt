package com.elsadex.instaxbo19.evocinema.ui.startup

import android.app.Activity
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil

/**
 * Written for this build from its caller (ECAppModeSelectionActivity): asks before switching the
 * app mode from settings; [onConfirm] runs only on OK, Cancel keeps the screen.
 */
object ECDialogHelper {

    fun createAppModeSwitchDialog(activity: Activity, onConfirm: () -> Unit) {
        ECDialogUtil().showCustomDialog(
            context = activity,
            heading = activity.getString(R.string.app_mode_selection),
            message = "",
            positiveText = activity.getString(R.string.ok),
            negativeText = activity.getString(R.string.cancel),
            positiveCallback = onConfirm
        ).show()
    }
}
