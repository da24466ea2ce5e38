/*
 * Click listener whose action depends on the activity's current editingState; any state other than
 * the two handled ones does nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.view.View

import com.elsadex.instaxbo19.util.EditState

class EditStateClickHandler(private val activity: ECBackgroundEditActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        when (activity.editingState) {
            EditState.BG_EDIT_DONE -> {
                activity.applyEditCompletionLayout()
                // Save edited image values
                activity.saveEditedImageValues()
            }

            // Saves before switching to the editing layout, the reverse of the order in the done
            // branch.
            EditState.BG_EDITING -> {
                // Save edited image values
                activity.saveEditedImageValues()
                activity.applyEditingLayout()
            }

            else -> {
            }
        }
    }
}
