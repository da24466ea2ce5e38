/*
 * Factory for the region selection view binding: each invoke() inflates a new
 * ActivityEcRegionSelectionBinding with the activity's layoutInflater.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.databinding.ActivityEcRegionSelectionBinding

internal class RegionSelectionBindingProvider(private val activity: ECRegionSelectionActivity) : Function0<ActivityEcRegionSelectionBinding> {
    override fun invoke(): ActivityEcRegionSelectionBinding {
        return ActivityEcRegionSelectionBinding.inflate(activity.layoutInflater)
    }
}
