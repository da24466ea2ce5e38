/*
 * Click handler for the filter option. It first scrolls the filter list to the current filter's
 * value, then shows the filter section through the fragment's shared display method.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import android.view.View
import com.elsadex.instaxbo19.databinding.EcFragmentBgImageEditFilterBinding

class FilterOptionClickHandler(
    private val fragment: ECBgImageEditFilterFragment,
    private val binding: EcFragmentBgImageEditFilterBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.binding.filterOptionsRecyclerview.scrollToPosition(fragment.currentFilter.value)
        fragment.handleFilterOptionsDisplay(binding.filterImageSection, ECBgImageEditFilterFragment.ImageEditOptions.FILTER)
    }
}
