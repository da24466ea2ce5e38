/*
 * A callback for a border text view: it marks the view as selected, opens the text styler, then
 * opens the text editor with the content's word and limits.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.BorderTextView

class BorderTextSelectStylerEditorAction(
    val activity: ECVideoPrintActivity,
    val view: View,
    val textView: BorderTextView,
    val index: Int,
    val content: Content
) : Function0<Unit> {
    override fun invoke() {
        activity.setTextSelection(view, textView)
        activity.showTextStyler(
            textView,
            index,
            content
        )

        // Each content.text!! throws a NullPointerException when the content has no text, so this
        // action expects text-bearing content.
        activity.showTextEditor(
            content.text!!.word,
            content.text!!.allow_emojis,
            content.text!!.character_limit,
            content.text!!.number_of_lines
        )
    }
}
