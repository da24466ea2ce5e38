/*
 * Supplies the binding for the settings screen, inflated from that activity's layout inflater on
 * every call.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.databinding.ActivityEcSettingsScreenBinding

class ECSettingsScreenBindingInflater(private val activity: ECSettingsScreenActivity) : () -> ActivityEcSettingsScreenBinding {
    override fun invoke(): ActivityEcSettingsScreenBinding {
        return ActivityEcSettingsScreenBinding.inflate(activity.layoutInflater)
    }
}
