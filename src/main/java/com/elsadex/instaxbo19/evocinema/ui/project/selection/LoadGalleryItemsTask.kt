/*
 * Loads every unprinted video gallery item from the database and drops the zero-length video
 * entries from each one. It then posts a new list of the items to the view model's gallery
 * LiveData.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import com.elsadex.instaxbo19.database.InstaxDatabaseClient

 class LoadGalleryItemsTask(val model: ECVideoSelectionViewModel) {

    fun load()
    {
        val galleryItems = InstaxDatabaseClient.shared.getAllUnprintedVideoItems()

        for (item in galleryItems) {
            // A null videoInfo stays null; for example, durations 0.0 and 3.5 leave only the 3.5
            // entry.
            item.videoInfo = item.videoInfo?.filter { it.videoDuration != 0.0 }?.toMutableList()
        }
        // Because postValue is used, this can run off the main thread.
        model.getGalleryItems.postValue(ArrayList(galleryItems))
    }

}
