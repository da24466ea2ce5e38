package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * Fills its parent's area with a dim colour except for one rectangle, which stays see-through
 * (the background of a masked template text).
 */
class TransparentRectView(context: Context) : View(context) {
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private val window = RectF()
    private val path = Path()

    fun setDimColor(color: Int) {
        dimPaint.color = color
        invalidate()
    }

    fun setTransparentRect(left: Float, top: Float, width: Float, height: Float) {
        window.set(left, top, left + width, top + height)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRect(window, Path.Direction.CW)
        canvas.drawPath(path, dimPaint)
    }
}
