/*
 * The user's zoom and pan live in one matrix, applied after a fit-centre matrix that applyZoom
 * recomputes whenever the size, the image or a gesture changes. Every touch goes to the scale
 * detector first, and one-finger moves pan only while the scale is above 1x. Setting a new bitmap
 * resets both the matrix and the scale.
 */
package jp.co.elsadex.imagepickerlibrary.compopnent

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows one image fitted to the view; pinching zooms it (1x to 4x about the fingers) and a finger
 * pans it while zoomed.
 */
class ZoomableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val zoom = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamping the product keeps the scale within its limits. Example: at 3.5x a detector
            // factor of 1.5 gives 5.25, which is coerced to 4, so the applied factor is 4 / 3.5,
            // about 1.14.
            val factor = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            // Back at 1x the matrix is reset, so any pan is dropped and the image returns to its
            // fitted place.
            if (scale == MIN_SCALE) zoom.reset()
            applyZoom()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyZoom()
    }

    override fun setImageBitmap(bm: android.graphics.Bitmap?) {
        super.setImageBitmap(bm)
        zoom.reset()
        scale = MIN_SCALE
        applyZoom()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When one of two fingers lifts, the other finger becomes the reference, so the
                // next move does not jump. If index 0 lifted, index 1 is used, and otherwise index
                // 0.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                if (scale > MIN_SCALE) {
                    zoom.postTranslate(event.x - lastX, event.y - lastY)
                    applyZoom()
                }
                lastX = event.x
                lastY = event.y
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    /** The fit-centre matrix of the image followed by the user's zoom. */
    private fun applyZoom() {
        val image = drawable ?: return
        // Nothing is done until both the view and the image have sizes, since the fit needs
        // non-empty rectangles. onSizeChanged calls this again once the view is laid out.
        if (width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        val fit = Matrix()
        fit.setRectToRect(
            android.graphics.RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
            android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        fit.postConcat(zoom)
        imageMatrix = fit
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
    }
}
