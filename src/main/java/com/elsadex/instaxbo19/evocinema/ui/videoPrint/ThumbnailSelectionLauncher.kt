/*
 * Opens the thumbnail selection screen for the activity's current file and gallery item with
 * custom open animations.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.R
import androidx.core.app.ActivityOptionsCompat
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity

/**
 * Launcher for thumbnail selection activity
 */
class ThumbnailSelectionLauncher(
    private val activity: ECVideoPrintActivity
) : () -> Unit {

    override fun invoke() {
        // The path is fetched fresh on every launch rather than cached.
        val filePath = activity.fetchFilePath()
        val options = ActivityOptionsCompat.makeCustomAnimation(
            activity, 
            R.anim.activity_open_enter, 
            R.anim.activity_open_exit
        )
        
        // Launching through the activity's getThumbnail launcher leaves handling of the result to
        // that launcher's registered callback.
        activity.getThumbnail.launch(
            ECThumbnailSelectionActivity.createIntent(activity, filePath, galleryItem = activity.galleryItem),
            options
        )
    }
}
