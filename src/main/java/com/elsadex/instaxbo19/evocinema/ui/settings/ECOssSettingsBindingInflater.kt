/*
 * Supplies the binding for the open source settings screen, inflated from that activity's layout
 * inflater on every call.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.databinding.ActivityEcOssSettingsBinding

class ECOssSettingsBindingInflater(private val activity: ECOssSettingsActivity) : () -> ActivityEcOssSettingsBinding {
    override fun invoke(): ActivityEcOssSettingsBinding {
        return ActivityEcOssSettingsBinding.inflate(activity.layoutInflater)
    }
}
