/*
 * Click handler for the correction button whose behaviour depends on the fragment's print mode: in
 * direct print it toggles only the correction section, and in any other mode it toggles the whole
 * section layout.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View
import com.elsadex.instaxbo19.databinding.FragmentImageEditFilterBinding
import com.elsadex.instaxbo19.util.ECPrintModes
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

class CorrectionSectionToggleClick(val fragment: ImageEditFilterFragment, val binding: FragmentImageEditFilterBinding) : (View) -> Unit {
    override fun invoke(it: View) {
        if (fragment.currentPrintMode == ECPrintModes.DIRECT_PRINT) {
            // A second tap while correction is active and its section is already visible hides the
            // layout instead of showing it again.
            if (fragment.activeButtonIndex == ImageEditFilterFragment.ImageEditOptions.CORRECTION && binding.correctionImageSection.visibility == View.VISIBLE) {
                fragment.animateHideLayout()
                return
            }
            fragment.handleFilterOptionsDisplay(
                binding.correctionImageSection, ImageEditFilterFragment.ImageEditOptions.CORRECTION
            )
        } else {
            // Other print modes toggle the whole section layout instead
            if (binding.sectionLayout.visibility == View.VISIBLE) {
                with(ViewExtensions) { binding.sectionLayout.animateAndHideView() }
                // Hiding the section here also clears the button selection before returning, so
                // the still-edit handler is not called.
                fragment.resetButtonSelection()
                return
            }
            fragment.handleImageEditSectionOnStillEdit()
        }

    }

}
