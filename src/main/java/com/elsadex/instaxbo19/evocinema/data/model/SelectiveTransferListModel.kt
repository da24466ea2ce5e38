/*
 * One selectable list entry with a thumbnail and group id; duration starts at zero, selection and
 * pending flags false.
 */
package com.elsadex.instaxbo19.evocinema.data.model

import android.graphics.Bitmap

data class SelectiveTransferListModel(
    var thumbnail: Bitmap,
    var groupId: Int,
    var transferred: Boolean,
    var duration: Int = 0,
    var isSelected: Boolean = false,
    var transferPending: Boolean = false,
)
