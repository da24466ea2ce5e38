/*
 * Zero-argument callback that calls startPrinting on the given activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

class StartPrintingAction (private val activity: ECDirectPrintActivity) : () -> Unit {
    override fun invoke() {
        activity.startPrinting()
    }
}
