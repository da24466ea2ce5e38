/*
 * A click listener that always shows the activity's discard dialog, using its no-argument form.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

class DiscardDialogClickListener(val activity: ECVideoPrintActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showDiscardDialog()
    }
}
