/*
 * Manages movable text boxes laid over a parent RelativeLayout. Each box is inflated from a
 * layout, given a view id, kept in addedViews and paired with a TextProperties entry in
 * textPropMap under that id. Only one box is active at a time: it shows its outline, close and
 * scale handles and has a MultiTouchListener, while boxes made inactive by clearActiveTextView get
 * a listener that only reports clicks. Styling calls, seekbar rotation or scale, and drags of the
 * scale handle (routed through onTouch) change the active box's views, then write the new values
 * back into its TextProperties. A magnifier over a bitmap of the image layout picks colours and
 * sends them to the text or to its background, depending on the colour mode. A box must be made
 * active with addText or setActiveView first; the change methods do nothing while none is active.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.graphics.ColorUtils
import com.elsadex.bluetooth.task.EncoderHelpers
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.AutoResizeTextView
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.GuidelineView
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.ImageMagnifier
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorSource
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.FontSelectModel
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TextProperties
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.touchutils.MultiTouchListener
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.touchutils.MultiTouchListener.TouchMode
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.Helper
import kotlin.math.abs
import kotlin.math.roundToInt

class TextEditor(builder: Builder) : View.OnTouchListener {
    /**
     * Root views of the text boxes now on parentView, in the order they were added; its size is
     * the count passed to the add and remove callbacks.
     */
    val addedViews: ArrayList<View> = arrayListOf()
    /**
     * Views taken off by removeTextView and viewUndo are appended here.
     */
    private val redoViews: ArrayList<View> = arrayListOf()
    /**
     * mutableMapOf gives a LinkedHashMap, so iteration follows insertion order;
     * updateOrderInTextPropMap uses this to move the active box's entry to the end.
     */
    private val textPropMap = mutableMapOf<Int, TextProperties>()
    /**
     * Root view that every change method acts on; null when no box is selected.
     */
    private var activeTextBlockView: View? = null
    private var currentColorMode = ColorTarget.TEXT_COLOR
    private var currentMode: TouchMode = TouchMode.NONE
    /**
     * Set by removeMagnifierView. Its first colour report after that is ignored, and the report
     * then clears the flag, so later reports are applied.
     */
    private var isColorPickerDropped = true
    private var mActivePointerId = 0
    private var mOnTextEditorCallback: Callback? = null
    /**
     * Value from ECHelper.spacing when a second pointer goes down; above 10 the handle gesture
     * switches to ZOOM, which stops the DRAG branch of ACTION_MOVE.
     */
    private var oldDist = 1f
    private var prevX = 0f
    private var prevY = 0f
    /**
     * Counts the moves swallowed at the start of a handle drag; the first three moves that change
     * position only increment it, and ACTION_UP resets it.
     */
    private var userTouchCount = 0
    private val context: Context
    private val deleteView: View?
    private val expansionView: View?
    private val guidelineView: GuidelineView
    var rotationOrScaleListener: RotationScale? = null
    private val imageMagnifierLayout: RelativeLayout
    private val isTextPinchZoomable: Boolean
    private val parentView: RelativeLayout
    private val imageViewLayout: ViewGroup
    private var imageMagnifierComponent: ImageMagnifier?
    private val textTypeface: Typeface?
    private val mLayoutInflater = builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Overwritten by the one-time layout listener with the text size fitted to each newly added
     * box.
     */
    private var defaultTextSize = 66f
    /**
     * True from ACTION_DOWN until the first move that counts; at that move it decides isZoom once
     * for the whole gesture.
     */
    private var isFingureDown = false
    /**
     * True when the first counted move of a handle drag is at least as vertical as horizontal: the
     * box then resizes freely. When false, the text size is pinned and the box reflows its text.
     */
    private var isZoom = false
    var textEditorCallback: Callback? = null

    /**
     * Copies the builder's views and options; the magnifier view is created now but only attached
     * by addMagnifierView.
     */
    init {
        this.context = builder.context
        this.parentView = builder.parentView
        this.imageMagnifierLayout = builder.imageMagnifierLayout
        this.imageViewLayout = builder.imageViewLayout
        this.guidelineView = builder.guidelineView
        this.deleteView = builder.deleteView
        this.expansionView = builder.expansionView
        this.isTextPinchZoomable = builder.isTextPinchZoomable
        this.textTypeface = builder.textTypeface
        imageMagnifierComponent = ImageMagnifier(context)
    }


    /**
     * The box fills the parent, since getLayout inflates without a root and gets no layout params
     * from XML. It is registered in addedViews, then a one-time size clamp runs after its first
     * layout, and callbacks receive the new count.
     */
    private fun addViewToParent(rootView: View) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        parentView.addView(rootView, params)
        addedViews.add(rootView)
        setDimensionsTextBeforeLaidOut(rootView)
        mOnTextEditorCallback?.onAddViewListener(addedViews.size)
        textEditorCallback?.onAddViewListener(addedViews.size)
    }

    /**
     * @param autoTextView
     * make auto height logic of a view
     * used in onTouchListener (while the scale handle is dragged)
     */
    private fun adjustActiveViewHeight(
        autoTextView: AutoResizeTextView,
        activeView: View,
        dx: Int
    ) {
        // Twice the text_height_increase_factor dimension; this allowance is added to
        // MIN_DIMENSION and MAX_DIMENSION in every size check in this class.
        val delrw =
            (context.resources.getDimension(R.dimen.text_height_increase_factor) * 2)
                .toInt()
        // Lays the text out at the current text size in a width narrowed by delrw, to learn how
        // tall the wrapped text would be.
        val staticLayout =
            autoTextView.getStaticLayout(autoTextView.measuredWidth - delrw, autoTextView.textSize)
        // Positive when the wrapped text needs more room than the view now has. For example, a
        // layout 240 px tall in a view measured at 200 gives delh 40.
        val delh = staticLayout.height - autoTextView.measuredHeight

        if (dx < 0) { // used only when draged left
            if (delh > 0) {
                updateViewHeight(activeView, delh, delrw)
            }
        } else if (dx > 0) {
            // When dragging right the text gets wider and wraps into fewer lines. Any delh below
            // Helper.dpToPx(3f), negative values included, is applied, so extra height is taken
            // back.
            if (delh < Helper.dpToPx(3f)) {
                updateViewHeight(activeView, delh, delrw)
            }
        }
    }

    /**
     * @param view
     * @param pivotX
     * @param pivotY
     * @param isScale
     * correct translation and pivot value when , scale,roatate, translate view
     */
    private fun computeRenderOffset(view: View, pivotX: Float, pivotY: Float, isScale: Boolean) {
        // Maps the view's origin through its matrix before and after the pivot moves; the
        // difference is how far the drawn view would jump. For example, at 180° rotation, moving
        // the pivot 10 px right shifts the mapped origin 20 px right.
        val actualCoordinates = floatArrayOf(0f, 0f)
        view.matrix.mapPoints(actualCoordinates)
        view.pivotX = pivotX
        view.pivotY = pivotY
        val frameCoordinates = floatArrayOf(0f, 0f)
        view.matrix.mapPoints(frameCoordinates)
        val dx = frameCoordinates[0] - actualCoordinates[0]
        val dy = frameCoordinates[1] - actualCoordinates[1]
        // Only non-scale calls subtract the jump from translation to keep the view in place; with
        // isScale true the pivot moves and the drift stays.
        if (!isScale) {
            view.translationX = view.translationX - dx

            view.translationY = view.translationY - dy
        }
    }

    /**
     * Uses the measured size, so the view must already be measured; Bitmap.createBitmap throws
     * IllegalArgumentException for a zero width or height.
     */
    private fun createBitmapFromView(view: View): Bitmap {
        val b = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)
        view.draw(c)
        return b
    }

    /**
     * Inflated with a null root, so addViewToParent supplies the layout params; the builder's
     * typeface, if set, replaces the XML font and the text is centred.
     */
    private fun getLayout(): View {
        val view =
            mLayoutInflater.inflate(R.layout.text_rectangle_box_outline, null)
        val textInputTv = view.findViewById<TextView>(R.id.textView)
        if (textInputTv != null && textTypeface != null) {
            textInputTv.gravity = Gravity.CENTER
            textInputTv.typeface = textTypeface
        }
        return view
    }

    /**
     * A new listener is created on every call, so each setTextMultiTouchListener call attaches a
     * fresh gesture state to the frame.
     */
    private fun getMultiTouchListener(): MultiTouchListener {
        return MultiTouchListener(
            deleteView,
            parentView,
            isTextPinchZoomable,
            true,
            false, context
        )
    }

    /**
     * rotate current textView to the given rotation progress
     */
    private fun rotateCurrentTextView(progress: Int) {
        val activeView = this.activeView
        val root = activeView?.findViewById<FrameLayout>(R.id.txtContentLayout)
        root?.let {
            // Adding the difference sets the rotation to exactly progress degrees. For example,
            // rotation 30 and progress 45 give dRotation 15, so the result is 45.
            val dRotation = progress * 1f - it.rotation
            it.rotation = it.rotation + dRotation
            activeTextBlockView?.let { tView ->
                (EncoderHelpers.getValueForView(textPropMap, tView) as TextProperties?)?.rotaion = it.rotation
            }
        }
    }


    /**
     * scale current textView to the width given by the scale progress
     */
    private fun scaleCurrentTextView(progress: Int) {
        val activeView = this.activeView
        val root = activeView?.findViewById<FrameLayout>(R.id.txtContentLayout)
        root?.let {
            // The target width comes from ECHelper.getWidth for the seekbar progress.
            val currentWidth = ECHelper.getWidth(progress, context).toInt()
            val delw = currentWidth - it.measuredWidth
            // The new height is the old height plus the width change. For example, a 300×150 box
            // scaled to width 360 gives delw 60 and delh 210.
            val delh = delw + it.measuredHeight

            val increaseAmount =
                (context.resources.getDimension(R.dimen.text_height_increase_factor) * 2)
                    .toInt()
            // Width and height are each applied only inside [MIN_DIMENSION + increaseAmount,
            // MAX_DIMENSION + increaseAmount]; a value outside that range leaves that side
            // unchanged.
            if (currentWidth <= MAX_DIMENSION + increaseAmount
                && currentWidth >= MIN_DIMENSION + increaseAmount
            ) {
                it.layoutParams.width = currentWidth
            }
            if (delh in (MIN_DIMENSION + increaseAmount)..(MAX_DIMENSION + increaseAmount)) {
                it.layoutParams.height = delh
            }
            // The pivot moves to the new centre so later rotation turns about it; isScale true
            // means the translation is not corrected.
            computeRenderOffset(it, it.layoutParams.width / 2f, it.layoutParams.height / 2f, true)
            it.requestLayout()
            updateTextRotationScalePostionProperies(it)
        }
    }


    /**
     * Runs once after the box's first layout pass, because measured sizes are zero before it.
     */
    private fun setDimensionsTextBeforeLaidOut(textRootView: View) {
        textRootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so later layout passes don't clamp the box
                // again or reset defaultTextSize.
                textRootView.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
                val autoResizeTextView =
                    textRootView.findViewById<AutoResizeTextView>(R.id.textView)
                val root =
                    textRootView.findViewById<FrameLayout>(R.id.txtContentLayout)
                var newWidth = root.measuredWidth
                var newHeight = root.measuredHeight

                val increaseAmount =
                    (context.resources.getDimension(R.dimen.text_height_increase_factor) * 2)
                        .toInt()
                // Grows either side up to MIN_DIMENSION + increaseAmount; larger measured sizes
                // are kept as they are.
                if (newWidth < MIN_DIMENSION + increaseAmount) {
                    newWidth = MIN_DIMENSION + increaseAmount
                }
                if (newHeight < MIN_DIMENSION + increaseAmount) {
                    newHeight = MIN_DIMENSION + increaseAmount
                }
                root.layoutParams.height = newHeight
                root.layoutParams.width = newWidth
                // The clamped size is given to AutoResizeTextView before adjustTextSize fits the
                // text, and the fitted size becomes defaultTextSize.
                autoResizeTextView.setOriginalDimensions(
                    newWidth,
                    newHeight
                )
                autoResizeTextView.adjustTextSize()
                defaultTextSize = autoResizeTextView.textSize
                root.requestLayout()
            }
        })
    }

    /**
     * The outline's tag holds the Boolean visibility state; addText sets it to true to match a
     * newly added box.
     */
    private fun setOutlineVisibility(rootView: View, isOutlineVisible: Boolean) {
        val imgClose = rootView.findViewById<ImageView>(R.id.imgClose)
        val outline = rootView.findViewById<FrameLayout>(R.id.txtOutlineLayout)
        val imgScale = rootView.findViewById<ImageView>(R.id.imgScale)
        outline.setBackgroundResource(if (isOutlineVisible) R.drawable.text_outline_border else 0)
        imgClose.visibility = if (isOutlineVisible) View.VISIBLE else View.GONE
        imgScale.visibility = if (!isOutlineVisible) View.GONE else View.VISIBLE
        outline.tag = isOutlineVisible

    }

    /**
     * set multitouch listener to textview
     */
    private fun setTextMultiTouchListener(textRootView: View, textFrameView: View) {

        // Double tap only reports when this frame belongs to the active box; single tap and long
        // press report for any box.
        val textInputTv = textFrameView.findViewById<TextView>(R.id.textView)

        val multiTouchListener = getMultiTouchListener()
        multiTouchListener.setZoomableView(textFrameView)
        multiTouchListener.setOnGestureControl(object : MultiTouchListener.OnGestureControl {
            override fun onClick() {
                textEditorCallback?.onTextClick(textRootView)
            }

            override fun onDoubleClick() {
                if (textFrameView == activeView?.findViewById<FrameLayout>(R.id.txtContentLayout)) {
                    val text = textInputTv.text.toString()
                    textEditorCallback?.onTextViewDoubleTap(textRootView, text)
                }

            }

            override fun onLongClick() {
                val text = textInputTv.text.toString()
                val colorCode = textInputTv.currentTextColor
                textEditorCallback?.onTextViewLongPress(textRootView, text, colorCode)
            }
        })
        multiTouchListener.setOnMultiTouchListener(object :
            MultiTouchListener.OnMultiTouchListener {
            override fun onEditTextClickListener(text: String?, colorCode: Int) {}
            // Every guideline update comes during a move, so the box position is saved here as
            // well.
            override fun onGuidelineShow(
                showVertical: Boolean,
                showHorizontal: Boolean
            ) {
                guidelineView.showGuideLines(
                    showHorizontal,
                    showVertical
                )
                updateTextRotationScalePostionProperies(textFrameView)
            }

            override fun onRemoveViewListener(removedView: View?) {}
            override fun onRotated(rotatedView: View) {
                rotationOrScaleListener?.onRotated(rotatedView)
                updateTextRotationScalePostionProperies(textFrameView)
            }

            override fun onScaled(scaledView: View) {
                rotationOrScaleListener?.onScaled(scaledView)
                updateTextRotationScalePostionProperies(textFrameView)
            }
        })
        textFrameView.setOnTouchListener(multiTouchListener)
    }

    /**
     * Consumes every touch, so an inactive box can't be dragged or scaled; it only reports a
     * click, letting the caller make it active.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setTextSingleTouchListener(textRootView: View) {
        textRootView.findViewById<FrameLayout>(R.id.txtContentLayout)
            .setOnTouchListener { _, _ ->
                textEditorCallback?.onTextClick(textRootView)
                true
            }
    }

    /**
     * Does nothing when rootView is null.
     */
    private fun showTextOutline(rootView: View?) {
        rootView?.let {
            setOutlineVisibility(rootView, true)
        }
    }

    /**
     * Removing the entry and putting it back moves it to the end of the LinkedHashMap, so
     * textProperties lists the box brought to front last.
     */
    private fun updateOrderInTextPropMap(view: View) {
        if (textPropMap.containsKey(view.id)) {
            val prop = textPropMap.remove(view.id)
            prop?.let {
                textPropMap[view.id] = prop
            }
        }
    }

    /**
     * Update textview change to text properties list
     * (width, height, rotation, position)
     */
    private fun updateTextRotationScalePostionProperies(textFrameView: View) {
        // Stores layoutParams width and height rather than measured sizes, and x and y, which
        // include translation. The values come from textFrameView but are written to the active
        // box's entry, so this only holds when that frame belongs to the active box.
        activeTextBlockView?.let {
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.width =
                textFrameView.layoutParams.width
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.height =
                textFrameView.layoutParams.height
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.rotaion =
                textFrameView.rotation
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.xPosition =
                textFrameView.x
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.yPosition =
                textFrameView.y
        }
    }

    /**
     * Acts only on views still in addedViews. Unlike removeTextView, it keeps the textPropMap
     * entry.
     */
    private fun viewUndo(removedView: View) {
        if (addedViews.isNotEmpty() && addedViews.contains(removedView)) {
            parentView.removeView(removedView)
            addedViews.remove(removedView)
            redoViews.add(removedView)
        }
    }


    /**
     * render the image-view layout to a bitmap and add the magnifier
     * showing it to the magnifier layout
     */
    fun addMagnifierView() {
        // Runs only while the magnifier layout is empty, so repeated calls add no second
        // magnifier. The image snapshot is taken once, at the moment of adding.
        if (imageMagnifierLayout.childCount == 0) {
            val renderView = createBitmapFromView(imageViewLayout)
            imageMagnifierLayout.addView(imageMagnifierComponent)
            imageMagnifierComponent?.setBitmap(renderView)
            imageMagnifierComponent?.setHeight(imageViewLayout.height.toFloat())
            imageMagnifierComponent?.setWidth(imageViewLayout.width.toFloat())
            imageMagnifierComponent?.bringToFront()
            imageMagnifierComponent?.getCurrentColor(object : ImageMagnifier.ImageColorSelectionCallback {
                override fun onColorChanged(color: String?) {
                    if (!isColorPickerDropped) {
                        // Color.parseColor throws IllegalArgumentException when the reported
                        // string is not a colour it can parse.
                        val colorInt = Color.parseColor(color)
                        // The target follows currentColorMode, set by switchToTextColorMode and
                        // switchToBackgroundColorMode.
                        if (currentColorMode == ColorTarget.TEXT_COLOR) {
                            changeTextColor(colorInt, ColorSource.IMAGE_DROPPER)
                        } else {
                            changeTextBackgroundColor(colorInt, ColorSource.IMAGE_DROPPER)
                        }
                    }
                    isColorPickerDropped = false
                }

            })
        }
    }

    /***
     * method of adding new text view
     * [textProperties] properties of an existing text view to be added to editor
     */
    @SuppressLint("ClickableViewAccessibility")
    fun addText(text: String?, styleBuilder: TextStyleBuilder?,textProperties:TextProperties? = null) {
        // Reusing the stored viewId when restoring keeps the textPropMap key matched to the saved
        // properties; a new box gets a generated id.
        val view = getLayout()
        view.id = textProperties?.viewId?: View.generateViewId()
        val autoResizeTextView: TextView = view.findViewById<TextView>(R.id.textView)
        val frameLayout: FrameLayout = view.findViewById<FrameLayout>(R.id.tvTextContainer)
        val imgClose: ImageView = view.findViewById<ImageView>(R.id.imgClose)
        val outlineBox: FrameLayout = view.findViewById(R.id.txtOutlineLayout)
        val imgScale: ImageView =
            view.findViewById<ImageView>(R.id.imgScale)
        view.findViewById<View>(R.id.imgClose)
        outlineBox.tag = true
        autoResizeTextView.setText(text)
        styleBuilder?.applyStyle(autoResizeTextView,frameLayout)
        // A passed-in TextProperties is stored as that same object, so later edits change the
        // caller's instance.
        textPropMap[view.id] = textProperties?: TextProperties()
        imgClose.setOnClickListener {
            textEditorCallback?.onTextRemoveClick(view)
        }
        // The scale handle sends its touches to onTouch on this editor.
        imgScale.setOnTouchListener(this)
        val txtContentLayout = view.findViewById<View>(R.id.txtContentLayout)
        setTextMultiTouchListener(view, txtContentLayout)
        addViewToParent(view)
        parentView.requestLayout()
        // Deactivates the previous box only after the new one is added, then the new box becomes
        // active with its outline showing.
        clearActiveTextView()
        activeTextBlockView = view
        val addedProperties = EncoderHelpers.getValueForView(textPropMap, view) as TextProperties?
        addedProperties?.textValue = text.orEmpty()
        val textProp = EncoderHelpers.getValueForView(textPropMap, view) as TextProperties?
        textProp?.viewId = view.id
        // Only new boxes record their initial size for resetCurrentTextView. The reads are
        // deferred with post, because width and height are still zero right after addView.
        if(textProperties == null) {
            txtContentLayout?.post {
                updateTextRotationScalePostionProperies(txtContentLayout)
                (EncoderHelpers.getValueForView(textPropMap, view) as TextProperties?)?.initialWidth = txtContentLayout.width
                (EncoderHelpers.getValueForView(textPropMap, view) as TextProperties?)?.initialHeight = txtContentLayout.height
            }
        }
    }

    fun changeTextAlignment(gravityH: Int, gravityV: Int) {
        activeTextBlockView?.let {
            val textView = it.findViewById<TextView>(R.id.textView)
            // Horizontal and vertical gravity flags are combined with or on the view and kept as
            // separate fields in the properties.
            textView.gravity = gravityH or gravityV
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.alignmentH = gravityH
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.alignmentV = gravityV
        }
    }

    /**
     * @param color
     * set background color to the active textview
     */
    fun changeTextBackgroundColor(
        color: Int,
        colorSource: ColorSource,
        listIndex: Int? = null
    ) {
        activeTextBlockView?.let {
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.textBGColorSource = colorSource
            // The list index is only overwritten when given; a colour from the magnifier leaves
            // the previous index in place.
            listIndex?.let { listIndex ->
                (EncoderHelpers.getValueForView(
                    textPropMap, it
                ) as TextProperties?)?.textBGColorListIndex = listIndex
            }
            // The colour goes on the container frame, not the TextView; getTextColor reads it back
            // from the frame's ColorDrawable.
            val textView =
                it.findViewById<FrameLayout>(R.id.tvTextContainer)
            textView.setBackgroundColor(color)
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.backgroundColor = color
        }
    }

    /**
     * @param color
     * [changeTextColor] set color to text
     */
    fun changeTextColor(color: Int, colorSource: ColorSource, listIndex: Int? = null) {
        activeTextBlockView?.let {
            val textProp = EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?
            textProp?.textColorSource = colorSource
            listIndex?.let { listIndex ->
                textProp?.textColorListIndex = listIndex
            }
            val textView = it.findViewById<TextView>(R.id.textView)
            textView.setTextColor(color)
            // On API 31 and up an existing shadow is rebuilt so its alpha follows the new text
            // colour; below that the shadow is left as it was.
            if (textProp != null && textProp.hasShadow) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    textView.setTextShadowAlpha()
                }
            }
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.textColor = color
        }
    }

    /**
     * After the typeface changes, the text is refitted and the parent is asked to lay out again,
     * since the glyph widths differ.
     */
    fun changeTextFont(typeface: Typeface, fontIndex: Int, fontModel: FontSelectModel) {
        activeTextBlockView?.let {
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.fontIndex = fontIndex
            val textView = it.findViewById<AutoResizeTextView>(R.id.textView)
            textView.typeface = typeface
            textView.adjustTextSize()
            (it.parent as ViewGroup).requestLayout()
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.typeface = fontModel.font
        }
    }

    /**
     * The box being deactivated loses its outline and handles, and its multi-touch listener is
     * replaced by the click-only one.
     */
    fun clearActiveTextView() {
        activeTextBlockView?.let {
            hideTextOutline(it)
            setTextSingleTouchListener(it)
        }
        activeTextBlockView = null
    }

    fun containsView(view: View): Boolean {
        return addedViews.isNotEmpty() && addedViews.contains(view)
    }

    /**
     * @param rootView
     * @param inputText
     * Edit the existing text view
     */
    fun editText(rootView: View, inputText: String) {
        // Only boxes still in addedViews are edited; updateViewLayout reapplies the root's params
        // to trigger a relayout for the new text.
        val textView = rootView.findViewById<TextView>(R.id.textView)
        if (textView != null && addedViews.contains(rootView)) {
            textView.text = inputText
            parentView.updateViewLayout(rootView, rootView.layoutParams)
            (EncoderHelpers.getValueForView(textPropMap, rootView) as TextProperties?)?.textValue = inputText
            val i = addedViews.indexOf(rootView)
            if (i > -1) addedViews[i] = rootView
        }
    }

    /**
     * When no box is active or it has no entry, a new default TextProperties is returned and
     * writes to it are not kept.
     */
    val activeTextProperties: TextProperties
        get() {
            val id = activeTextBlockView?.id
            return textPropMap[id] ?: TextProperties()
        }

    val activeView: View?
        get() = activeTextBlockView

    /**
     * Follows addedViews order and skips views without an entry, whereas textProperties follows
     * map order, with the active box moved last.
     */
    val addedTextsPropertiesList: List<TextProperties>
        get() {
            return addedViews.mapNotNull {
                EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?
            }.toList()
        }

    /**
     * With no active box these read the defaults of a new TextProperties.
     */
    fun getHueProgress(isBackground: Boolean): Float {
        return if (isBackground) activeTextProperties.backgroundHue else activeTextProperties.textHue
    }

    fun getSaturationProgress(isBackground: Boolean): Float {
        return if (isBackground) activeTextProperties.backgroundSaturation else activeTextProperties.textSaturation
    }

    /**
     * Returns Color.WHITE when no box is active, and 0 for the background when the container has
     * no background set.
     */
    fun getTextColor(isBackground: Boolean): Int {
        val activeView = this.activeView
        if (activeView != null) {
            val textInputTv = activeView.findViewById<TextView>(R.id.textView)
            if (isBackground) {
                val frameLayout =
                    activeView.findViewById<FrameLayout>(R.id.tvTextContainer)
                return if (frameLayout.background != null) (frameLayout.background as ColorDrawable).color else 0
            } else {
                return textInputTv.currentTextColor
            }

        } else {
            return Color.WHITE
        }

    }

    val textProperties: List<TextProperties>
        get() = textPropMap.values.toList()


    val textViewCount: Int
        get() {

            return addedViews.size
        }

    fun hideTextOutline(rootView: View?) {
        rootView?.let {
            setOutlineVisibility(rootView, false)
        }
    }

    /**
     * Compares view ids, not instances.
     */
    fun isActiveView(rootView: View): Boolean {
        return activeTextBlockView != null && activeTextBlockView?.id == rootView.id
    }

    /**
     * Rotation runs first; the scale step then saves width, height, rotation and position
     * together.
     */
    fun onScaleRotationSeekbarValueChange(scaleProgress: Int, rotationProgress: Int) {
        rotateCurrentTextView(rotationProgress)
        scaleCurrentTextView(scaleProgress)
    }


    /**
     * Only touches on the active box's scale handle change anything, yet every touch is reported
     * as consumed.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val activeView = this.activeView
        activeView?.let {
            val autoTextView = it.findViewById<AutoResizeTextView>(R.id.textView)
            val imgScale = it.findViewById<ImageView>(R.id.imgScale)
            if (imgScale == null || view.id != imgScale.id) return@let
            val action = event.action
            when (action and MotionEvent.ACTION_MASK) {

                MotionEvent.ACTION_DOWN -> {
                    currentMode = TouchMode.DRAG
                    autoTextView.maxLines = 0
                    autoTextView.minLines = 1
                    // Starting point for dx and dy, in the handle's own coordinates; it is not
                    // updated during moves.
                    prevX = event.x
                    prevY = event.y
                    isFingureDown = true
                    mActivePointerId = event.getPointerId(0)
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    oldDist = ECHelper.spacing(event)
                    if (oldDist > 10f) {
                        currentMode = TouchMode.ZOOM
                    }
                }

                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                    currentMode = TouchMode.NONE
                    isFingureDown = false
                    userTouchCount = 0
                }

                MotionEvent.ACTION_MOVE -> {
                    val rootView = it.findViewById<FrameLayout>(R.id.txtContentLayout)
                    if (currentMode == TouchMode.DRAG && rootView != null) { // drag
                        // Restores the full text size range before each move; a non-zoom drag then
                        // pins it again in adjustWidthOnTouch.
                        autoTextView.setMinTextSize(autoTextView.minimumDefaultTextSize)
                        autoTextView.setMaximumTextSize(autoTextView.maximumDefaultTextSize)
                        val pointerIndex = event.findPointerIndex(mActivePointerId)
                        val x = event.getX(pointerIndex)
                        val y = event.getY(pointerIndex)
                        val dx = (x - prevX).roundToInt()
                        val dy = (y - prevY).roundToInt()
                        if (dx == 0 && dy == 0) return@let
                        if (userTouchCount < 3) {
                            userTouchCount++
                            return@let

                        }
                        if (isFingureDown) {
                            isFingureDown = false
                            isZoom = abs(dy) >= abs(dx)
                        }

                        // Half the size change is added to the position. For example, dx 20 widens
                        // the box by 20 px and moves x by 10 px.
                        val newX = rootView.x + dx / 2f
                        val newY = rootView.y + dy / 2f
                        val delh = dy + rootView.measuredHeight

                        val delw = dx + rootView.measuredWidth

                        val increaseAmount =
                            (context.resources.getDimension(R.dimen.text_height_increase_factor) * 2)
                                .toInt()

                        val parent = rootView.parent as ViewGroup
                        val cx = parent.measuredWidth / 2f
                        val cy = parent.measuredHeight / 2f


                        // A side is resized only inside the dimension bounds. Shrinking is also
                        // refused once the box's translation on that axis reaches half the
                        // parent's size, while growing is still allowed.
                        if (delw <= MAX_DIMENSION + increaseAmount && delw >= MIN_DIMENSION + increaseAmount) {
                            if (abs(
                                    rootView.translationX
                                ) < cx || delw > rootView.measuredWidth
                            ) {
                                adjustWidthOnTouch(
                                    rootView,
                                    delw,
                                    newX,
                                    autoTextView,
                                    dx
                                )
                            }
                        }


                        if (delh <= MAX_DIMENSION + increaseAmount && delh >= MIN_DIMENSION + increaseAmount) {
                            if (abs(
                                    rootView.translationY
                                ) < cy || delh > rootView.measuredHeight
                            ) {
                                adjustHeightOnTouch(
                                    rootView,
                                    delh,
                                    newY,
                                    autoTextView
                                )
                            }
                        }

                        // adjust layout for offset
                        computeRenderOffset(
                            rootView,
                            rootView.layoutParams.width / 2f,
                            rootView.layoutParams.height / 2f,
                            false
                        )
                        rootView.requestLayout()


                        // In a horizontal drag the height follows the rewrapped text instead of
                        // the pointer.
                        if (!isZoom) {
                           adjustActiveViewHeight(
                                autoTextView,
                                rootView,
                               dx
                            )
                        }

                    }
                    // Runs for every move event, also when the mode is not DRAG.
                    updateTextRotationScalePostionProperies(rootView)
                }
            }
        }
        return true
    }

    /**
     * In a zoom drag the width follows the pointer. Otherwise the text size is pinned and
     * shrinking stops before the text view gets narrower than the text size in px; for example,
     * size 48, width 60 and dx -15 give 45, so nothing changes.
     */
    private fun adjustWidthOnTouch(
        rootView: ViewGroup,
        delw: Int,
        nextX: Float,
        autoTextView: AutoResizeTextView, dx: Int
    ) {
        if (isZoom) {
            rootView.layoutParams.width = delw
            rootView.x = nextX
        } else {
            autoTextView.setMaximumTextSize(
                autoTextView.textSize
            )
            autoTextView.setMinTextSize(autoTextView.textSize)
            if (autoTextView.measuredWidth + dx >= autoTextView.textSize || dx > 0) {
                rootView.layoutParams.width = delw
                rootView.x = nextX
            }
        }
    }

    /**
     * Only a zoom drag changes the height and reports a scale; otherwise the text size is pinned
     * and the height is left to adjustActiveViewHeight.
     */
    private fun adjustHeightOnTouch(
        rootView: ViewGroup,
        delh: Int,
        newY: Float,
        autoTextView: AutoResizeTextView
    ) {
        if (isZoom) {
            rootView.layoutParams.height = delh
            rootView.y = newY
            rotationOrScaleListener?.onScaled(rootView)
        } else {
            autoTextView.setMaximumTextSize(
                autoTextView.textSize
            )
            autoTextView.setMinTextSize(autoTextView.textSize)
        }
    }

    /**
     * Resetting the flag makes the next magnifier ignore its first colour report.
     */
    fun removeMagnifierView() {
        imageMagnifierComponent?.removeAllViews()
        imageMagnifierLayout.removeAllViews()
        isColorPickerDropped = true
    }

    /**
     * Drops the properties entry as well and clears the active box without hiding its outline;
     * listeners receive the new count.
     */
    fun removeTextView(viewToRemove: View) {
        if (addedViews.isNotEmpty() && addedViews.contains(viewToRemove)) {
            textPropMap.remove(viewToRemove.id)
            parentView.removeView(viewToRemove)
            addedViews.remove(viewToRemove)
            redoViews.add(viewToRemove)
            activeTextBlockView = null
            textEditorCallback?.onRemoveViewListener(addedViews.size)
        }
    }

    /**
     * Function reset the textview dimensions
     */
    fun resetCurrentTextView() {
        val activeView = this.activeView

        activeView?.let {
            // Requires the active box's initialHeight and initialWidth to be set; addText records
            // them only for new boxes, and the !! throws when they are null.
            val root = activeView.findViewById<FrameLayout>(R.id.txtContentLayout)
            val textProp =
                EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?
            root.layoutParams.height = textProp?.initialHeight!!
            root.layoutParams.width = textProp.initialWidth!!
            root.requestLayout()
            computeRenderOffset(
                root,
                root.layoutParams.width / 2f,
                root.layoutParams.height / 2f,
                true
            )

            rotationOrScaleListener?.onScaled(it)
            // Deferred so the saved size and position are read after the requested relayout.
            root.post {
                updateTextRotationScalePostionProperies(root)
            }
        }
    }

    /**
     * Any previously active box is deactivated first; the outline and the multi-touch listener are
     * set up only when the content layout is found.
     */
    fun setActiveView(rootView: View) {
        clearActiveTextView()
        this.activeTextBlockView = rootView
        val textRoot = rootView.findViewById<FrameLayout>(R.id.txtContentLayout)
        if (textRoot != null) {
            // Raises the box among parentView's children, and the content frame within its own
            // root, so the active box draws and receives touches on top.
            activeTextBlockView?.bringToFront()
            textRoot.bringToFront()
            val activeView = this.activeTextBlockView
            activeView?.let {
                setTextMultiTouchListener(it, textRoot)
                updateOrderInTextPropMap(it)
            }
            showTextOutline(rootView)
        }
    }

    /**
     * Only stores the value; no view is changed. The saturation setter below works the same way.
     */
    fun setHueProgress(progress: Float, isBackground: Boolean) {
        activeTextBlockView?.let {
            if (isBackground){
                (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.backgroundHue = progress
            }else{
                (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.textHue = progress
            }
        }
    }

    fun setSaturationProgress(progress: Float, isBackground: Boolean) {
        activeTextBlockView?.let {
            if(isBackground){
                (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.backgroundSaturation = progress
            }else
                (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.textSaturation = progress
        }
    }

    /**
     * On API 31 and up the shadow alpha matches the text colour; below that a fixed opaque dark
     * grey shadow is used. A radius of 0 removes the shadow layer.
     */
    fun setTextShadow(showShadow: Boolean) {
        activeTextBlockView?.let {
            (EncoderHelpers.getValueForView(textPropMap, it) as TextProperties?)?.hasShadow = showShadow
            val textView = it.findViewById<TextView>(R.id.textView)
            if (showShadow) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    textView.setTextShadowAlpha()
                } else {
                    textView.setShadowLayer(
                        4f,
                        3f,
                        3f,
                        Color.DKGRAY
                    )
                }
            } else {
                textView.setShadowLayer(0f, 0f, 0f, 0)
            }
        }
    }

    /**
     * Takes the alpha of the current text colour into Color.DKGRAY; for example, text with alpha
     * 128 gets shadow colour 0x80444444.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun TextView.setTextShadowAlpha() {
        this.setShadowLayer(
            4f,
            3f,
            3f,
            ColorUtils.setAlphaComponent(Color.DKGRAY,Color.alpha(this.currentTextColor))
        )
    }



    /**
     * Routes later magnifier colours to the box background; switchToTextColorMode routes them back
     * to the text.
     */
    fun switchToBackgroundColorMode() {
        this.currentColorMode = ColorTarget.BACKGROUND_COLOR
    }


    fun switchToTextColorMode() {
        this.currentColorMode = ColorTarget.TEXT_COLOR
    }

    /***
     * grow or shrink the text layout height by delh,
     * only while it stays within the allowed bounds
     */
    private fun updateViewHeight(activeView: View, delh: Int, delrw: Int) {
        // The new height is applied only inside the bounds widened by delrw. For example, height
        // 300 and delh 40 give 340 if that fits. The pivot then moves to the new centre.
        val ndelh = activeView.layoutParams.height + delh
        if (ndelh <= MAX_DIMENSION + delrw && ndelh >= MIN_DIMENSION + delrw) {
            activeView.layoutParams.height = ndelh
            computeRenderOffset(
                activeView,
                activeView.layoutParams.width / 2f,
                activeView.layoutParams.height / 2f,
                true
            )
            activeView.requestLayout()
        }
    }

    /**
     * The parent layout, guideline view, magnifier layout and image holder are required; the
     * delete view, expansion view, pinch option and typeface have defaults.
     */
    class Builder(
        internal val context: Context,
        parentLayout: RelativeLayout,
        internal val guidelineView: GuidelineView,
        imageMagnifierView: RelativeLayout,
        imageViewHolder: ViewGroup
    ) {
        internal val parentView: RelativeLayout = parentLayout
        internal var imageMagnifierLayout: RelativeLayout = imageMagnifierView
        internal var imageViewLayout: ViewGroup = imageViewHolder
        internal var deleteView: View? = null
        internal var expansionView: View? = null
        internal var isTextPinchZoomable = true
        internal var textTypeface: Typeface? = null
        fun build(): TextEditor {
            return TextEditor(this)
        }
    }

    /**
     * Size bounds for text boxes; every check adds the increaseAmount allowance to MIN_DIMENSION
     * and MAX_DIMENSION.
     */
    companion object {
        val MIN_TEXTVIEW_SIZE = Helper.dpToPx(70f)
        val MAX_TEXTVIEW_SIZE = Helper.dpToPx(700f)
        val MAX_DIMENSION = Helper.dpToPx(700f)
        val MIN_DIMENSION = Helper.dpToPx(70f)
        const val MAX_TEXT_EDITOR_VIEWS_LIMIT: Int = 10
    }


    /**
     * Long press and remove click have empty default bodies, so implementers may leave them out;
     * add and remove report the box count after the change.
     */
    interface Callback {
        fun onAddViewListener(numberOfAddedViews: Int)
        fun onRemoveViewListener(numberOfAddedViews: Int)
        fun onTextClick(rootView: View)
        fun onTextViewLongPress(rootView: View, text: String, colorCode: Int){

        }
        fun onTextViewDoubleTap(rootView: View, text: String)
        fun onTextRemoveClick(rootView: View,){}
    }

    /**
     * onScaled is called after multi-touch scaling, vertical handle drags and resets; onRotated
     * only after multi-touch rotation.
     */
    interface RotationScale {
        fun onRotated(view: View)

        fun onScaled(view: View)
    }
}
