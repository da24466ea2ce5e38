/*
 * Declares the cancel hook that the print and gallery dialog callbacks extend.
 */
package com.elsadex.instaxbo19.dialog

interface BaseDialogCallback{
    fun onDialogCancelAction()
}
