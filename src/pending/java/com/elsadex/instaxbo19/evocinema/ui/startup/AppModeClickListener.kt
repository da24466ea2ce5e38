/*
 * Forwards a click to one of the two static mode-selection functions of
 * ECAppModeSelectionActivity, passing the shared binding reference and the activity along. A mode
 * of 0 picks selectMiniEvoMode, and every other value picks selectEvoCinemaMode.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.view.View
import com.elsadex.instaxbo19.databinding.ActivityEcAppModeSelectionBinding
import kotlin.jvm.internal.Ref

class AppModeClickListener(
    val ref: Ref.ObjectRef<*>,
    val activity: ECAppModeSelectionActivity,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                ECAppModeSelectionActivity.selectMiniEvoMode(ref as Ref.ObjectRef<ActivityEcAppModeSelectionBinding?>, activity, v)
            }
            else -> {
                ECAppModeSelectionActivity.selectEvoCinemaMode(ref as Ref.ObjectRef<ActivityEcAppModeSelectionBinding?>, activity, v)
            }

        }
    }

}
