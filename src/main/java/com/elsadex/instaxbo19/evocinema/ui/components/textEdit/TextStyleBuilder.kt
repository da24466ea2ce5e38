package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TextProperties

/**
 * Style a new text box gets in TextEditor.addText: text colour, alignment and font on the text,
 * background colour on its container. Written from its caller; the values are those the editor
 * keeps per box in TextProperties.
 */
class TextStyleBuilder(private val properties: TextProperties) {
    fun applyStyle(textView: TextView, container: FrameLayout) {
        textView.setTextColor(properties.textColor)
        textView.gravity = properties.alignmentH or properties.alignmentV
        ResourcesCompat.getFont(textView.context, properties.typeface)?.let { textView.typeface = it }
        container.setBackgroundColor(properties.backgroundColor)
    }
}
