/*
 * A callback for a wave text view: it selects the view, opens the text styler, then opens the text
 * editor with the content's word and limits.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.WaveTextView

class WaveTextSelectStylerEditorAction(
    val activity: ECVideoPrintActivity,
    val view: View,
    val textView: WaveTextView,
    val index: Int,
    val content: Content
) : Function0<Unit> {

    override fun invoke() {
        activity.setTextSelection(view, textView)
        activity.showTextStyler(textView, index, content)

        // The editor receives the word, emoji permission, character limit and line count; each !!
        // throws if content.text is null.
        activity.showTextEditor(
            content.text!!.word,
            content.text!!.allow_emojis,
            content.text!!.character_limit,
            content.text!!.number_of_lines
        )
    }

}
