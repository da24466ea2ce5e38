/*
 * Handler taking a View that ignores it and hides the fragment's volume seek bar.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

@androidx.media3.common.util.UnstableApi
class HideVolumeSeekBarLambda(private val fragment: MovieTimelineBottomFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.hideVolumeSeekBar()
    }
}
