/*
 * Click handler for the print quality screen that stores the chosen print mode, logs analytics
 * only when it changed, then closes the screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.databinding.ActivityEcprintImageQualityBinding
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.GeneralExtensions.toInt

class ECPrintImageQualityApplyAction(
    private val binding: ActivityEcprintImageQualityBinding,
    private val activity: ECPrintImageQualityActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val selected = binding.richModeRadioButton.isChecked
        // The rich mode choice is compared with the stored status in its toInt form, so reapplying
        // the same mode writes and logs nothing.
        if (InstaxPreferences.shared.current3DLutStatus != selected.toInt()) {
            InstaxPreferences.shared.current3DLutStatus = selected.toInt()
            InstaxAnalytics.shared.logSettingsPrintMode(
                if (selected)
                    PRINTMode.RICH
                else
                    PRINTMode.NATURAL
            )
        }
        activity.finish()
    }
}
