/*
 * A FrameLayout that wraps a uCrop crop view so the user can place, scale, rotate and
 * colour-filter a background image, then exports the crop with a card's overlay layer as a 600x800
 * PNG. The setImagePath and setImagePathWithAspectRatio calls store the source URI and callbacks,
 * then a resetView overload throws away the inflated layout and builds a new one. uCrop's
 * TransformImageListener sends load, scale and rotate events, which are turned into 0..100 slider
 * progress for editingCallback, while rotateImage and scaleImage turn progress back into
 * transforms. startScale (progress 0), adjustmentMatrix and filterMatrix, and isTouchBlocked are
 * shared across those paths, and startScale must be set after a load before scale progress can be
 * reported.
 */
package com.elsadex.instaxbo19.evocinema.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.components.TouchDragListener
import com.elsadex.instaxbo19.databinding.CustomImageviewCinemaLayoutBinding
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewCinema
import com.elsadex.instaxbo19.evocinema.ui.card.InstaxMiniCardViewCinemaTemplateEdit
import com.elsadex.instaxbo19.evocinema.utility.ImageUtility
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ImageDisplayRatio
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Holds one inflated CustomImageviewCinemaLayoutBinding at a time. Each image load removes it and
 * inflates a new one, so binding, cropView and the crop image view all change on every reset.
 */
class CustomImageViewCinemaBGEdit(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Set by init() to the current inflation's UCropView and looked up again in each resetView.
     * Any reference kept from an earlier inflation points at a detached view.
     */
    internal var cropView: UCropView? = null

    internal var currentUri: Uri? = null
    /**
     * Temp file that uCrop writes its working copy to. It is null until the first resetView, so
     * changeImageUri and onFinishInflate pass null before then.
     */
    private var outputPath: Uri? = null
    /**
     * Incremented on each reset so every inflation gets its own temp file name, e.g. the third
     * reset writes tempUCROP3.png or temp3.jpg.
     */
    private var viewCount = 0

    /**
     * Read only by the no-arg resetView, onFinishInflate and currentAspectRatio. The width/height
     * reset path ignores it.
     */
    private var targetImageAspectRatio: ImageDisplayRatio = ImageDisplayRatio.RATIO_TWO
    /**
     * Updated by each ACTION_UP that is not counted as a tap. A tap only fires when more than 500
     * ms have passed since this time, which starts at construction.
     */
    private var lastTouched = SystemClock.elapsedRealtime()
    /**
     * Used only by animationEndCheckRunnable. Its reset() clears every callback on this handler,
     * but not the delayed posts made in onLoadComplete, which use their own Handler instances.
     */
    private val animationEndCheckHandler = Handler(Looper.getMainLooper())

    private lateinit var binding: CustomImageviewCinemaLayoutBinding

    private var imageTouchCallback: OnClickListener? = null

    internal var loadCallback: CustomImageViewLoadCallback? = null
    internal var editingCallback: CustomImageViewEditingCallback? = null

    /**
     * Scale that counts as progress 0. It is written 400 ms after a load, or lazily by scaleImage,
     * getCurrentScaling or the animation check. While it is null, onScale reports nothing.
     */
    internal var startScale: Float? = null

    /**
     * While true, onImageTouch ignores events and the touch-blocking view takes clicks. The no-arg
     * reset sets it, and it is cleared 800 ms after a successful load.
     */
    private var isTouchBlocked = false

    private var animationEndListener: InitialAnimationListener? = null
    /**
     * Cleared by the ImageDisplayRatio overload of setImagePathWithAspectRatio, and set by
     * animationEndCheckRunnable once the image matrix scale stops changing.
     */
    var isInitialAnimationEnd = false
        private set

    /**
     * The adjustment is applied first and the filter is post-concatenated after it. The live
     * preview (setColours/setFilter) and the exported bitmap (getCroppedImage) use the same order,
     * so the export matches the screen.
     */
    internal var adjustmentMatrix: ColorMatrix? = null
    internal var filterMatrix: ColorMatrix? = null

    init {
        init()
    }

    /**
     * Inflates a new binding with no parent and adds its root. It runs from the constructor and
     * again from both resetView overloads right after removeAllViews, so the layout never holds
     * two copies.
     */
    private fun init() {
        binding = CustomImageviewCinemaLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).also {
            addView(it.root)
            cropView = it.ucrop

            // Has to run after every inflation, because the crop image view it attaches to is a
            // new object each time.
            addImageOnTouchListener()
            it.touchBlockingView.setOnClickListener { view ->
                onTouchBlockingViewClick(view)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addImageOnTouchListener() {
        // These Ref holders carry the ACTION_DOWN time and position to the matching ACTION_UP.
        // They are shared by every event that reaches this listener.
        val touchedTime = Ref.LongRef()
        val touchedX = Ref.FloatRef()
        val touchedY = Ref.FloatRef()

        // Events are forwarded to the companion onImageTouch with these holders.
        cropView?.cropImageView?.setOnTouchListener(TouchDragListener(this, touchedTime, touchedX, touchedY, 2))
    }

    @SuppressLint("Range")
    fun disableBoundAnimation() {
        // A duration of 1 ms makes wrap-to-bounds practically instant without passing zero.
        // enableBoundAnimation restores 100 ms, the value the no-arg reset also sets.
        cropView?.cropImageView?.setImageToWrapCropBoundsAnimDuration(1)
    }

    fun enableBoundAnimation() {
        cropView?.cropImageView?.setImageToWrapCropBoundsAnimDuration(100)
    }

    /**
     * Reset used by the width/height overload of setImagePathWithAspectRatio. It keeps its temp
     * PNG in FileSaveUtil.tempDirectory, hides the overlay, and neither blocks touch nor starts
     * the animation check.
     */
    private fun resetView(width: Float? = null, height: Float? = null) {
        viewCount++
        outputPath = Uri.fromFile(File(FileSaveUtil.tempDirectory(context), "tempUCROP$viewCount.png"))

        removeAllViews()

        init()

        cropView = findViewById(R.id.ucrop)
        cropView?.apply {
            overlayView.apply {
                setPadding(0, 0, 0, 0)
                setShowCropFrame(false)
                setShowCropGrid(false)
                visibility = INVISIBLE
            }

            cropImageView.apply {
                setTransformImageListener(mImageListener)
                if (width != null && height != null) {
                    // The ratio is width / height, e.g. 600x400 gives 1.5, the same value used
                    // when either size is missing.
                    setTargetAspectRatio(width / height)
                } else
                    setTargetAspectRatio(1.5f)
                // toString() on a null URI gives "null", so a missing URI takes the else branch
                // and the let then skips loading.
                if (currentUri.toString().contains("android.resource://")) {
                    currentUri?.let {
                        // Resource URIs are loaded through the ImageView setter with no output
                        // path, so no uCrop working file is written for them.
                        setImageURI(it)
                    }
                }else{
                    currentUri?.let {
                        setImageUri(it, outputPath)
                    }
                }
            }
            visibility = VISIBLE
        }

    }

    /**
     * Passes the enum's floatValue to the crop view. The when covers all three ImageDisplayRatio
     * constants.
     */
    private fun setTargetAspectRatio(cropImageView: GestureCropImageView) {
        when (targetImageAspectRatio) {
            ImageDisplayRatio.RATIO_ONE -> {
                cropImageView.setTargetAspectRatio(ImageDisplayRatio.RATIO_ONE.floatValue)
            }
            ImageDisplayRatio.RATIO_TWO -> {
                cropImageView.setTargetAspectRatio(ImageDisplayRatio.RATIO_TWO.floatValue)
            }
            ImageDisplayRatio.RATIO_THREE -> {
                cropImageView.setTargetAspectRatio(ImageDisplayRatio.RATIO_THREE.floatValue)
            }
        }
    }

    /**
     * Loads into the existing crop view, keeping its aspect ratio, listeners and outputPath,
     * unlike the setImagePath calls, which rebuild the layout. The touch listener is attached
     * again 200 ms later on the main thread. Both getCroppedImage overloads call this after
     * success.
     */
    fun changeImageUri(uri: Uri) {
        currentUri = uri
        cropView?.cropImageView?.setImageUri(uri, outputPath)
        Handler(Looper.getMainLooper()).postDelayed({
            addImageOnTouchListener()
        }, 200)
    }

    /**
     * Keeps the flag and the overlay view in step: a VISIBLE overlay takes clicks above the image,
     * and GONE lets touches reach the crop view.
     */
    fun setImageTouchBlocked(isTouchBlocked: Boolean) {
        this.isTouchBlocked = isTouchBlocked
        binding.touchBlockingView.visibility = if (isTouchBlocked) VISIBLE else GONE
    }

    fun currentAspectRatio(): ImageDisplayRatio = targetImageAspectRatio

    /**
     * Only one listener is kept, and each call replaces it. It fires for quick taps on the image
     * and for clicks on the blocking view while unblocked.
     */
    fun setImageClickListener(listener: OnClickListener) {
        imageTouchCallback = listener
    }

    /**
     * Static bridge that passes the same Ref holders on to the instance method.
     */
    companion object {
        /** TouchDragListener's entry for this view (mode 2). */
        @JvmStatic
        fun onImageTouch(imageView: CustomImageViewCinemaBGEdit, touchedTime: Ref.LongRef, touchedX: Ref.FloatRef, touchedY: Ref.FloatRef, view: View, event: MotionEvent): Boolean =
            imageView.onImageTouch(touchedTime, touchedX, touchedY, view, event)
    }

    /**
     * Tap detection that sits beside uCrop's gestures. A tap needs all three: under 150 ms from
     * down to up, under 15 px of movement on each axis, and more than 500 ms since lastTouched.
     * For example, down at (100,100), then up 120 ms later at (108,95) with the last drag 2 s ago,
     * is a click and returns true.
     */
    internal fun onImageTouch(touchedTime: Ref.LongRef, touchedX: Ref.FloatRef, touchedY: Ref.FloatRef, view: View, event: MotionEvent): Boolean {
        if (isTouchBlocked) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchedTime.element = SystemClock.elapsedRealtime()
                touchedX.element = event.x
                touchedY.element = event.y
                // Returning false here lets uCrop still get the gesture.
                return false // Return false so gestures can still work
            }
            MotionEvent.ACTION_UP -> {
                val timePassed = SystemClock.elapsedRealtime() - touchedTime.element
                val diffX = abs(event.x - touchedX.element)
                val diffY = abs(event.y - touchedY.element)
                val timeSinceLastTouch = SystemClock.elapsedRealtime() - lastTouched

                val isQuickTap = timePassed < 150
                val isDisplacementSmall = diffX < 15 && diffY < 15

                if (isQuickTap && isDisplacementSmall && timeSinceLastTouch > 500) {
                    imageTouchCallback?.onClick(this)
                    return true
                } else {
                    // Only non-taps update lastTouched, so a quick tap within 500 ms after a drag
                    // or long press is not treated as a click, while two taps in a row can both
                    // fire.
                    lastTouched = SystemClock.elapsedRealtime()
                    return false
                }
            }
        }
        // ACTION_MOVE and any other action are passed through as not handled.
        return false
    }

    private fun onTouchBlockingViewClick(view: View) {
        // The blocking view itself is passed as the click source, while image taps pass this.
        if (!isTouchBlocked) imageTouchCallback?.onClick(view)
    }

    /**
     * Draws the layout at its measured size, then scales it to the base bitmap's size with
     * filtering, so the overlay lines up pixel for pixel, e.g. a 300x400 layout over a 1200x1600
     * crop is scaled by 4. Bitmap.createBitmap throws when the measured width or height is zero.
     */
    private fun getLayoutBitmapWithSizeOf(overlayLayout: ConstraintLayout, baseBitmap: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(
            overlayLayout.measuredWidth,
            overlayLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        overlayLayout.draw(canvas)
        return Bitmap.createScaledBitmap(bitmap, baseBitmap.width, baseBitmap.height, true)
    }

    /**
     * Same as the ConstraintLayout overload. Which one runs depends on the static type returned by
     * the card's editor getter.
     */
    private fun getLayoutBitmapWithSizeOf(overlayLayout: RelativeLayout, baseBitmap: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(
            overlayLayout.measuredWidth,
            overlayLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        overlayLayout.draw(canvas)
        return Bitmap.createScaledBitmap(bitmap, baseBitmap.width, baseBitmap.height, true)
    }

    /**
     * Adds an additional layout (overlay) to the given bitmap and returns a new bitmap with the layout applied.
     */
    private fun addExtraLayoutToBitmap(
        instaxCardView: InstaxMiniCardViewCinemaTemplateEdit,
        baseBitmap: Bitmap,
        includeQRCode: Boolean = true
    ): Bitmap {
        // Draws into a new bitmap of the base's size instead of into baseBitmap.
        val outputBitmap = Bitmap.createBitmap(
            baseBitmap.width,
            baseBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(outputBitmap)

        // One paint is used for both layers. Both are drawn at the origin at the same size, so no
        // scaling happens here.
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }

        // Draw base image
        canvas.drawBitmap(baseBitmap, 0f, 0f, paint)

        // An editor with no children is skipped, so an empty layer is never rendered.
        if (instaxCardView.getViewEditor().childCount > 0) {
            val overlayBitmap = getLayoutBitmapWithSizeOf(instaxCardView.getViewEditor(), baseBitmap)
            canvas.drawBitmap(overlayBitmap, 0f, 0f, paint)
        }

        return outputBitmap
    }

    /**
     * Adds the card's text layer (overlay) to the given bitmap and returns a new bitmap with the layer applied.
     */
    private fun addExtraLayoutToBitmap(
        instaxCardView: InstaxMiniCardViewCinema,
        baseBitmap: Bitmap,
        includeQRCode: Boolean = true
    ): Bitmap {
        // New output bitmap with the base's dimensions, as in the template-edit overload.
        val outputBitmap = Bitmap.createBitmap(
            baseBitmap.width,
            baseBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(outputBitmap)

        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }

        // Draw base image
        canvas.drawBitmap(baseBitmap, 0f, 0f, paint)

        // This overload layers the card's text editor instead of its view editor.
        if (instaxCardView.getTextEditor().childCount > 0) {
            val overlayBitmap = getLayoutBitmapWithSizeOf(instaxCardView.getTextEditor(), baseBitmap)
            canvas.drawBitmap(overlayBitmap, 0f, 0f, paint)
        }

        return outputBitmap
    }

    /**
     * Export pipeline for the template-edit card. uCrop's cropAndSaveImage writes a PNG at quality
     * 100, then the callback loads it, optionally rotates it, passes it through
     * ImageUtil.setAlfaWhite, and saves it. Next comes either the filtered or the plain branch:
     * each adds the card overlay, scales to 600x800 and saves again, then the final path goes to
     * onCropped. Finally currentUri is reloaded.
     */
    fun getCroppedImage(isScaled: Boolean, callbacks: CustomImageViewCallback, instaxCardView: InstaxMiniCardViewCinemaTemplateEdit, rotate: Int? = null, withTextLayout: Boolean = false) {

        cropView?.cropImageView?.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                val size = instaxCardView.getImageHolder().measuredWidth
                // For example, a 900 px wide holder with a 600 px wide crop and isScaled true
                // gives true. It is reported as onCropped's second argument.
                val isEnlargedImage = size > imageWidth && isScaled
                // A null path, or a bitmap that fails to load, makes the let result null and sends
                // "An error occurred." to onError. On success the inner let yields Unit, so
                // onError is not called.
                resultUri.path?.let {
                    ImageUtil.bitmapLoader(it)?.let { bitmap ->
                        val bmp = rotate?.let { angle -> ImageUtil.rotate(bitmap, angle) } ?: bitmap

                        val whiteBg = ImageUtil.setAlfaWhite(bmp)
                        BTLog.i("Ucrop Output width= ${whiteBg.width} height= ${whiteBg.height}")
                        // This file is read back from disk below, which is why the in-memory copy
                        // can be recycled right away.
                        var bitmapPath: String? = FileSaveUtil.saveImageToStorage(whiteBg, FileSaveUtil.tempDirectory(context), "ucrop_temp").path
                        whiteBg.recycle()
                        // Apply filters if they exist
                        var hasFilters = false

                        // When both are set, the adjustment is copied and the filter is
                        // post-concatenated after it; when only the filter is set, it is used as
                        // is. Here at least one is non-null, so matrix is always set and
                        // hasFilters becomes true.
                        if (adjustmentMatrix != null || filterMatrix != null) {
                            // Copied as mutable ARGB_8888 because a Canvas needs a mutable bitmap.
                            var savedBitmap = ImageUtil.bitmapLoader(bitmapPath!!)!!.copy(Bitmap.Config.ARGB_8888, true)
                            var matrix: ColorMatrix? = null

                            if (adjustmentMatrix != null) {
                                matrix = ColorMatrix(adjustmentMatrix)
                                filterMatrix?.let { matrix?.postConcat(it) }
                            } else if (filterMatrix != null) {
                                matrix = filterMatrix
                            }

                            matrix?.let {
                                val canvas = Canvas(savedBitmap)
                                val paint = Paint().apply {
                                    colorFilter = ColorMatrixColorFilter(it)
                                }
                                canvas.drawBitmap(savedBitmap, 0f, 0f, paint)
                                hasFilters = true
                                // The overlay is added after the colour step, so the overlay layer
                                // itself is not colour-filtered.
                                savedBitmap = addExtraLayoutToBitmap(
                                    instaxCardView,
                                    savedBitmap
                                )
                                // Scale the saved bitmap to 600*800
                                val scaledBitmap = ImageUtility.scaleBitmap(
                                    savedBitmap,
                                    outputWidth = 600,
                                    outputHeight = 800
                                )
                                bitmapPath = FileSaveUtil.saveImageToStorage(
                                    scaledBitmap,
                                    FileSaveUtil.tempDirectory(context),
                                    "ucrop_w_fx"
                                ).path
                            }
                        }

                        // If no filters, still scale the bitmap before saving
                        if (!hasFilters) {
                            // Runs only when both matrices are null. It gives the same overlay and
                            // 600x800 scaling as the filtered branch, saved under "ucrop_added".
                            var originalBitmap =
                                ImageUtil.bitmapLoader(bitmapPath!!)!!

                            originalBitmap = addExtraLayoutToBitmap(
                                instaxCardView,
                                originalBitmap
                            )

                            // Scale the original bitmap to 600*800
                            val scaledOriginalBitmap = ImageUtility.scaleBitmap(
                                originalBitmap,
                                outputWidth = 600,
                                outputHeight = 800
                            )
                            bitmapPath = FileSaveUtil.saveImageToStorage(
                                scaledOriginalBitmap,
                                FileSaveUtil.tempDirectory(context),
                                "ucrop_added"
                            ).path
                        }
                        // bitmapPath now holds the last saved file. The currentUri!! reload
                        // expects an image to have been set before cropping.
                        callbacks.onCropped(bitmapPath, isEnlargedImage)
                        changeImageUri(currentUri!!)
                    }
                } ?: callbacks.onError("An error occurred.")
            }

            override fun onCropFailure(t: Throwable) {
                // A throwable with no message is reported as "Unknown error".
                callbacks.onError(t.message ?: "Unknown error")
            }
        })
    }

    /**
     * Same pipeline as the template-edit overload. The only difference is that the text editor
     * layer of InstaxMiniCardViewCinema is drawn over the crop.
     */
    fun getCroppedImage(isScaled: Boolean, callbacks: CustomImageViewCallback, instaxCardView: InstaxMiniCardViewCinema, rotate: Int? = null, withTextLayout: Boolean = false) {

        cropView?.cropImageView?.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                val size = instaxCardView.getImageHolder().measuredWidth
                val isEnlargedImage = size > imageWidth && isScaled
                resultUri.path?.let {
                    ImageUtil.bitmapLoader(it)?.let { bitmap ->
                        val bmp = rotate?.let { angle -> ImageUtil.rotate(bitmap, angle) } ?: bitmap

                        val whiteBg = ImageUtil.setAlfaWhite(bmp)
                        BTLog.i("Ucrop Output width= ${whiteBg.width} height= ${whiteBg.height}")
                        var bitmapPath: String? = FileSaveUtil.saveImageToStorage(whiteBg, FileSaveUtil.tempDirectory(context), "ucrop_temp").path
                        whiteBg.recycle()
                        // Apply filters if they exist
                        var hasFilters = false

                        // Same adjustment-then-filter order as the preview.
                        if (adjustmentMatrix != null || filterMatrix != null) {
                            var savedBitmap = ImageUtil.bitmapLoader(bitmapPath!!)!!.copy(Bitmap.Config.ARGB_8888, true)
                            var matrix: ColorMatrix? = null

                            if (adjustmentMatrix != null) {
                                matrix = ColorMatrix(adjustmentMatrix)
                                filterMatrix?.let { matrix?.postConcat(it) }
                            } else if (filterMatrix != null) {
                                matrix = filterMatrix
                            }

                            matrix?.let {
                                val canvas = Canvas(savedBitmap)
                                val paint = Paint().apply {
                                    colorFilter = ColorMatrixColorFilter(it)
                                }
                                canvas.drawBitmap(savedBitmap, 0f, 0f, paint)
                                hasFilters = true
                                savedBitmap = addExtraLayoutToBitmap(
                                    instaxCardView,
                                    savedBitmap
                                )
                                // Scale the saved bitmap to 600*800
                                val scaledBitmap = ImageUtility.scaleBitmap(
                                    savedBitmap,
                                    outputWidth = 600,
                                    outputHeight = 800
                                )
                                bitmapPath = FileSaveUtil.saveImageToStorage(
                                    scaledBitmap,
                                    FileSaveUtil.tempDirectory(context),
                                    "ucrop_w_fx"
                                ).path
                            }
                        }

                        // If no filters, still scale the bitmap before saving
                        if (!hasFilters) {
                            var originalBitmap =
                                ImageUtil.bitmapLoader(bitmapPath!!)!!

                            originalBitmap = addExtraLayoutToBitmap(
                                instaxCardView,
                                originalBitmap
                            )

                            // Scale the original bitmap to 600*800
                            val scaledOriginalBitmap = ImageUtility.scaleBitmap(
                                originalBitmap,
                                outputWidth = 600,
                                outputHeight = 800
                            )
                            bitmapPath = FileSaveUtil.saveImageToStorage(
                                scaledOriginalBitmap,
                                FileSaveUtil.tempDirectory(context),
                                "ucrop_added"
                            ).path
                        }
                        // Same hand-off as the other overload: the callback first, then currentUri
                        // (which must be non-null) is reloaded.
                        callbacks.onCropped(bitmapPath, isEnlargedImage)
                        changeImageUri(currentUri!!)
                    }
                } ?: callbacks.onError("An error occurred.")
            }

            override fun onCropFailure(t: Throwable) {
                callbacks.onError(t.message ?: "Unknown error")
            }
        })
    }

    /**
     * Turns uCrop transform events into slider progress for editingCallback and runs the delayed
     * load notifications.
     */
    private val mImageListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {
            // progress = angle / 3.6 + 50, truncated, e.g. 36° gives 60 and -90° gives 25. Values
            // outside 1..99 are dropped by returning from onRotate, so 180° (progress 100) is
            // never reported here.
            editingCallback?.onRotate((currentAngle / 3.6f + 50).toInt().let { if (it in 1..99) it else return })
        }

        override fun onScale(currentScale: Float) {
            editingCallback?.apply {
                // progress = round((current - start) / ((max - start) / 100)), e.g. start 1.0 and
                // max 5.0 give 0.04 per step, so scale 2.0 becomes 25. Nothing is sent while
                // startScale is null or when the result falls outside 0..100.
                onScale((((currentScale - (startScale ?: return)) / ((cropView!!.cropImageView.maxScale - (startScale ?: 1f)) / 100f)).roundToInt().let { if (it in 0..100) it else return }))
            }
        }

        override fun onLoadComplete() {
            // Fades the crop view to full opacity over 100 ms.
            cropView?.animate()?.alpha(1f)?.setDuration(100)?.setInterpolator(AccelerateInterpolator())
            // Order matters: startScale is captured at 400 ms, before touches are unblocked at 800
            // ms, so the first user gesture already has a baseline.
            Handler(Looper.getMainLooper()).postDelayed({ notifyLoadComplete() }, 400)
            Handler(Looper.getMainLooper()).postDelayed({ notifyLoadCompleteScale() }, 800)
        }

        override fun onLoadFailure(e: Exception) {
            // Only onComplete(false) is sent. notifyLoadCompleteScale never runs, so a block set
            // by the no-arg reset stays in place.
            loadCallback?.onComplete(false)
        }
    }

    private fun notifyLoadComplete() {
        // The callback runs before startScale is overwritten. From here on, the scale uCrop
        // settled on after loading counts as progress 0.
        loadCallback?.onComplete(true)
        startScale = cropView?.cropImageView?.currentScale ?: 1f
    }

    private fun notifyLoadCompleteScale() {
        setImageTouchBlocked(false)
        loadCallback?.onCompleteScale()
    }

    fun rotateImage(progress: Int, isWrapImage: Boolean = true) {
        // Maps progress 0..100 to -180°..180°: 0 gives -180°, 25 gives -90°, 50 gives 0° and 100
        // gives 180°.
        val angle = if (progress < 50) -((50 - progress) * 3.6f) else (progress - 50) * 3.6f
        try {
            // Rotating by the difference from the current angle makes progress an absolute angle,
            // not an increment.
            cropView?.cropImageView?.postRotate(angle - cropView!!.cropImageView.currentAngle)
            if (isWrapImage) wrapImageToBounds()
        } catch (ex: Exception) {
            Log.e("Exception", "${ex.localizedMessage}")
        }
    }

    /**
     * Target scale = startScale + (maxScale - startScale) / 100 * progress, e.g. start 1.0, max
     * 5.0 and progress 50 give 3.0. isResetScale ignores progress and uses resetScaleAndRotation
     * instead. cropView!! throws when no crop view exists.
     */
    fun scaleImage(progress: Int, isWrapImage: Boolean = true, isResetScale: Boolean = false, isSquareRatio: Boolean = false) {

        if (startScale == null) {
            startScale = cropView?.cropImageView?.currentScale ?: 1f
        }
        val maxScale = cropView!!.cropImageView.maxScale
        // If width is equal to height in image then make startscale to minScale.
        val imageView = cropView?.cropImageView
        val drawable = imageView?.drawable
        val width = drawable?.intrinsicWidth
        val height = drawable?.intrinsicHeight
        // With no drawable, both sizes are null and compare equal, so the image counts as square.
        val isSquareImage = width == height

        val scale = (maxScale - (startScale ?: 1f)) / 100f
        if (isResetScale) {
            resetScaleAndRotation()
        } else {
            // Progress 0 on a square image in a square frame zooms to minScale instead of
            // startScale.
            if (progress == 0 && isSquareImage && isSquareRatio) {
                cropView?.cropImageView?.zoomInImage(imageView?.minScale ?: 0f)
            } else {
                cropView?.cropImageView?.zoomInImage((startScale ?: 1f) + (scale * progress))
            }

            if (isWrapImage) wrapImageToBounds()
        }
    }

    /**
     * Ratio is width / height. Re-wrapping, without animation, only happens once an image has been
     * set.
     */
    fun updateImageDimensions(width: Float, height: Float) {
        cropView?.cropImageView?.setTargetAspectRatio(width / height)
        if (currentUri != null)
            wrapImageToBounds(animation = false)
    }

    /**
     * uCrop moves and scales the image so that it covers the crop bounds again, animated or not.
     */
    fun wrapImageToBounds(animation: Boolean = true) {
        cropView?.cropImageView?.setImageToWrapCropBounds(animation)
    }

    /**
     * Width/height variant. It replaces the URI and callbacks, but leaves targetImageAspectRatio,
     * animationEndListener and isInitialAnimationEnd as they were.
     */
    fun setImagePathWithAspectRatio(uri: Uri, width: Float, height: Float, _editingCallback: CustomImageViewEditingCallback? = null, completion: CustomImageViewLoadCallback? = null) {
        loadCallback = completion
        currentUri = uri
        editingCallback = _editingCallback
        resetView(width, height)
    }

    fun setImagePathWithAspectRatio(
        uri: Uri,
        imageAspectRatio: ImageDisplayRatio = ImageDisplayRatio.RATIO_ONE,
        _editingCallback: CustomImageViewEditingCallback? = null,
        completion: CustomImageViewLoadCallback? = null,
        initialAnimationListener: InitialAnimationListener? = null
    ) {
        // Passing a null listener turns off the matrix-stability check in the no-arg reset.
        targetImageAspectRatio = imageAspectRatio
        loadCallback = completion
        isInitialAnimationEnd = false
        animationEndListener = initialAnimationListener
        currentUri = uri
        editingCallback = _editingCallback
        resetView()
    }

    /**
     * Keeps the previous targetImageAspectRatio and animationEndListener, so a listener set by an
     * earlier call makes the stability check run again.
     */
    fun setImagePath(uri: Uri, _editingCallback: CustomImageViewEditingCallback? = null, completion: CustomImageViewLoadCallback? = null) {
        loadCallback = completion
        currentUri = uri
        editingCallback = _editingCallback
        resetView()
    }

    /**
     * Reset for the enum-ratio and setImagePath calls. The working file is temp<n>.jpg in the code
     * cache dir. Before the load is requested it sets 100 ms wrap animation, the transform
     * listener and the enum ratio, and blocks touch until 800 ms after load.
     */
    private fun resetView() {
        viewCount++
        outputPath = Uri.fromFile(
            File(
                ContextCompat.getCodeCacheDir(context),
                "temp$viewCount.jpg"
            )
        )

        removeAllViews()

        init()

        cropView = findViewById(R.id.ucrop)
        cropView?.apply {
            val ucropView = this
            overlayView.apply {
                setPadding(-1, -1, -1, -1)
                setShowCropFrame(false)
                setShowCropGrid(false)
            }

            cropImageView.apply {
                setImageToWrapCropBoundsAnimDuration(100)
                setTransformImageListener(mImageListener)
                setTargetAspectRatio(this)
                // This is the view's own setImageTouchBlocked, which acts on the blocking view of
                // the binding inflated just before.
                setImageTouchBlocked(true)
                ucropView.hide()
                currentUri?.let {
                    setImageUri(it, outputPath)
                }
                if (animationEndListener != null) {
                    // The poll starts right after the load is requested, so it sees the image
                    // settling in. onAnimationStart follows immediately.
                    animationEndCheckRunnable.check()
                    animationEndListener?.onAnimationStart()
                }
            }
            show()
        }
    }

    private fun resetScaleAndRotation() {
        // Zooms around the image view's pivot to scaleForResetting, then wraps back into the crop
        // bounds.
        val pivotX = imageView.pivotX
        val pivotY = imageView.pivotY
        imageView.zoomInImage(scaleForResetting, pivotX, pivotY)
        wrapImageToBounds()
    }

    /**
     * Applies the same overlay and crop setup as the no-arg reset to the view created in the
     * constructor. An image is loaded only if currentUri is already set at this point.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        cropView?.apply {
            overlayView.apply {
                setPadding(-1, -1, -1, -1)
                setShowCropFrame(false)
                setShowCropGrid(false)
            }

            cropImageView.apply {
                setTransformImageListener(mImageListener)
                setTargetAspectRatio(this)
                currentUri?.let {
                    setImageUri(it, outputPath)
                }
            }
        }
    }

    /**
     * Polls the image matrix every 50 ms. Until both MSCALE_X and MSCALE_Y match the previous
     * sample, it stores the new sample and posts itself again. The first sample is compared with
     * zeros, so the earliest end is one interval after a non-zero scale stays unchanged.
     * Translation is not compared.
     */
    private val animationEndCheckRunnable =
        object : Runnable {
            val checkInterval = 50L
            var prevMatrixValues = FloatArray(9) // Initialize with zeros array

            private fun checkMatrixStable(): Boolean {
                val matrixValue = FloatArray(9)

                cropView?.cropImageView?.imageMatrix?.getValues(matrixValue)

                // Check if the matrix values are stable (equal to previous values)
                val currentScale = matrixValue[Matrix.MSCALE_X]
                val currentScaleX = matrixValue[Matrix.MSCALE_Y]

                val prevScale = prevMatrixValues[Matrix.MSCALE_X]
                val prevScaleX = prevMatrixValues[Matrix.MSCALE_Y]

                if (currentScale == prevScale && currentScaleX == prevScaleX) {
                    return true
                } else {
                    prevMatrixValues = matrixValue
                }

                return false
            }

            fun check() {
                reset()
                animationEndCheckHandler.post(this)
            }

            fun reset() {
                prevMatrixValues = FloatArray(9) // Reset previous matrix values to zeros
                animationEndCheckHandler.removeCallbacksAndMessages(null)
            }

            // When the scale is stable it marks the animation as ended, fills startScale if it is
            // still missing, notifies the listener, and clears pending posts.
            override fun run() {
                if (checkMatrixStable()) {
                    isInitialAnimationEnd = true
                    // In case if we have failed to get inital scale value we do here
                    if (startScale == null) {
                        startScale = cropView?.cropImageView?.currentScale ?: 1f
                    }
                    animationEndListener?.onAnimationEnd()
                    reset()
                } else {
                    // Continue checking until the animation ends
                    animationEndCheckHandler.postDelayed(this, checkInterval)
                }
            }
        }

    /**
     * onComplete(true) comes 400 ms after a successful load, and onComplete(false) on failure.
     * onCompleteScale comes 800 ms after load, when touch is unblocked.
     */
    interface CustomImageViewLoadCallback {
        fun onComplete(isLoaded: Boolean)
        fun onCompleteScale()
    }

    /**
     * Scale progress is 0..100. Rotation progress is 1..99 from uCrop events and 0..100 from
     * getCurrentRotation.
     */
    interface CustomImageViewEditingCallback {
        fun onScale(scaleProgress: Int)
        fun onRotate(currentAngleProgress: Int)
    }

    /**
     * onCropped gets the path of the final 600x800 file, and its second argument is
     * isEnlargedImage.
     */
    interface CustomImageViewCallback {
        fun onCropped(imagePath: String?, useScreenshot: Boolean)
        fun onError(errMsg: String)
    }

    /**
     * Returns a copy, so later gestures do not change the caller's matrix. It is null when there
     * is no crop view.
     */
    fun getCurrentMatrix(): Matrix? {
        val currentImageMatrix: Matrix? = cropView?.cropImageView?.let {
            val imageMatrix = it.imageMatrix ?: return@let null
            Matrix().apply {
                set(imageMatrix)
            }
        }
        return currentImageMatrix
    }

    /**
     * Sets the crop image view's matrix directly. Together with getCurrentMatrix, it can restore a
     * saved position.
     */
    fun setImageMatrix(matrix: Matrix) {
        cropView?.cropImageView?.setImageMatrix(matrix)
        Log.d("MatrixSave", "Matrix apllied completely")
    }

    /**
     * Same formula as onRotate. It also reports to editingCallback when the value is in 0..100;
     * values outside that range are returned as they are.
     */
    fun getCurrentRotation(): Int = ((cropView!!.cropImageView.currentAngle / 3.6f + 50).toInt().let {
        if (it in 0..100) {
            editingCallback?.onRotate(it)
            it
        } else it
    })

    /**
     * Uses toInt while onScale uses roundToInt, so the two can differ by 1, e.g. 24.6 gives 24
     * here and 25 there. Negative values come back as 0, but values above 100 are returned without
     * a callback.
     */
    fun getCurrentScaling(): Int {
        if (startScale == null) {
            startScale = cropView?.cropImageView?.currentScale ?: 1f
        }
        val maxScale = cropView!!.cropImageView.maxScale
        val scale = (maxScale - (startScale ?: 1f)) / 100f
        val scaleValue = (((cropView!!.cropImageView.currentScale - (startScale ?: 1f)) / scale).toInt().let {
            if (it in 0..100) {
                editingCallback?.onScale(it)
                it
            } else it
        })

        return if (scaleValue <= 0) 0 else scaleValue
    }

    /**
     * Throws when cropView is null.
     */
    val imageView: GestureCropImageView get() = cropView?.cropImageView!!
    /**
     * scale * currentScale works out to zoomOutLevel, so the result is minScale (or 0 when
     * minScale is negative). The else branch runs only when float rounding leaves the product
     * below minScale, e.g. 0.79999995 against 0.8, and then adds their ratio (just under 1).
     */
    val scaleForResetting: Float
        get() {
            val zoomOutLevel = imageView.minScale.coerceAtLeast(0f)
            val scale = zoomOutLevel / imageView.currentScale
            val accurateScale = scale * imageView.currentScale
            return if (accurateScale >= imageView.minScale)
                zoomOutLevel
            else {
                val difference = accurateScale / imageView.minScale
                zoomOutLevel + difference
            }
        }

    // Filters
    fun clearPreviousFilterValues() {
        // Only later setColours/setFilter calls and crops see this. The image view keeps its
        // current colour filter until one of those setters runs.
        filterMatrix = null
        adjustmentMatrix = null
    }

    fun setColours(colorFilter: ColorMatrix) {
        // Stores a copy, so later changes to the caller's matrix do not reach the stored
        // adjustment. The preview is this adjustment followed by any current filter.
        adjustmentMatrix = ColorMatrix(colorFilter)
        val imageMatrix = ColorMatrix(colorFilter)

        filterMatrix?.let { imageMatrix.postConcat(it) }

        cropView?.cropImageView?.colorFilter = ColorMatrixColorFilter(imageMatrix)
    }

    fun setFilter(colorFilter: ColorMatrix?) {
        // null clears the stored filter. The preview is the adjustment then the filter; with no
        // adjustment it is the filter alone, and with neither, the colour filter is removed.
        filterMatrix = colorFilter?.let { ColorMatrix(it) }
        var imageMatrix: ColorMatrix? = colorFilter
        if (adjustmentMatrix != null) {
            imageMatrix = ColorMatrix(adjustmentMatrix)
            colorFilter?.let { imageMatrix!!.postConcat(it) }
        }
        cropView?.cropImageView?.colorFilter = imageMatrix?.let { ColorMatrixColorFilter(it) }
    }

    /**
     * onAnimationStart is called right after the no-arg reset requests the load. onAnimationEnd is
     * called once the matrix scale is unchanged for one 50 ms interval.
     */
    interface InitialAnimationListener {
        fun onAnimationStart()

        fun onAnimationEnd()
    }
}
