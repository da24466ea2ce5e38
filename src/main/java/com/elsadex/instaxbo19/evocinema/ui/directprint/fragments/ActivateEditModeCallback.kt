/*
 * Returns the text edit fragment to image edit mode when invoked with activityClosed true;
 * isPreviewText is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

class ActivateEditModeCallback(val fragment: TextEditFragment) : (Boolean, Boolean) -> Unit {
    override fun invoke(activityClosed: Boolean, isPreviewText: Boolean) {
        if (activityClosed) {
            fragment.activateImageEditMode()
        }
    }

}
