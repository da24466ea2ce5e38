package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components

import android.content.Context
import android.text.InputFilter
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * Template text that takes the largest font size between the template's minimum and maximum
 * (given in sp) at which the text still fits the view, and that keeps the template's character
 * and line limits.
 */
class DynamicAutoResizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var minFontSizeSp = 0f
    private var maxFontSizeSp = 0f

    fun setMinAndMaxFontSize(minFontSize: Float, maxFontSize: Float) {
        minFontSizeSp = minFontSize
        maxFontSizeSp = maxFontSize
        fitText()
    }

    /** 0 leaves the text length unlimited. */
    fun setMaxCharacters(maxCharacters: Int) {
        filters = if (maxCharacters > 0) arrayOf(InputFilter.LengthFilter(maxCharacters)) else arrayOf()
    }

    /** 0 leaves the line count unlimited. */
    fun setMaximumLines(maxLinesCount: Int) {
        maxLines = if (maxLinesCount > 0) maxLinesCount else Int.MAX_VALUE
        fitText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitText()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        fitText()
    }

    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

    /**
     * Steps down one pixel at a time from the maximum until the laid-out text fits the width,
     * height and line limit; the minimum is used when nothing larger fits.
     */
    private fun fitText() {
        if (maxFontSizeSp <= 0f) return
        val availableWidth = width - compoundPaddingLeft - compoundPaddingRight
        val availableHeight = height - compoundPaddingTop - compoundPaddingBottom
        if (availableWidth <= 0 || availableHeight <= 0) return
        val content = text?.toString() ?: ""
        val minPx = spToPx(minFontSizeSp)
        var size = spToPx(maxFontSizeSp)
        val testPaint = TextPaint(paint)
        while (size > minPx) {
            testPaint.textSize = size
            val layout = StaticLayout.Builder.obtain(content, 0, content.length, testPaint, availableWidth)
                .setIncludePad(includeFontPadding)
                .build()
            if (layout.height <= availableHeight && layout.lineCount <= maxLines) break
            size -= 1f
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size.coerceAtLeast(minPx))
    }
}
