/*
 * Click handler that hides the fragment's volume seek bar without saving any volume value.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class HideVolumeSeekBarAction(private val fragment: MovieTimelineBottomFragment) : (View) -> Unit {
    override fun invoke(view: View) = with(fragment) { hideVolumeSeekBar() }
}
