/*
 * Click handler that saves the volume percentage first and then hides the volume seek bar.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class SaveVolumeAndHideAction(private val fragment: MovieTimelineBottomFragment) : (View) -> Unit {
    override fun invoke(view: View) = with(fragment) {
        saveVolumePercentage()
        hideVolumeSeekBar()
    }
}
