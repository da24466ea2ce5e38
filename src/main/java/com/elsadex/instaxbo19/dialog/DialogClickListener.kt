/*
 * Routes a click on the region-setting dialog to one of three DialogHelper handlers, chosen by an
 * integer action code, passing along the binding held in a Ref.
 */
package com.elsadex.instaxbo19.dialog

import android.view.View
import com.elsadex.instaxbo19.databinding.DialogRegionSettingBinding
import kotlin.jvm.internal.Ref

 class DialogClickListener constructor(val action: Int, val dialogVO: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 selects global, 1 selects US, and any other value, such as 2 or -1, selects
        // Europe. The element is read and cast when the click happens, so a non-binding element
        // fails only then.
        when(action) {
            0 -> {
                DialogHelper.onGlobalRegionClick(dialogVO.element as DialogRegionSettingBinding, v)
            }
            1 -> {
                DialogHelper.onUsRegionClick(dialogVO.element as DialogRegionSettingBinding, v)
            }
            else -> {
                DialogHelper.onEuropeRegionClick(dialogVO.element as DialogRegionSettingBinding, v)
            }
        }
    }
}
