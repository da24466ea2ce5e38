/*
 * Click handler that opens the print image quality screen from the settings activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View

class PrintImageQualityClick (private val activity: ECSettingsScreenActivity):(View) ->Unit
{
    override fun invoke(view: View) {
        ECPrintImageQualityActivity.start(activity)
    }
}
