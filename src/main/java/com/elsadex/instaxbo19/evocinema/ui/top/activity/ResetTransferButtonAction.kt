/*
 * Asks the bottom sheet, if present, to reset its transfer button.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

class ResetTransferButtonAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.bottomSheetFragment?.resetTransferButton()
    }
}
