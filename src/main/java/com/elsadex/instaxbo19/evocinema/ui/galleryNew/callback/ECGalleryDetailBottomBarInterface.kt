/*
 * Callbacks for a detail bottom bar's share, project, delete, favorite, print, mute and play
 * buttons.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.callback

interface ECGalleryDetailBottomBarInterface {
    fun onShareBtnClick()
    fun onProjectBtnClick()
    fun onDeleteBtnClick()
    fun onFavoriteBtnClick()
    fun onPrintBtnClick()
    fun onMuteBtnClick()
    fun onPlayBtnClick()
}
