/*
 * Factory for the walkthrough view binding: each invoke() inflates a new
 * ActivityEcWalkthroughScreenBinding with the activity's layoutInflater.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.databinding.ActivityEcWalkthroughScreenBinding

internal class WalkThroughBindingProvider(private val activity: ECWalkThroughScreenActivity) : Function0<ActivityEcWalkthroughScreenBinding> {
    override fun invoke(): ActivityEcWalkthroughScreenBinding {
        return ActivityEcWalkthroughScreenBinding.inflate(activity.layoutInflater)
    }
}
