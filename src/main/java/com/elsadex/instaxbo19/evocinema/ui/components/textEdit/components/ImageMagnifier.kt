/*
 * Shows a draggable circular loupe over a bitmap and reports the colour under its centre. setWidth
 * runs init, which builds a child frame holding a pointer image and a MagnifierBorderView, creates
 * the shader from the current bitmap and listens for touches on the new container. Each move
 * recomputes the centre in magnifyView, samples the colour there into pointerColor and the
 * callback, and invalidates so onDraw paints a 5x enlargement. Calls must go setBitmap, setHeight,
 * then setWidth, because init reads both the bitmap and the height.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.touchutils.MultiTouchListener.TouchMode
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.Helper

class ImageMagnifier @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    private var viewWidth = 0f
    private var viewHeight = 0f

    private val mPaint = Paint()
    private val mMatrix = Matrix()

    private var imageBitmap: Bitmap? = null
    private var currentMode: TouchMode = TouchMode.NONE
    private var bitmapShader: BitmapShader? = null
    private var colorSelectionCallback: ImageColorSelectionCallback? = null

    private var componentLayout: FrameLayout? = null
    private var componentPointer: ImageView? = null
    private var componentBorder: MagnifierBorderView? = null
    private var zoomPosition: PointF = PointF()
    /**
     * Hex colour string that MagnifierBorderView reads for its ring; it is replaced whenever a
     * colour is sampled.
     */
    internal var pointerColor: String = "#ffffff"

    private var dx = 0f
    private var dy = 0f
    /**
     * Set from ECHelper.spacing when a second finger lands; a value above 10 switches to ZOOM,
     * which halts dragging until the fingers lift.
     */
    private var oldDist = 1f

    fun getBitmap(): Bitmap? {
        return imageBitmap
    }

    /**
     * This only stores the bitmap and redraws; the shader is built in init, so a bitmap set after
     * setWidth is not magnified.
     */
    fun setBitmap(mBitmap: Bitmap?) {
        imageBitmap = mBitmap
        invalidate()
    }

    fun getViewHeight(): Float {
        return viewHeight
    }

    fun setHeight(height: Float) {
        this.viewHeight = height
    }

    fun getViewWidth(): Float {
        return viewWidth
    }

    fun setWidth(width: Float) {
        this.viewWidth = width
        init()
    }

    private fun getPixelColorOfBitmap(x: Float, y: Float, bitmap: Bitmap): String? {
        val xPos = x.toInt()
        val yPos = y.toInt()

        return try {
            val pixel = bitmap.getPixel(xPos, yPos)
            val r = Color.red(pixel)
            val g = Color.green(pixel)
            val b = Color.blue(pixel)

            // Masking with 0xFFFFFF keeps only the RGB bytes, so the result is always "#RRGGBB";
            // pure red, for example, gives "#FF0000".
            val color = java.lang.String.format(
                "#%06X",
                0xFFFFFF and Color.argb(Color.blue(pixel), r, g, b)
            )
            color
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun init() {
        setWillNotDraw(false)

        val parentLayout = FrameLayout(context)

        componentLayout = FrameLayout(context)
        componentBorder = MagnifierBorderView(this, context)
        componentPointer = ImageView(context)

        val componentParentParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        parentLayout.layoutParams = FrameLayout.LayoutParams(getViewWidth().toInt(), getViewHeight().toInt())
        componentLayout?.layoutParams =
            FrameLayout.LayoutParams(Helper.dpToPx(70f), Helper.dpToPx(70f))

        componentBorder?.layoutParams = componentParentParams
        componentPointer?.layoutParams = componentParentParams

        componentPointer?.setImageResource(R.drawable.ic_circle)


        addView(parentLayout)

        componentLayout?.also {
            parentLayout.addView(it)
            it.apply {
                // Pins the frame near the bottom-left corner: if dpToPx gives 32 for 16 and 140
                // for 70, a 1000px-tall view puts it at x 32, y 1000 - 32 - 140 = 828.
                y = getViewHeight() - Helper.dpToPx(16f) - it.layoutParams.height
                x = Helper.dpToPx(16f).toFloat()
            }

            // The pointer is added before the border, so the border draws above it until onDraw
            // brings the pointer to the front.
            componentPointer?.also { pointer ->
                componentLayout?.addView(pointer)
            }

            componentBorder?.also { border ->
                componentLayout?.addView(border)
            }

            bitmapShader =
                imageBitmap?.let { BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }

            magnifyView()

            (componentLayout?.parent as View).setOnTouchListener(this)
        }
    }

    private fun magnifyView() {
        componentLayout?.also {
            zoomPosition = PointF().apply {
                // Centre of the frame in this view's coordinates, which setPointerColor uses
                // directly as bitmap pixel coordinates; a 140px frame at (32, 828) gives (102,
                // 898).
                x = it.x + (it.layoutParams.width / 2f)
                y = it.y + (it.layoutParams.height / 2f)
            }

            setPointerColor()

            mPaint.reset()
            mMatrix.reset()

            invalidate()

            componentBorder?.invalidate()
        }
    }

    private fun moveComponent(motionEvent: MotionEvent, v: View) {
        componentLayout?.also{cl ->
            if(motionEvent.x.toInt() in 0..v.measuredWidth) {
                cl.x = (motionEvent.x - (cl.measuredWidth / 2f))
            }

            if(motionEvent.y.toInt() in 0..v.measuredHeight) {
                cl.y = (motionEvent.y - (cl.measuredHeight / 2f))
            }

            magnifyView()
        }
    }

    private fun setPointerColor(){

        imageBitmap
            ?.takeIf { zoomPosition.x<it.width && zoomPosition.y<it.height
                    && zoomPosition.x>0f && zoomPosition.y >0f}
            ?.also {bm ->
                getPixelColorOfBitmap(zoomPosition.x, zoomPosition.y, bm)?.also {
                    pointerColor = it
                    colorSelectionCallback?.onColorChanged(it)
                }
            }

    }

    /**
     * This returns nothing; it only registers the callback that later colour changes go to, and
     * passing null stops notifications.
     */
    fun getCurrentColor(colorSelectionCallback: ImageColorSelectionCallback? = null) {
        this.colorSelectionCallback = colorSelectionCallback
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        try {
            mPaint.reset()
            mPaint.shader = bitmapShader
            mMatrix.reset()
            // Scaling 5x about the centre keeps the bitmap pixel under the centre fixed and
            // enlarges its surroundings; the 32dp radius matches the border ring.
            mMatrix.postScale(5f, 5f, zoomPosition.x, zoomPosition.y)
            mPaint.shader.setLocalMatrix(mMatrix)

            canvas.drawCircle(zoomPosition.x, zoomPosition.y, Helper.dpToPx(32f).toFloat(), mPaint)

            componentPointer?.bringToFront()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                currentMode = TouchMode.DRAG
                dx = v.x - event.rawX
                dy = v.y - event.rawY
                moveComponent(event, v)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDist = ECHelper.spacing(event)
                if (oldDist > 10f) {
                    currentMode = TouchMode.ZOOM
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (currentMode == TouchMode.DRAG) {
                    moveComponent(event, v)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> currentMode = TouchMode.NONE
            MotionEvent.ACTION_UP -> currentMode = TouchMode.NONE
        }

        // Returning true claims each touch sequence on the container, so the moves after
        // ACTION_DOWN keep arriving here.
        return true
    }

    interface ImageColorSelectionCallback {
        fun onColorChanged(color: String?)
    }
}
