/*
 * Callbacks for a bottom bar's share, project, delete, favorite and unfavorite buttons.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.callback

interface BottomBarInterface {
    fun onShareBtnClick()
    fun onProjectBtnClick()
    fun onDeleteBtnClick()
    fun onFavoriteBtnClick()
    fun onUnFavoriteBtnClick()
}
