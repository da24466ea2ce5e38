package com.elsadex.instaxbo19.evocinema.ui.videoPrint.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import kotlin.math.PI
import kotlin.math.sin

/**
 * Template text of the curved type: one line of text drawn along a single sine wave across the
 * width of the view, at the largest size that lets it fit.
 */
class WaveTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }
    private val wavePath = Path()
    private var text = ""
    private var horizontalGravity = Gravity.CENTER_HORIZONTAL
    private var verticalTextGravity = 0.5f

    fun setText(newText: String?) {
        text = newText ?: ""
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setFont(fontResId: Int) {
        ResourcesCompat.getFont(context, fontResId)?.let { setFont(it) }
    }

    fun setFont(typeface: Typeface) {
        textPaint.typeface = typeface
        invalidate()
    }

    fun setGravity(horizontalGravity: Int, verticalGravity: Int) {
        this.horizontalGravity = horizontalGravity
        verticalTextGravity = when (verticalGravity) {
            Gravity.TOP -> 0f
            Gravity.BOTTOM -> 1f
            else -> 0.5f
        }
        invalidate()
    }

    /**
     * The wave's amplitude is a quarter of the height left over by the text, so the letters stay
     * inside the view; the baseline centre follows the vertical gravity.
     */
    private fun buildWave(textSize: Float) {
        wavePath.reset()
        val free = (height - textSize).coerceAtLeast(0f)
        val amplitude = free / 4f
        val centreY = amplitude + textSize + (free - 2 * amplitude) * verticalTextGravity
        val steps = 48
        for (i in 0..steps) {
            val x = width * i / steps.toFloat()
            val y = centreY - amplitude * sin(2 * PI * i / steps).toFloat()
            if (i == 0) wavePath.moveTo(x, y) else wavePath.lineTo(x, y)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isEmpty() || width <= 0 || height <= 0) return
        // The wave is longer than the width, so text fitted to 90% of the width fits the path.
        var size = height / 2f
        textPaint.textSize = size
        val measured = textPaint.measureText(text)
        if (measured > width * 0.9f) {
            size *= width * 0.9f / measured
            textPaint.textSize = size
        }
        buildWave(size)
        val pathLength = android.graphics.PathMeasure(wavePath, false).length
        val textWidth = textPaint.measureText(text)
        val offset = when (horizontalGravity) {
            Gravity.START -> 0f
            Gravity.END -> pathLength - textWidth
            else -> (pathLength - textWidth) / 2f
        }.coerceAtLeast(0f)
        canvas.drawTextOnPath(text, wavePath, offset, 0f, textPaint)
    }
}
