package com.elsadex.instaxbo19.evocinema.ui.videoPrint.callback

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

/**
 * Told once a printed QR video is saved and stored in the gallery database, with the stored
 * item and the name of the saved video.
 */
interface SaveMediaListener {
    fun onVideoSaved(galleryItem: ECGalleryItem, opening: String)
}
