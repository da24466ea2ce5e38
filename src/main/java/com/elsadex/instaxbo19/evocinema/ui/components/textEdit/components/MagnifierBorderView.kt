/*
 * Draws the loupe's ring: a 3dp anti-aliased circle outline with a 32dp radius, centred in the
 * view and coloured with the owning ImageMagnifier's current pointerColor.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.elsadex.instaxbo19.util.Helper

class MagnifierBorderView @JvmOverloads constructor(
    val magnifier: ImageMagnifier,
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, set, defStyle) {

    private val paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        try {
            paint.reset()
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true
            paint.strokeWidth = Helper.dpToPx(3f).toFloat()
            // pointerColor is read on every draw, so invalidating after a new sample recolours the
            // ring; a string that parseColor rejects is caught, and nothing is drawn.
            paint.color = Color.parseColor(magnifier.pointerColor)
            paint.style = Paint.Style.STROKE
            canvas.drawCircle(width/2f, height/2f, Helper.dpToPx(32f).toFloat(), paint)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
