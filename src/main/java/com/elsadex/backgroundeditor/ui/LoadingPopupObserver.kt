/*
 * Function observer for a nullable Boolean that switches to the UI thread to show or hide the
 * loading or downloaded popup.
 */
package com.elsadex.backgroundeditor.ui

internal class LoadingPopupObserver(
    private val activity: SaveToGalleryEditScreenActivity
) : (Boolean?) -> Unit {
    override fun invoke(isShow: Boolean?) = activity.runOnUiThread { showLoadingPopup(activity, isShow) }

    companion object {
        /**
         * Expects a non-null value; the !! assertion throws on null.
         */
        fun showLoadingPopup(
            activity: SaveToGalleryEditScreenActivity,
            isShow: Boolean?
        ) = activity.showLoadingOrDownloadedPopup(isShow!!)
    }
}
