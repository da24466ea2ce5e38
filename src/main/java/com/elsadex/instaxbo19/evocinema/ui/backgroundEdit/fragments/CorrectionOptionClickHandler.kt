/*
 * Click handler that shows the correction section of the bound layout by passing it, with the
 * CORRECTION option, to the fragment's shared display method.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import android.view.View
import com.elsadex.instaxbo19.databinding.EcFragmentBgImageEditFilterBinding

class CorrectionOptionClickHandler(
    private val fragment: ECBgImageEditFilterFragment,
    private val binding: EcFragmentBgImageEditFilterBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.handleFilterOptionsDisplay(
            binding.correctionImageSection,
            ECBgImageEditFilterFragment.ImageEditOptions.CORRECTION
        )
    }
}
