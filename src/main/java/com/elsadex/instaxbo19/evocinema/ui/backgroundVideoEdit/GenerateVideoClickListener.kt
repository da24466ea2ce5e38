/*
 * Click listener that starts video generation for the activity's gallery item through the edit
 * helper, passing the view binding and the activity-result launcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util.ECBackgroundVideoEditHelper

internal class GenerateVideoClickListener(private val activity: ECBackgroundVideoEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no gallery item the click is ignored.
        activity.galleryItem?.let { galleryIthem ->
            ECBackgroundVideoEditHelper.generateVideo(
                activity,
                galleryIthem,
                activity.binding,
                activity.videoEditActivityResultLaunch
            )
        }
    }
}
