/*
 * The callback CustomTransferDialog invokes when its cancel button is clicked.
 */
package com.elsadex.instaxbo19.evocinema.ui.components

interface OnCancelListener {
    fun onCancel()
}
