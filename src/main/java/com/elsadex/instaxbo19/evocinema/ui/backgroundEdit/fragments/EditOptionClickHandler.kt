/*
 * Click handler that shows the edit section of the bound layout by passing it, with the EDIT
 * option, to the fragment's shared display method.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import android.view.View
import com.elsadex.instaxbo19.databinding.EcFragmentBgImageEditFilterBinding

class EditOptionClickHandler(
    private val fragment: ECBgImageEditFilterFragment,
    private val binding: EcFragmentBgImageEditFilterBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.handleFilterOptionsDisplay(
            binding.editImageSection,
            ECBgImageEditFilterFragment.ImageEditOptions.EDIT
        )
    }
}
