/*
 * A click listener that closes any open option panels and hides the selected border.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide

class DismissOptionsClickListener(val activity: ECVideoPrintActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.dismissOpenOptions()

        // Hiding is skipped when selectedBorder is null.
        activity.selectedBorder?.hide()
    }
}
