/*
 * A callback for a border text view: it marks that view as the activity's current text selection,
 * then opens the text styler for it.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.BorderTextView

class BorderTextSelectStylerAction(
    val activity: ECVideoPrintActivity,
    val view: View,
    val textView: BorderTextView,
    val index: Int,
    val content: Content
) : Function0<Unit> {
    override fun invoke() {
        activity.setTextSelection(view, textView)
        // The index and content are passed through unchanged, so the styler works on the same
        // content entry this action was built with.
        activity.showTextStyler(
            textView,
            index,
            content
        )
    }
}
