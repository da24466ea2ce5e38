/*
 * Callback object that does nothing, for any no-argument Unit callback.
 */
package com.elsadex.backgroundeditor.ui

object EmptyPreviewDialogCallback : () -> Unit {
    override fun invoke() {
    }
}
