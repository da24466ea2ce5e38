package com.elsadex.instaxbo19.evocinema.ui.top.activity

/**
 * opens the image picker with the gallery result launcher on click
 */
class GalleryPickClickHandler(private val activity: ECTopScreenActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // Uses the activity's own gallery result launcher; the clicked view is ignored.
        activity.selectImage(activity.galleryResultLauncher)
    }
}
