/*
 * Lets a user drag, pinch-resize and rotate a text or sticker view inside a RelativeLayout, and
 * drop it on a delete target to remove it. Every touch first goes to a ScaleGestureDetector, whose
 * ScaleListener applies rotation, and to a GestureDetector, whose GestureListener turns taps into
 * OnGestureControl calls. onTouch then runs its own state machine over TouchMode: DRAG moves feed
 * adjustTranslation, and ZOOM moves feed move, which changes the layout size by the change in
 * finger spacing. Callbacks go through one OnMultiTouchListener held in the companion object, so
 * every instance shares it and the last setOnMultiTouchListener call wins. setZoomableView must be
 * called before gestures have any effect, since the helpers do nothing for a null view.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.touchutils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.Helper
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * deleteView may be null, and then a release never removes anything. isGuideSnappingEnabled
 * decides whether near-centre translations lock to zero, and isStickerIcon makes move use the icon
 * size limits instead of the text limits.
 */
class MultiTouchListener(
    private val deleteView: View?,
    private val parentView: RelativeLayout,
    val mIsTextPinchZoomable: Boolean,
    private val isGuideSnappingEnabled: Boolean,
    val isStickerIcon: Boolean,
    val context: Context
) :
    View.OnTouchListener {
    /**
     * These flags are fixed at true, so every branch guarded by them in onTouch and ScaleListener
     * takes its enabled path.
     */
    private val isRotateEnabled = true
    private val isTranslateEnabled = true
    private val isScaleEnabled = true
    private val minimumScale = 0.5f
    private val maximumScale = 10.0f
    /**
     * Id of the pointer whose coordinates drive dragging. It is INVALID_POINTER_ID between
     * gestures, so findPointerIndex returns -1 and ACTION_MOVE does nothing.
     */
    private var mActivePointerId =
        INVALID_POINTER_ID
    /**
     * Touch point in the view's own coordinates, recorded at ACTION_DOWN and left unchanged during
     * moves, so each ACTION_MOVE measures its offset from this point.
     */
    private var mPrevX = 0f
    private var mPrevY = 0f
    private var mPrevRawX = 0f
    private var mPrevRawY = 0f
    /**
     * Reused buffer for getLocationOnScreen in isViewInBounds.
     */
    private val location = IntArray(2)
    private var mScaleGestureDetector =
        ScaleGestureDetector(ScaleListener(this))
    private var mGestureListener: GestureDetector
    internal var zoomableView: View? = null
    /**
     * Finger spacing from the previous ZOOM step. Each step resizes by the difference: a spacing
     * of 200 then 230 gives distanceZoomed 30, and 230 is stored.
     */
    var oldZoomDistance = 0f
    var mOnGestureControl: OnGestureControl? = null
    private var currentMode = TouchMode.NONE
    /**
     * Scratch rectangle for isViewInBounds; its initial delete-view bounds are overwritten on
     * first use.
     */
    private var outRect: Rect? = null

    /**
     * Only onClick must be implemented; long click and double click default to doing nothing.
     */
    interface OnGestureControl {
        fun onClick()
        fun onLongClick() {}
        fun onDoubleClick() {}
    }

    init {
        mGestureListener = GestureDetector(context, GestureListener(this))
        outRect = if (deleteView != null) {
            Rect(deleteView.left, deleteView.top, deleteView.right, deleteView.bottom)
        } else Rect(0, 0, 0, 0)
    }

    /**
     * getDrawingRect gives the view's rectangle in its own coordinates, and shifting it by the
     * on-screen position puts it in the same raw screen space as rawX and rawY.
     */
    private fun isViewInBounds(view: View, x: Int, y: Int): Boolean {
        view.getDrawingRect(outRect)
        view.getLocationOnScreen(location)
        outRect!!.offset(location[0], location[1])
        return outRect!!.contains(x, y)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Both detectors see every event before the mode switch, so rotation and taps are handled
        // whatever mode onTouch is in.
        mScaleGestureDetector.onTouchEvent(view, event)
        mGestureListener.onTouchEvent(event)
        if (!isTranslateEnabled) {
            return true
        }
        val action = event.action
        // Integer raw screen coordinates, used only for the delete-target hit test on ACTION_UP.
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (action and event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A first finger always starts a drag and shows the delete target. The view is
                // brought to the front so it draws above its siblings while it moves.
                currentMode = TouchMode.DRAG
                mPrevX = event.x
                mPrevY = event.y
                mPrevRawX = event.rawX
                mPrevRawY = event.rawY
                mActivePointerId = event.getPointerId(0)
               
                deleteView?.visibility = View.VISIBLE
                zoomableView?.bringToFront()
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndexMove = event.findPointerIndex(mActivePointerId)
                if (pointerIndexMove != -1) {
                    val currX = event.getX(pointerIndexMove)
                    val currY = event.getY(pointerIndexMove)

                    when {
                        currentMode == TouchMode.DRAG -> {
                            // The offset is in the view's local coordinates; adjustTranslation
                            // maps it through the view's matrix before adding it.
                            adjustTranslation(zoomableView, currX - mPrevX, currY - mPrevY, isGuideSnappingEnabled)
                        }
                        currentMode == TouchMode.ZOOM -> {
                            val newDistance = ECHelper.spacing(event)
                            val transformInfo = TransformInfo(this).apply {
                                distanceZoomed = newDistance - oldZoomDistance
                            }
                            oldZoomDistance = newDistance
                            move(zoomableView, transformInfo, isStickerIcon, context)
                        }
                    }
                }
            }
            // A cancelled gesture hides the delete target and the guidelines without removing
            // anything.
            MotionEvent.ACTION_CANCEL -> {
                mActivePointerId = INVALID_POINTER_ID
                deleteView?.visibility = View.GONE
                onMultiTouchListener?.onGuidelineShow(false, false)
                currentMode = TouchMode.NONE
            }
            MotionEvent.ACTION_UP -> {
                mActivePointerId = INVALID_POINTER_ID
                // The view is removed only when the finger is lifted over the delete target's
                // screen rectangle.
                if (deleteView != null && isViewInBounds(deleteView, x, y)) {
                    onMultiTouchListener?.onRemoveViewListener(zoomableView)
                }
                deleteView?.visibility = View.GONE
                onMultiTouchListener?.onGuidelineShow(false, false)
                currentMode = TouchMode.NONE
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onMultiTouchListener?.onGuidelineShow(false, false)
                // Index of the lifting pointer, read from the action bits. If it was the active
                // pointer, the other of the first two pointers takes over so the id stays valid.
                val pointerIndexPointerUp = action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndexPointerUp)
                if (pointerId == mActivePointerId) {
                    val newPointerIndex = if (pointerIndexPointerUp == 0) 1 else 0
                    mPrevX = event.getX(newPointerIndex)
                    mPrevY = event.getY(newPointerIndex)
                    mActivePointerId = event.getPointerId(newPointerIndex)
                }
                // Any finger leaving ends both zoom and drag, so a finger still down does nothing
                // until the next ACTION_DOWN.
                currentMode = TouchMode.NONE
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Zoom starts only when the initial spacing exceeds 10. A closer second finger
                // leaves the mode as it was, for example still DRAG.
                oldZoomDistance = ECHelper.spacing(event)
                if (oldZoomDistance > 10f) {
                    currentMode = TouchMode.ZOOM
                }
            }
        }
        // Returning true consumes every event, which Android requires in order to keep delivering
        // MOVE and UP after DOWN.
        return true
    }

    internal enum class TouchMode {
        NONE, DRAG, ZOOM
    }


    /**
     * Carries one step's deltas, together with the listener's flags and limits, into move.
     */
    internal class TransformInfo(multiTouchListener: MultiTouchListener) {
        var deltaAngle = 0f
        var deltaX = 0f
        var deltaY = 0f
        var deltaScale = 0f
        var deltaScaleY = 0f
        var deltaScaleX = 0f
        var minimumScale = 0f
        var maximumScale = 100f
        var isRotateEnabled = true
        var isTranslateEnabled = true
        var isScaleEnabled = true
        var distanceZoomed = 0f
        var pivotX = 0f
        var pivotY = 0f

        init {
            minimumScale = multiTouchListener.minimumScale
            maximumScale = multiTouchListener.maximumScale
            isRotateEnabled = multiTouchListener.isRotateEnabled
            isTranslateEnabled = multiTouchListener.isTranslateEnabled
            isScaleEnabled = multiTouchListener.isScaleEnabled
        }
    }

    private class GestureListener(private val multiTouchListener: MultiTouchListener) :
        GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            multiTouchListener.mOnGestureControl?.onClick()
            return true
        }
    
        override fun onLongPress(event: MotionEvent) {
            super.onLongPress(event)
            multiTouchListener.mOnGestureControl?.onLongClick()
        }
    
        override fun onDoubleTap(e: MotionEvent): Boolean {
            multiTouchListener.mOnGestureControl?.onDoubleClick()
            return true
        }
    }


    private class ScaleListener(private val multiTouchListener: MultiTouchListener) :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(view: View, detector: ScaleGestureDetector): Boolean {
            // Text views skip this path unless pinch zoom was enabled.
            if (!multiTouchListener.mIsTextPinchZoomable && view is TextView) {
                return true
            }
            // move reads deltaAngle and distanceZoomed from this object. distanceZoomed stays 0
            // here, so this path keeps the size and only adds the detector's rotation delta.
            val transformInfo = TransformInfo(multiTouchListener).apply {
                deltaScale = if (multiTouchListener.isScaleEnabled) detector.scaleFactor else 1.0f
                deltaAngle = if (multiTouchListener.isRotateEnabled) detector.rotationDegreesDelta else 0.0f
                deltaX = if (multiTouchListener.isTranslateEnabled) detector.focusX - multiTouchListener.mPrevX else 0.0f
                deltaY = if (multiTouchListener.isTranslateEnabled) detector.focusY - multiTouchListener.mPrevY else 0.0f
                pivotX = detector.focusX
                pivotY = detector.focusY
            }
            move(multiTouchListener.zoomableView, transformInfo, multiTouchListener.isStickerIcon, multiTouchListener.context)



            return false
        }

        override fun onScaleBegin(view: View, detector: ScaleGestureDetector): Boolean {
            return true
        }
    }

    fun setOnGestureControl(onGestureControl: OnGestureControl?) {
        mOnGestureControl = onGestureControl
    }

    fun setOnMultiTouchListener(multiTouchListener: OnMultiTouchListener) {
        onMultiTouchListener = multiTouchListener
    }

    fun setZoomableView(view: View) {
        zoomableView = view
    }

    interface OnMultiTouchListener {
        fun onEditTextClickListener(text: String?, colorCode: Int)
        fun onRemoveViewListener(removedView: View?)
        fun onGuidelineShow(showVertical: Boolean, showHorizontal: Boolean)
        fun onRotated(rotatedView: View)
        fun onScaled(scaledView: View)
    }

    companion object {
        /**
         * Static, so it is shared by every MultiTouchListener. adjustTranslation dereferences it
         * with !!, so it must be set before any drag.
         */
        private var onMultiTouchListener: OnMultiTouchListener? = null
        private const val INVALID_POINTER_ID = -1
        /**
         * Translations within 10 dp of zero, in either direction, count as centred and show the
         * guideline.
         */
        private val CENTER_SNAP_HALF_WIDTH = Helper.dpToPx( 10f).toFloat()
        val MIN_ICON_SIZE = Helper.dpToPx(60f)
        val MAX_ICON_SIZE = Helper.dpToPx(600f)

        /**
         * Wraps by one turn: 190 becomes -170 and -200 becomes 160.
         */
        private fun adjustAngle(degrees: Float): Float {
            var degrees = degrees
            if (degrees > 180.0f) {
                degrees -= 360.0f
            } else if (degrees < -180.0f) {
                degrees += 360.0f
            }
            return degrees
        }

        private fun adjustTranslation(
            view: View?,
            deltaX: Float,
            deltaY: Float,
            isGuideSnappingEnabled: Boolean
        ) {
            if (view != null) {
                val deltaVector = floatArrayOf(deltaX, deltaY)
                // Mapping the local delta through the view's matrix turns a drag along the rotated
                // view into the matching parent-space offset. At 90° rotation, a local (10, 0)
                // maps to about (0, 10).
                view.matrix.mapVectors(deltaVector)
                val translationX = view.translationX + deltaVector[0]
                val translationY = view.translationY + deltaVector[1]
                val parent = view.parent as ViewGroup
                // Half the parent size bounds the translation. In a 1080-pixel-wide parent an X
                // translation of 600 is dropped, and the view stays where it was on that axis.
                val pWidthBy2 = parent.measuredWidth / 2.0f
                val pHeightBy2 = parent.measuredHeight / 2.0f
                val snapX = abs(translationX) < CENTER_SNAP_HALF_WIDTH
                val snapY = abs(translationY) < CENTER_SNAP_HALF_WIDTH
                onMultiTouchListener!!.onGuidelineShow(snapX, snapY)

                // With snapping on, a near-centre value locks to exactly 0. With snapping off, the
                // guideline still shows but the computed value is applied.
                if (snapX && isGuideSnappingEnabled) {
                    view.translationX = 0f
                } else if (abs(translationX) <= pWidthBy2) {
                    view.translationX = translationX
                }
                if (snapY && isGuideSnappingEnabled) {
                    view.translationY = 0f
                } else if (abs(translationY) <= pHeightBy2) {
                    view.translationY = translationY;
                }
            }
        }

        
        internal fun move(
            view: View?, transformInfo: TransformInfo, isStickerIcon: Boolean,
            context: Context
        ) {
            if (view != null) {
                // The same spacing change is added to both sides, so a pinch grows width and
                // height by equal pixels rather than in proportion. A distanceZoomed of 12.4
                // rounds to 12 and turns 300×200 into 312×212.
                val deltaHeight = (transformInfo.distanceZoomed.roundToInt())
                val deltaWidth = (transformInfo.distanceZoomed.roundToInt())
                
                val newHeight = (view.measuredHeight + deltaHeight)
                val newWidth = (view.measuredWidth + deltaWidth)
                
                // Zoom padding for both sides is added to each limit, so the limits are checked
                // against the padded size.
                val paddingLR = (context.resources.getDimension(R.dimen.element_zooming_padding) * 2).toInt()
                // Resize only while the new size stays within the allowed bounds; rotation is applied regardless
                if(isStickerIcon) {
                    val minSize = MIN_ICON_SIZE + paddingLR
                    val maxSize = MAX_ICON_SIZE + paddingLR
                    // Width must lie between the limits, and height must reach the minimum but has
                    // no upper limit. A step that fails the check leaves the size unchanged.
                    if(newWidth <= maxSize && newWidth >= minSize && newHeight >= (MIN_ICON_SIZE + paddingLR)){
                        adjustSize(view, newHeight, newWidth)
                    }
                }else {
                    val minSize = TextEditor.MIN_TEXTVIEW_SIZE + paddingLR
                    val maxSize = TextEditor.MAX_TEXTVIEW_SIZE + paddingLR
                    if(newWidth <= maxSize && newWidth >= minSize && newHeight >= (TextEditor.MIN_TEXTVIEW_SIZE + paddingLR)){
                        adjustSize(view, newHeight, newWidth)
                    }
                }

                // In ZOOM moves deltaAngle is 0, so this only re-wraps the current rotation; the
                // ScaleListener path supplies a real angle.
                val rotation = adjustAngle(view.rotation + transformInfo.deltaAngle)
                view.rotation = rotation
                onMultiTouchListener?.onRotated(view)

                // requestLayout makes the new layout params take effect. The listener is told of
                // rotation and scale on every call, even when neither changed.
                view.requestLayout()
                onMultiTouchListener?.onScaled(view)
            }
        }

        private fun adjustSize(view: View, height: Int, width: Int) {
            view.layoutParams.height = height
            view.layoutParams.width = width
            // The pivot moves to the new centre, so later rotation turns about the middle of the
            // resized view.
            setPivotPoint(
                view,
                view.layoutParams.width / 2.0f,
                view.layoutParams.height / 2.0f
            )

        }

        private fun setPivotPoint(view: View?, pivotX: Float, pivotY: Float) {
            if (view != null) {
                // Equal values return early, so the pivot is not set again when the size did not
                // change.
                if (view.pivotX == pivotX && view.pivotY == pivotY) {
                    return
                }

                view.pivotX = pivotX
                view.pivotY = pivotY
            }
        }


    }
}
