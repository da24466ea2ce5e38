/*
 * A callback for a masked image text view: it selects the view, opens the text styler, then opens
 * the text editor with the content's word and limits.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.MaskedImageTextView
import com.elsadex.instaxbo19.util.TextType

class MaskedImageTextSelectStylerEditorAction(
    val activity: ECVideoPrintActivity,
    val view: View,
    val textView: MaskedImageTextView,
    val index: Int,
    val content: Content
) : Function0<Unit> {
    override fun invoke() {
        activity.setTextSelection(view, textView)
        activity.showTextStyler(
            textView,
            index,
            content,
            TextType.INVERSE.value == content.text?.type
        )

        // The same inverse-type check goes to both styler and editor, but each !! read here throws
        // NullPointerException when content.text is null.
        activity.showTextEditor(
            content.text!!.word,
            content.text!!.allow_emojis,
            content.text!!.character_limit,
            content.text!!.number_of_lines,
            TextType.INVERSE.value == content.text?.type
        )
    }

}
