/*
 * Click handler that sends the video toggle container's view id to updateToggleButton, whichever
 * view was actually clicked.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

import android.view.View
import com.elsadex.instaxbo19.databinding.EraActivityBinding

class VideoToggleClickListener(private val activity: ERAActivity, private val binding: EraActivityBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        val resId = binding.includeToggle.rlContainerVideo.id
        activity.updateToggleButton(resId)
    }
}
