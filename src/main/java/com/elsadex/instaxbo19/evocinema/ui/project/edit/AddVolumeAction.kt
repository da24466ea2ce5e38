/*
 * Function object that, when called, has the activity add volume to the video of the given gallery
 * item.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

class AddVolumeAction(val activity: ECMovieEditActivity, val item: ECGalleryItem) : () -> Unit {
    override fun invoke() = activity.addVolumeIntoVideo(item)
}
