/*
 * Click handler that toggles the edit section: a tap while edit is active and its section is
 * visible hides the layout, and any other tap shows the edit section with edit as the active
 * option.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View
import com.elsadex.instaxbo19.databinding.FragmentImageEditFilterBinding

class EditSectionToggleClick(
    val fragment: ImageEditFilterFragment,
    val binding: FragmentImageEditFilterBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (fragment.activeButtonIndex == ImageEditFilterFragment.ImageEditOptions.EDIT && binding.editImageSection.visibility == View.VISIBLE) {
            fragment.animateHideLayout()
            return
        }
        fragment.handleFilterOptionsDisplay(
            binding.editImageSection, ImageEditFilterFragment.ImageEditOptions.EDIT)
    }
}
