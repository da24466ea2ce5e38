/*
 * Adds an OK hook to the inherited cancel hook.
 */
package com.elsadex.instaxbo19.dialog

interface PrintDialogCallback: BaseDialogCallback {
    fun onDialogOkAction()
}
