/*
 * Draws one dashed vertical line down the horizontal centre of the view, full height, in a colour
 * read from the XML attributes or light gray when none is given.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.customUI

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.elsadex.instaxbo19.R

class DottedVerticalLineView(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    private val paint: Paint
    private var customColor: Int = Color.LTGRAY

    init {
        // ✅ Extract custom color from XML
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.DottedLineView, 0, 0)
            // Index 0 is the first attribute in the DottedLineView styleable, and light gray is
            // the fallback when it is unset.
            customColor = typedArray.getColor(0, Color.LTGRAY)
            // The TypedArray must be recycled once read, so it is released right after the colour
            // is taken.
            typedArray.recycle()
        }

        // ✅ Setup paint
        paint = Paint().apply {
            color = customColor
            strokeWidth = 3f
            // Dashes 10 px long with 10 px gaps, starting at phase 0.
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f) // Dotted effect
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The centre is half the measured width, and the line runs from top 0 to the bottom edge.
        val x = width / 2f
        val y = height.toFloat()
        canvas.drawLine(x, 0f, x, y, paint)
    }
}
