/*
 * Action that switches touch on the activity window back on when invoked.
 */
package com.elsadex.backgroundeditor.ui

internal class EnableWindowTouchAction(
    private val activity: SaveToGalleryEditScreenActivity
) : () -> Unit {

    /**
     * Set window touch flag true.
     */
    override operator fun invoke() = activity.updateWindowTouchable(true)
}
