/*
 * Adds save, delete and reprint hooks to the inherited cancel hook.
 */
package com.elsadex.instaxbo19.dialog

import android.app.Dialog

interface PrintGalleryDialogCallback: BaseDialogCallback {
    fun onSaveAction(imagePath: String)
    fun onDeleteAction(dialog: Dialog)
    fun onReprintAction()
}
