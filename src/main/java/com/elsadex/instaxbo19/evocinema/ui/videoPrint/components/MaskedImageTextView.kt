/*
 * Draws a solid rectangle in an offscreen layer and erases the text's glyph shapes from it with a
 * CLEAR transfer mode, leaving transparent letter-shaped holes. The text size is found by a binary
 * search over the view's size. A StaticLayout is then built at that size. Every setter that
 * changes the font, the text or the alignment reruns this size-and-layout step and then
 * invalidates. onSizeChanged reruns it whenever the view's size changes. textPaint is shared by
 * the search, the layout and onDraw, and its textSize is set again before each use.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat

/**
 * MaskedImageTextView - draws a solid background with the text cut out of it,
 * so that whatever lies beneath the view shows through the letters.
 */
class MaskedImageTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * Its black colour never shows, because the glyphs are drawn only in CLEAR mode.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }
    private var text = "WEEK\nEND"
    /**
     * Stays 0 while the view has no size, since calculateMaxTextSize returns 0 for zero width or
     * height.
     */
    private var fittedTextSizePx = 0f
    private var staticLayout: StaticLayout? = null
    private var textAlignment = Layout.Alignment.ALIGN_CENTER
    /**
     * Fraction of the free vertical space that lies above the text block: 0 is top, 1 is bottom.
     */
    private var verticalTextGravity = 0.5f
    private var bgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED}

    fun setFont(fontResId:Int){
        val typeFace = ResourcesCompat.getFont(context, fontResId)
        textPaint.typeface = typeFace
        // Before the first layout, width and height are 0, so the size is 0 until onSizeChanged
        // recomputes it.
        fittedTextSizePx = calculateMaxTextSize(text, width, height)
        staticLayout = makeStaticLayout(text, fittedTextSizePx, width)
        invalidate()
    }

    fun setFont(typeface: Typeface){
        textPaint.typeface = typeface
        fittedTextSizePx = calculateMaxTextSize(text, width, height)
        staticLayout = makeStaticLayout(text, fittedTextSizePx, width)
        invalidate()
    }

    /**
     * Calculate the maximum text size that fits both the width and height constraints
     */
    private fun calculateMaxTextSize(text: String, width: Int, height: Int, maxLines: Int = 2): Float {
        if (width <= 0 || height <= 0 || text.isEmpty()) return 0f
        val testPaint = TextPaint(textPaint)
        var minSize = 2f
        // The search starts between 2px and the view height, as a single line can never usefully
        // be taller than the view.
        var maxSize = height.toFloat()
        var bestSize = minSize
        val containsNewline = text.contains('\n')

        // Each pass halves the range until it is at most 1px wide. For a height of 100, the first
        // probe is 51, and about seven passes follow.
        while (maxSize - minSize > 1f) {
            val mid = (minSize + maxSize) / 2
            testPaint.textSize = mid
            val linesUsed = if (containsNewline) maxLines else 1

            val layout = StaticLayout.Builder.obtain(text, 0, text.length, testPaint, width)
                .setAlignment(textAlignment)
                .setLineSpacing(0f, 0.55f)
                .setIncludePad(false)
                .build()

            val maxLineWidth = if (linesUsed == 1) {
                testPaint.measureText(text)
            } else {
                var maxW = 0f
                for (i in 0 until layout.lineCount) {
                    maxW = maxOf(maxW, layout.getLineWidth(i))
                }
                // The clamp means that for text with a newline the width test always passes, so
                // only height and line count limit the size.
                maxW.coerceIn(0f, width.toFloat())
            }
            val fitsWidth = maxLineWidth <= width
            // Leaves 2% of the height as slack.
            val fitsHeight = layout.height <= height * 0.98
            val fitsLines = layout.lineCount <= maxLines

            // A fit raises the floor and records the size. A miss lowers the ceiling, so bestSize
            // ends as the largest size that fitted.
            if (fitsWidth && fitsHeight && fitsLines) {
                minSize = mid
                bestSize = mid
            } else {
                maxSize = mid
            }
        }
        return bestSize
    }

    private fun makeStaticLayout(text: String, textSize: Float, width: Int): StaticLayout {
        // This mutates the shared paint, which the returned layout keeps using when it draws.
        textPaint.textSize = textSize
        return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
            .setAlignment(textAlignment)
            .setLineSpacing(0f, 0.55f)
            .setIncludePad(false)
            .build()
    }

    public override fun onDraw(canvas: Canvas) {
        // The offscreen layer confines CLEAR to this view's own pixels. It is composited onto the
        // parent at restoreToCount.
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        // 1. Draw background color (the mask)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

        // 2. Draw text as a "hole" in the mask
        textPaint.textSize = fittedTextSizePx
        textPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        staticLayout?.apply {
            val textBlockHeight = this.height
            val canvasHeight = this@MaskedImageTextView.height
            // Worked example: a view height of 300, a block of 200 and gravity 0.5 give a 50px
            // offset. The offset is negative if the block is taller than the view.
            val yOffset = (canvasHeight - textBlockHeight) * verticalTextGravity
            canvas.save()
            canvas.translate(0f, yOffset)
            this.draw(canvas)
            canvas.restore()
        }
        // Reset so that later uses of the paint do not erase.
        textPaint.xfermode = null
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fittedTextSizePx = calculateMaxTextSize(text, w, h)
        staticLayout = makeStaticLayout(text, fittedTextSizePx, w)
    }

    fun setColor(bgColor: Int) {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
        invalidate()
    }

    fun setGravity(horizontalGravity: Int, verticalGravity: Int) {
        // Only exact flag values match. Combined flags, or LEFT and RIGHT, fall back to center.
        val alignment = when (horizontalGravity) {
            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val yGravity = when (verticalGravity) {
            Gravity.TOP -> 0f
            Gravity.BOTTOM -> 1f
            else -> 0.5f
        }
        textAlignment = alignment
        verticalTextGravity = yGravity.coerceIn(0f, 1f)
        fittedTextSizePx = calculateMaxTextSize(text, width, height)
        staticLayout = makeStaticLayout(text, fittedTextSizePx, width)
        invalidate()
    }

    fun setText(newText: String) {
        text = newText
        fittedTextSizePx = calculateMaxTextSize(newText, width, height)
        staticLayout = makeStaticLayout(text, fittedTextSizePx, width)
        // requestLayout is called in addition to invalidate.
        requestLayout()
        invalidate()
    }

    fun setTextAlignment(alignment: Layout.Alignment) {
        textAlignment = alignment
        fittedTextSizePx = calculateMaxTextSize(text, width, height)
        staticLayout = makeStaticLayout(text, fittedTextSizePx, width)
        invalidate()
    }

    fun setVerticalGravity(verticalGravity: Float) {
        verticalTextGravity = verticalGravity.coerceIn(0f, 1f)
        // The layout is not rebuilt, because the gravity only changes the translate offset in
        // onDraw.
        invalidate()
    }
}
