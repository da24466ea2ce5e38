/*
 * Closes the one bottom sheet dialog it was built with whenever the view is tapped.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dismiss bottom sheet click listener
 */
class DismissSheetClickListener(
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
