/*
 * A callback for a dynamic auto-resizing text view: it marks that view as the activity's current
 * text selection, then opens the text styler for its index and content.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.DynamicAutoResizeTextView

class DynamicTextStylerOnlyAction(
    val activity: ECVideoPrintActivity,
    val view: View,
    val textView: DynamicAutoResizeTextView,
    val index: Int,
    val content: Content
) : Function0<Unit> {

    override fun invoke() {
        activity.setTextSelection(view, textView)
        activity.showTextStyler(textView, index, content)
    }
}
