/*
 * Removes any filter from the custom image view, then dismisses the activity's loader.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

internal class ClearFilterCoroutine(private val activity: ECBackgroundVideoEditActivity) {
    suspend operator fun invoke() {
        activity.customImageView.setFilter(null)
        activity.dismissLoader()
    }
}
