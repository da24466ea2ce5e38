/*
 * Click handler for the overwrite choice in the save popup. It dismisses the popup, sets the
 * overwrite-save option and then saves the project.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.view.View
import android.widget.PopupWindow

import com.elsadex.instaxbo19.util.ECProjectSaveOption

class OverwriteSaveClickHandler(
    val popupWindow: PopupWindow,
    val activity: ECMovieEditActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        popupWindow.dismiss()
        activity.projectSaveOption = ECProjectSaveOption.OVER_WRITE_SAVE
        activity.saveProject()
    }
}
