/*
 * Click handler that opens the privacy policy screen from the settings activity, passing true as
 * the second argument.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.startup.ECPrivacyPolicyActivity

class OpenPrivacyPolicyClickListener(private val activity: ECSettingsScreenActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        ECPrivacyPolicyActivity.startActivity(activity, true)
    }
}
