/*
 * Factory for the guidance screen's view binding: each invoke() inflates a new
 * ActivityEcBluetoothGuidanceBinding using the activity's layoutInflater.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.databinding.ActivityEcBluetoothGuidanceBinding

internal class BluetoothGuidanceBindingProvider(
    private val activity: ECBluetoothGuidanceActivity
) : Function0<ActivityEcBluetoothGuidanceBinding> {
    override fun invoke(): ActivityEcBluetoothGuidanceBinding {
        return ActivityEcBluetoothGuidanceBinding.inflate(activity.layoutInflater)
    }
}
