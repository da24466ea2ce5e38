/*
 * A callback for a masked image text view: it marks the view as selected, then opens the text
 * styler with a flag for inverse text.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.MaskedImageTextView
import com.elsadex.instaxbo19.util.TextType

class MaskedImageTextSelectStylerAction(
    val activity: ECVideoPrintActivity,
    val view: View,
    val textView: MaskedImageTextView,
    val index: Int,
    val content: Content
) : Function0<Unit> {

    override fun invoke() {
            activity.setTextSelection(view, textView)
            // The last argument is true only when content.text.type equals TextType.INVERSE.value;
            // a null text makes it false.
            activity.showTextStyler(
                textView,
                index,
                content,
                TextType.INVERSE.value == content.text?.type
            )
    }
}
