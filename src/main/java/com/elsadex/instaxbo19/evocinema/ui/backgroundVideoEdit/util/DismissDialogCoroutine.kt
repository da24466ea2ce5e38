/*
 * Dismisses the given progress dialog without switching threads, so the caller picks the
 * dispatcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util

import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog

suspend fun DismissDialogCoroutine(customProgressDialog: ECCustomProgressDialog) {
    customProgressDialog.dismiss()
}
