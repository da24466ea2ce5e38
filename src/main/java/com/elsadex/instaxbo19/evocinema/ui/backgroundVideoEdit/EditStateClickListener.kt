/*
 * Click listener that acts on the activity's editing state; states other than BG_EDIT_DONE and
 * BG_EDITING do nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.view.View
import com.elsadex.instaxbo19.util.EditState

internal class EditStateClickListener(private val activity: ECBackgroundVideoEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        when (activity.editingState) {
            // Done: switch to the completion layout first, then save the edited values.
            EditState.BG_EDIT_DONE -> {
                activity.applyEditCompletionLayout()
                activity.saveEditedImageValues()
            }

            // Editing: save the values before switching to the editing layout, the reverse order.
            EditState.BG_EDITING -> {
                activity.saveEditedImageValues()
                activity.applyEditingLayout()
            }

            else -> {}
        }
    }
}
