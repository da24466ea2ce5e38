/*
 * Factory for the terms of use view binding: each invoke() inflates a new
 * ActivityEcTermsOfUseBinding with the activity's layoutInflater.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.databinding.ActivityEcTermsOfUseBinding

internal class TermsOfUseBindingProvider(private val activity: ECTermsOfUseActivity) : Function0<ActivityEcTermsOfUseBinding> {
    override fun invoke(): ActivityEcTermsOfUseBinding {
        return ActivityEcTermsOfUseBinding.inflate(activity.layoutInflater)
    }
}
