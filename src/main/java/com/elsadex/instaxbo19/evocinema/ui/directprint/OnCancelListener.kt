/*
 * Because this is a fun interface, a lambda can serve as the cancel callback that
 * CustomTransferDialog runs from its negative button.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

fun interface OnCancelListener {
    fun onCancel()
}
