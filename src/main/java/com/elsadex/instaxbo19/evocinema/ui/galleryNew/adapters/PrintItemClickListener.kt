/*
 * Receives a gallery item's click or cloud upload click, together with its list position.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.adapters

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

interface PrintItemClickListener {
    fun onCloudUploadClick(item: ECGalleryItem,position:Int)
    fun onItemClick(item: ECGalleryItem,position:Int)
}
