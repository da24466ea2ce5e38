/*
 * Factory for the privacy policy view binding: each invoke() inflates a new
 * ActivityEcPrivacyPolicyBinding with the activity's layoutInflater.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.databinding.ActivityEcPrivacyPolicyBinding

internal class PrivacyPolicyBindingProvider(private val activity: ECPrivacyPolicyActivity): Function0<ActivityEcPrivacyPolicyBinding> {
    override fun invoke(): ActivityEcPrivacyPolicyBinding {
        return ActivityEcPrivacyPolicyBinding.inflate(activity.layoutInflater)
    }
}
