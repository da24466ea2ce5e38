/*
 * Switches to the main dispatcher and hands the held progress dialog to DismissDialogCoroutine
 * there, so run suspends until that call returns.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util

import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgressDialogTask(private val dialog: ECCustomProgressDialog) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            DismissDialogCoroutine(dialog)
        }
    }
}
