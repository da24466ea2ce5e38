/*
 * Turns the bottom sheet's transfer button on, and does nothing when there is no bottom sheet.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

class EnableTransferButtonAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.bottomSheetFragment?.toggleTransferButton(true)
    }
}
