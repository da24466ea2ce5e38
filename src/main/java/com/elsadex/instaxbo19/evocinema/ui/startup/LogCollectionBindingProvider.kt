/*
 * Factory for the log collection screen's view binding: each invoke() inflates a new
 * ActivityEcLogCollectionScreenBinding with the activity's layoutInflater.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.databinding.ActivityEcLogCollectionScreenBinding

internal class LogCollectionBindingProvider(private val activity: ECLogCollectionScreenActivity) : Function0<ActivityEcLogCollectionScreenBinding> {
    override fun invoke(): ActivityEcLogCollectionScreenBinding {
        return ActivityEcLogCollectionScreenBinding.inflate(activity.layoutInflater)
    }
}
