/*
 * Callback the adapter invokes when the pending-QR-upload banner's button is tapped.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications.adapters

interface OnButtonClickListener {
    fun onDetailsBtnClick()
}
