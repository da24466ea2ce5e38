/*
 * Supplies the binding for the print image quality screen, inflated from that activity's layout
 * inflater on every call.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import com.elsadex.instaxbo19.databinding.ActivityEcprintImageQualityBinding

class ECPrintImageQualityBindingInflater(private val activity: ECPrintImageQualityActivity) : () -> ActivityEcprintImageQualityBinding {
    override fun invoke(): ActivityEcprintImageQualityBinding {
        return ActivityEcprintImageQualityBinding.inflate(activity.layoutInflater)
    }
}
