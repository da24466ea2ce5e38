/*
 * Keeps the text, paints and gravity that the setters change, and a fitted text size that is
 * recomputed when text, font, gravity or view size change. Colour setters only redraw, since
 * colour does not affect size. refit and onSizeChanged run the binary search in
 * calculateMaxTextSize, and onDraw lays out the text twice at that size, outline first and fill on
 * top, shifted down by the vertical gravity.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat

/**
 * Template text drawn with an outline: each letter is stroked in the border colour and filled
 * with the text colour. The text takes the largest size that fits the view.
 */
class BorderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Copied as the measuring paint in calculateMaxTextSize, so sizing uses the fill paint's
     * typeface.
     */
    private val fillPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }
    /**
     * makeLayout sets this width on every call, whichever paint it lays out, so onDraw sets it
     * again before drawing.
     */
    private val strokePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
    }
    private var text = ""
    private var textAlignment = Layout.Alignment.ALIGN_CENTER
    /**
     * Share of the spare height placed above the text: 0 top, 0.5 centre, 1 bottom.
     */
    private var verticalTextGravity = 0.5f
    /**
     * 0 means onDraw draws nothing.
     */
    private var fittedTextSizePx = 0f

    fun setText(newText: String?) {
        // Null becomes empty text, which makes the fitted size 0.
        text = newText ?: ""
        refit()
    }

    fun setTextColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setBorderColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    fun setFont(fontResId: Int) {
        // When the font resource does not load, the current font stays.
        ResourcesCompat.getFont(context, fontResId)?.let { setFont(it) }
    }

    fun setFont(typeface: Typeface) {
        fillPaint.typeface = typeface
        strokePaint.typeface = typeface
        refit()
    }

    fun setGravity(horizontalGravity: Int, verticalGravity: Int) {
        textAlignment = when (horizontalGravity) {
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        verticalTextGravity = when (verticalGravity) {
            Gravity.TOP -> 0f
            Gravity.BOTTOM -> 1f
            else -> 0.5f
        }
        refit()
    }

    private fun refit() {
        // Before the first layout, width and height are 0, so this yields 0 until onSizeChanged
        // runs.
        fittedTextSizePx = calculateMaxTextSize(width, height)
        requestLayout()
        invalidate()
    }

    private fun makeLayout(paint: TextPaint, size: Float, width: Int): StaticLayout {
        paint.textSize = size
        // The stroke is half outside each glyph, so it is kept in proportion to the size.
        strokePaint.strokeWidth = size / 8f
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(textAlignment)
            .setIncludePad(false)
            .build()
    }

    /**
     * Binary search between 2px and the view height for the largest size whose layout, with the
     * outline, fits the view.
     */
    private fun calculateMaxTextSize(width: Int, height: Int): Float {
        if (width <= 0 || height <= 0 || text.isEmpty()) return 0f
        val testPaint = TextPaint(fillPaint)
        var minSize = 2f
        var maxSize = height.toFloat()
        var best = minSize
        // The range halves each pass; with a height of 100 the gap goes from 98 to 0.77 in 7
        // passes.
        while (maxSize - minSize > 1f) {
            val mid = (minSize + maxSize) / 2
            val layout = makeLayout(testPaint, mid, width)
            var widest = 0f
            for (i in 0 until layout.lineCount) widest = maxOf(widest, layout.getLineWidth(i))
            // The outline width is added once to each dimension.
            val outline = mid / 8f
            if (widest + outline <= width && layout.height + outline <= height) {
                minSize = mid
                best = mid
            } else {
                maxSize = mid
            }
        }
        // When no tried size fits, the minimum of 2 is returned.
        return best
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fittedTextSizePx = calculateMaxTextSize(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fittedTextSizePx <= 0f || width <= 0) return
        // The outline is drawn first, so the fill covers its inner half.
        val strokeLayout = makeLayout(strokePaint, fittedTextSizePx, width)
        val fillLayout = makeLayout(fillPaint, fittedTextSizePx, width)
        // With a height of 100, a layout height of 60 and centre gravity, the offset is 20.
        val yOffset = (height - fillLayout.height) * verticalTextGravity
        canvas.save()
        canvas.translate(0f, yOffset)
        strokeLayout.draw(canvas)
        fillLayout.draw(canvas)
        canvas.restore()
    }
}
