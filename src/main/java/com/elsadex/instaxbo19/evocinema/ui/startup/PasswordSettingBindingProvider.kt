/*
 * Factory for the password screen's view binding: each invoke() inflates a new
 * ActivityEcPasswordSettingsBinding through the activity's layoutInflater.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.databinding.ActivityEcPasswordSettingsBinding

internal class PasswordSettingBindingProvider(private val activity: ECPasswordSettingActivity) : Function0<ActivityEcPasswordSettingsBinding> {
    override fun invoke(): ActivityEcPasswordSettingsBinding {
        return ActivityEcPasswordSettingsBinding.inflate(activity.layoutInflater)
    }
}
