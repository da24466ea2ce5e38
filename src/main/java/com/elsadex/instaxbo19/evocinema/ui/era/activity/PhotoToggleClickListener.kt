/*
 * Click handler that sends the photo toggle container's view id to updateToggleButton, whichever
 * view was actually clicked.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

import android.view.View
import com.elsadex.instaxbo19.databinding.EraActivityBinding

class PhotoToggleClickListener(private val activity: ERAActivity, private val binding: EraActivityBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        val resId = binding.includeToggle.rlContainerPhoto.id
        activity.updateToggleButton(resId)
    }
}
