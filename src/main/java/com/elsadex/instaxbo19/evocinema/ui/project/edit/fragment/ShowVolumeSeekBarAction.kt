/*
 * Click handler that shows the volume seek bar for the fragment's current selectedVideoIndex.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class ShowVolumeSeekBarAction(private val fragment: MovieTimelineBottomFragment) : (View) -> Unit {
    override fun invoke(view: View) = with(fragment) { showVolumeSeekBar(selectedVideoIndex) }
}
