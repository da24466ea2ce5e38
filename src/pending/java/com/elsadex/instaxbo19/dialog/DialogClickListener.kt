package com.elsadex.instaxbo19.dialog

import android.view.View
import kotlin.jvm.internal.Ref

 class DialogClickListener constructor(val action: Int, val dialogVO: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 selects global and 1 selects US. Any other value falls through to Europe.
        when(action) {
            0 -> {
                DialogHelper.onGlobalRegionClick(dialogVO, v)
            }
            1 -> {
                DialogHelper.onUsRegionClick(dialogVO, v)
            }
            else -> {
                DialogHelper.onEuropeRegionClick(dialogVO, v)
            }
        }
    }
}
