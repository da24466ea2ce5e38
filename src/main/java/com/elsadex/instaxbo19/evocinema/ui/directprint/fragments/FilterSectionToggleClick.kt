/*
 * Toggles the filter section in the same way as the edit toggle, but before showing it scrolls the
 * filter list to the current filter.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View
import com.elsadex.instaxbo19.databinding.FragmentImageEditFilterBinding

class FilterSectionToggleClick(
    val fragment: ImageEditFilterFragment,
    val binding: FragmentImageEditFilterBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (fragment.activeButtonIndex == ImageEditFilterFragment.ImageEditOptions.FILTER && binding.filterImageSection.visibility == View.VISIBLE) {
            fragment.animateHideLayout()
            return
        }
        // The current filter's value is used directly as the list position to scroll to, so the
        // list position is set before the section is displayed.
        fragment.binding.filterOptionsRecyclerview.scrollToPosition(fragment.currentFilter.value)
        fragment.handleFilterOptionsDisplay(
            binding.filterImageSection, ImageEditFilterFragment.ImageEditOptions.FILTER)
    }
}
