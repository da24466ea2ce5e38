/*
 * On a click, asks the listener to open settings and dismisses the dialog 500 ms later on the main
 * looper.
 */
package com.elsadex.instaxbo19.ui

import android.app.Dialog
import android.os.Handler
import android.os.Looper

internal class SettingsPageNavigator constructor(
    private val fragment: BaseFragment,
    private val dialog: Dialog?,
) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        Handler(Looper.getMainLooper()).postDelayed({ dialog?.dismiss() }, 500)
        fragment.listener?.gotoSettingsPage()
    }
}
