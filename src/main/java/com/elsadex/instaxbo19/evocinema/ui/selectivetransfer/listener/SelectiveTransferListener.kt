/*
 * Callbacks from the selective transfer flow: confirm delivers the chosen set, and dismissal
 * reports whether the user closed it.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.listener

import android.util.ArraySet

import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel

interface SelectiveTransferListener {
    fun onSelectiveTransferConfirm(selectedList: ArraySet<SelectiveTransferListModel>)
    fun onSelectiveTransferDismissed(isUserClosed: Boolean)
}
