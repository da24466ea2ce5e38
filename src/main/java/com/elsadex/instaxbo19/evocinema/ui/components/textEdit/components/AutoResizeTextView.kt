package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view of the text editor boxes (written from its callers in TextEditor and
 * TextEditorBottomMenu): the text size is fitted between a minimum and a maximum so the text fits
 * the view's height at its width. Setting both limits to the same size holds the size fixed.
 */
class AutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val minimumDefaultTextSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
    val maximumDefaultTextSize: Float = textSize

    private var minTextSize = minimumDefaultTextSize
    private var maxTextSize = maximumDefaultTextSize
    private var originalWidth = 0
    private var originalHeight = 0

    /** Box size to fit the text into before the view is laid out at it. */
    fun setOriginalDimensions(width: Int, height: Int) {
        originalWidth = width
        originalHeight = height
    }

    fun adjustTextSize() = fitText()

    fun setMinTextSize(size: Float) {
        minTextSize = size
        fitText()
    }

    fun setMaximumTextSize(size: Float) {
        maxTextSize = size
        fitText()
    }

    /** Lets the size follow the box again while it is zoomed. */
    fun setZoomBehaviour() {
        minTextSize = minimumDefaultTextSize
        maxTextSize = maximumDefaultTextSize
        fitText()
    }

    fun getStaticLayout(width: Int, textSize: Float): StaticLayout {
        val textPaint = android.text.TextPaint(paint).apply { this.textSize = textSize }
        return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width.coerceAtLeast(0))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) fitText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fitText()
    }

    private fun fitText() {
        // Fields are not yet set while the super constructor sets the text.
        if (maxTextSize == 0f) return
        val width = (if (width > 0) width else originalWidth) - compoundPaddingLeft - compoundPaddingRight
        val height = (if (height > 0) height else originalHeight) - compoundPaddingTop - compoundPaddingBottom
        if (width <= 0 || height <= 0 || minTextSize >= maxTextSize) {
            if (minTextSize >= maxTextSize && textSize != maxTextSize) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
            }
            return
        }
        var size = maxTextSize
        while (size > minTextSize && getStaticLayout(width, size).height > height) {
            size -= 1f
        }
        size = size.coerceAtLeast(minTextSize)
        if (size != textSize) setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
