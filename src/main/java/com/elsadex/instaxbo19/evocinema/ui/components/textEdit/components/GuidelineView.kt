/*
 * Draws optional screen-centred guide lines over other content, each guide being a black line
 * beside a white one, both 60% opaque. showGuideLines stores the two flags and invalidates, and
 * draw reads them with the size cached in onSizeChanged. Touches are never consumed, so the
 * overlay does not block the views under it.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class GuidelineView : View {

    /**
     * Stroke width in pixels; it starts at 1 and each constructor scales it once by display
     * density, so density 3 gives 3px.
     */
    private var lineStrokeWidth = 1f
    private var whitePaint: Paint = Paint()
    private var blackPaint: Paint = Paint()
    /**
     * Scratch path that drawLine fills, draws and then resets, so no segments carry over from one
     * line to the next.
     */
    private var path: Path = Path()

    private var isHorizontalGuideShowing: Boolean = false
    private var isVerticalGuideShowing: Boolean = false
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    constructor(context: android.content.Context) : super(context){
        // Support for Android different phone sizes
        convertDensityAwareSize()
        // The density scaling above must run first, because the paints copy lineStrokeWidth below;
        // both paints stroke rather than fill.
        whitePaint.color = Color.WHITE
        blackPaint.color = Color.BLACK
        whitePaint.alpha = 153 // 255*0.6f
        blackPaint.alpha = 153 // 255*0.6f
        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeWidth = lineStrokeWidth
        blackPaint.style = Paint.Style.STROKE
        blackPaint.strokeWidth = lineStrokeWidth
    }

    constructor(context: android.content.Context, attrs: AttributeSet) : super(context, attrs){
        // Support for Android different phone sizes
        convertDensityAwareSize()
        whitePaint.color = Color.WHITE
        blackPaint.color = Color.BLACK
        whitePaint.alpha = 153 // 255*0.6f
        blackPaint.alpha = 153 // 255*0.6f
        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeWidth = lineStrokeWidth
        blackPaint.style = Paint.Style.STROKE
        blackPaint.strokeWidth = lineStrokeWidth
    }

    constructor(
        context: android.content.Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle){
        // Support for Android different phone sizes
        convertDensityAwareSize()
        whitePaint.color = Color.WHITE
        blackPaint.color = Color.BLACK
        whitePaint.alpha = 153 // 255*0.6f
        blackPaint.alpha = 153 // 255*0.6f
        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeWidth = lineStrokeWidth
        blackPaint.style = Paint.Style.STROKE
        blackPaint.strokeWidth = lineStrokeWidth
    }

    /**
     * This multiplies rather than assigns, so it must run exactly once per instance or the width
     * compounds.
     */
    private fun convertDensityAwareSize() {
        var density = resources.displayMetrics.density
        lineStrokeWidth *= density
    }

    private fun drawLine(
        canvas: Canvas,
        fromX: Float,
        fromY: Float,
        toX: Float,
        toY: Float,
        isBlack: Boolean
    ){
        path.moveTo(fromX, fromY)
        // A quadratic curve whose control point equals its start point traces the straight segment
        // from start to end.
        path.quadTo(fromX, fromY, toX, toY)
        canvas.drawPath(path, if (isBlack) blackPaint else whitePaint)
        path.reset()
    }

    override fun draw(canvas: Canvas) {
        path.reset()
        // Draw vertical double line
        var half = viewWidth / 2f
        // Each guide is two strokes offset half a stroke width either side of centre, so they
        // touch edge to edge: at density 3 and width 1080, black is centred at 538.5 and white at
        // 541.5.
        var halfLineWidth = lineStrokeWidth / 2f

        if (isVerticalGuideShowing) {
            drawLine(
                canvas,
                half - halfLineWidth,
                0f,
                half - halfLineWidth,
                viewHeight.toFloat(),
                true
            )
            drawLine(
                canvas,
                half + halfLineWidth,
                0f,
                half + halfLineWidth,
                viewHeight.toFloat(),
                false
            )
        }
        // Draw horizontal double line
        half = viewHeight / 2f
        if (isHorizontalGuideShowing) {
            drawLine(canvas, 0f, half - halfLineWidth, viewWidth.toFloat(), half - halfLineWidth, true)
            drawLine(canvas, 0f, half + halfLineWidth, viewWidth.toFloat(), half + halfLineWidth, false)
        }
        // Guides are drawn before super.draw, so anything the view paints itself, such as a
        // background, lands on top of them.
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Reads width and height, which are already updated when this runs; until the first size
        // change both stay 0 and every line has zero length.
        viewWidth = width
        viewHeight = height
        super.onSizeChanged(w, h, oldw, oldh)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false leaves every touch to the views beneath.
        return false
    }

    fun showGuideLines(horizontalLine: Boolean, verticalLine: Boolean) {
        this.isHorizontalGuideShowing = horizontalLine
        this.isVerticalGuideShowing = verticalLine
        invalidate()
    }
}
