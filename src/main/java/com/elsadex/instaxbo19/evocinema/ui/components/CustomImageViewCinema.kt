/*
 * Wraps a uCrop crop view in a frame that loads an image, lets the user pan, zoom and rotate it
 * with no visible crop frame, previews colour matrices on it, and exports the cropped result with
 * a card's overlay drawn on top. Loading goes through setImagePath or setImagePathWithAspectRatio.
 * These store the callbacks and URI and then rebuild the inflated layout, and the transform
 * listener reports completion, captures the starting scale and unblocks touch after fixed delays.
 * rotateImage and scaleImage turn slider values of 0 to 100 into angles and scales, and the
 * editing callback receives them back. The filter and adjustment matrices are shared by the
 * preview setters and by both getCroppedImage overloads, which crop, recolour, overlay, scale and
 * save to temporary files before calling back.
 */
package com.elsadex.instaxbo19.evocinema.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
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
import androidx.core.view.isVisible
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
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView
import app.media.StringUtil
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * CustomImageViewCinema is a composite view that wraps UCropView to crop, scale, rotate and
 * colour-filter an image shown on an Instax Mini card, and to export the cropped result together
 * with the card's overlay layout.
 *
 * ## Callback Interfaces
 * - [CustomImageViewEditingCallback]: rotate & scale value updates (percentage-based).
 * - [CustomImageViewLoadCallback]: completion + scaling completion signals.
 * - [CustomImageViewCallback]: crop result success/failure callbacks.
 *
 * ## State
 * - `startScale`: captured at each load to compute scaling progress.
 * - `viewCount`: increments for temporary file naming.
 * - Optional filter/adjustment matrices enabling layering.
 */
class CustomImageViewCinema : FrameLayout {
    /**
     * This is the only constructor, so the view is built from XML attributes. init() inflates the
     * layout and sets cropView and binding before any setter can run.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * Reassigned on every init(), so a reference held from before a load points at a removed view.
     */
    var cropView: UCropView? = null
    /**
     * Holds the image shown now. The load setters and changeImageUri overwrite it, and each
     * getCroppedImage reloads it afterwards with a non-null assertion.
     */
    var currentUri: Uri? = null
    var loadCallback: CustomImageViewLoadCallback? = null
    var editingCallback: CustomImageViewEditingCallback? = null
    /**
     * Scale that maps to 0% progress. It is set 400 ms after each load completes, or by scaleImage
     * while still null, and onScale, scaleImage and getCurrentScaling read it.
     */
    var startScale: Float? = null

    /**
     * Kept apart from adjustmentMatrix so either can change without losing the other; both are
     * combined for the preview and the export.
     */
    var filterMatrix: ColorMatrix? = null
    var adjustmentMatrix: ColorMatrix? = null
    /**
     * Last ACTION_UP event accepted as a tap, stored just before the click listener runs.
     */
    var touchEventPosition: MotionEvent? = null
    private var imageTouchCallback: OnClickListener? = null
    /**
     * File that uCrop writes its crop to. Each load gets a new name because viewCount grows each
     * time.
     */
    private var outputPath: Uri? = null
    private var viewCount = 0
    /**
     * Read only through setTargetAspectRatio, by the no-argument resetView and onFinishInflate;
     * the width/height load path ignores it.
     */
    private var targetImageAspectRatio: ImageDisplayRatio =
        ImageDisplayRatio.RATIO_TWO

    /**
     * While true, taps on the image are ignored, and clicks on the blocking view go to
     * blockedTouchListener instead of the image click listener.
     */
    private var isTouchBlocked: Boolean = false
    private var blockedTouchListener: CustomBlockedTouchListener? = null
    private lateinit var binding: CustomImageviewCinemaLayoutBinding
    /**
     * Time of the last rejected touch-up. A tap is accepted only more than 500 ms after it, which
     * also holds off taps for the first 500 ms after construction.
     */
    private var lastTouched = SystemClock.elapsedRealtime()

    /**
     * Add the layout to the bitmap and return the new resulting bitmap
     */
    private fun addExtraLayoutToBitmap(
        instaxCardView: InstaxMiniCardViewCinema,
        baseBitmap: Bitmap,
        includeQRCode: Boolean = true
    ): Bitmap {
        // A fresh ARGB bitmap the size of the base, so the caller's base bitmap is left unchanged.
        val newBitmap = Bitmap.createBitmap(
            baseBitmap.width,
            baseBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        canvas.drawBitmap(baseBitmap, 0f, 0f, paint)

        // An overlay is drawn only when the editor has child views; with none the result is a
        // plain copy of the base. The overlay is drawn after the base so it sits on top.
        if (instaxCardView.getTextEditor().childCount > 0) {
            val layoutBitmap =
                getLayoutBitmapWithSizeOf(instaxCardView.getTextEditor(), baseBitmap)
            canvas.drawBitmap(layoutBitmap, 0f, 0f, paint)
        }

        return newBitmap
    }

    /** Renders the provided overlay `RelativeLayout` into a bitmap normalized to `baseBitmap` dims. */
    private fun getLayoutBitmapWithSizeOf(
        overlayLayout: RelativeLayout,
        baseBitmap: Bitmap
    ): Bitmap {
        // Uses the overlay's measured size, so the overlay must have been laid out with a non-zero
        // width and height, because Bitmap.createBitmap rejects zero dimensions.
        val targetBitmap = Bitmap.createBitmap(
            overlayLayout.measuredWidth,
            overlayLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(targetBitmap)
        overlayLayout.draw(canvas)

        // Scale the target bitmap to match the size of the baseBitmap
        val scaledBitmap =
            Bitmap.createScaledBitmap(targetBitmap, baseBitmap.width, baseBitmap.height, true)

        // Example: a 300x400 overlay on a 600x800 base is stretched to 600x800, doubling both
        // axes; an overlay with a different aspect ratio is stretched unevenly.
        return scaledBitmap
    }

    /** Resets crop view state for new image (used internally after loading a new Uri). */
    private fun resetView(
        width: Float? = null,
        height: Float? = null
    ) {
        // The counter gives each load its own temp file name.
        viewCount += 1
        val newTempDirectory =
            FileSaveUtil.tempDirectory(getContext())
        val fileName = StringUtil.joinIntStrings(viewCount, "tempUCROP", ".png")
        outputPath = Uri.fromFile(File(newTempDirectory, fileName))

        // Drops the old inflated layout and inflates a fresh one, so the new crop view starts
        // without the previous transform, colour filter or listeners.
        removeAllViews()
        init()

        val uCropView = findViewById<UCropView>(R.id.ucrop)
        cropView = uCropView

        uCropView?.apply {
            // Reset overlays so only the image shows
            overlayView.apply {
                setPadding(0, 0, 0, 0)
                setShowCropFrame(false)
                setShowCropGrid(false)
                visibility = INVISIBLE
            }

            // Configure crop image view
            cropImageView.apply {
                setTransformImageListener(mImageListener)
                // Example: width 600 and height 800 give a ratio of 0.75; without both values the
                // ratio falls back to 1.5.
                if (width != null && height != null) {
                    setTargetAspectRatio(width / height)
                } else {
                    setTargetAspectRatio(1.5f)
                }

                // A null currentUri becomes the string "null" here and takes the else branch,
                // where let skips loading. Resource URIs go to the plain ImageView setter, which
                // takes no output path.
                if (currentUri.toString().contains("android.resource://")) {
                    // Set image from resource (don't set missing outputPath)
                    currentUri?.let { setImageURI(it) }
                } else {
                    currentUri?.let { setImageUri(it, outputPath) }
                }
            }

            // The crop view is made visible only after it is configured, while its overlay stays
            // invisible.
            visibility = VISIBLE
        }
    }


    /**
     * By passing a image path, set up crop view from the path
     */
    fun setImagePathWithAspectRatio(
        uri: Uri,
        imageAspectRatio: ImageDisplayRatio = ImageDisplayRatio.RATIO_ONE,
        _editingCallback: CustomImageViewEditingCallback? = null,
        completion: CustomImageViewLoadCallback? = null
    ) {
        targetImageAspectRatio = imageAspectRatio
        loadCallback = completion
        currentUri = uri
        editingCallback = _editingCallback
        // Kotlin picks the no-argument resetView here because it prefers the overload that needs
        // no default arguments. That version applies targetImageAspectRatio and blocks touch until
        // loading completes.
        resetView()
    }

    /**
     * Add callback for crop image
     * @param: Callback to being executed when the image is crop
     */

    fun getCroppedImage(
        isScaled: Boolean,
        callbacks: CustomImageViewCallback,
        instaxCardView: InstaxMiniCardViewCinema,
        rotate: Int? = null,
        withTextLayout: Boolean = false
    ) {
        // Asks uCrop to crop the current view into outputPath as a PNG at quality 100. The
        // callback below receives the result and builds the exported file in several steps.
        cropView?.cropImageView?.cropAndSaveImage(
            Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    var isZoomImage = false
                    // Flags a zoomed image when the card's image holder is wider than the cropped
                    // output and the caller marked the image as scaled; the flag becomes the
                    // second argument of onCropped.
                    if (instaxCardView.getImageHolder().measuredWidth > imageWidth && isScaled) {
                        isZoomImage = true
                    }

                    var imagePath: String? = null

                    // A missing path, or a bitmap that fails to load, ends in onError instead of
                    // onCropped.
                    resultUri.path?.let { path ->
                        ImageUtil.bitmapLoader(path)?.let { rawBitmap ->
                            val bitmap = rotate?.let { angle ->
                                ImageUtil.rotate(rawBitmap, angle)
                            } ?: rawBitmap
                            val bitmapWithAlfaWhite = ImageUtil.setAlfaWhite(bitmap)

                            BTLog.i("Ucrop Output width= ${bitmapWithAlfaWhite.width} height= ${bitmapWithAlfaWhite.height}")

                            // Saves the rotated crop to a temp file. Both branches below reload
                            // that file, because the in-memory bitmap is recycled straight after.
                            val savedPath = FileSaveUtil.saveImageToStorage(
                                bitmapWithAlfaWhite,
                                FileSaveUtil.tempDirectory(context),
                                "ucrop_temp"
                            ).path

                            bitmapWithAlfaWhite.recycle()


                            var bitmapHasFX = false
                            var filterToBeAppliedOnBitmap: ColorMatrix? = null

                            // When either matrix is set, this branch produces the exported file
                            // and sets bitmapHasFX; otherwise the plain branch further down does.
                            if (adjustmentMatrix != null || filterMatrix != null) {
                                // A mutable copy is needed because a Canvas can only draw into a
                                // mutable bitmap. The non-null assertions throw if the saved file
                                // has no path or cannot be decoded.
                                ImageUtil.bitmapLoader(savedPath!!)!!.let { _bitmap ->
                                    var bitmap = _bitmap.copy(Bitmap.Config.ARGB_8888, true)

                                    if (filterMatrix != null && adjustmentMatrix != null) {
                                        // Copying the filter first keeps postConcat from changing
                                        // the stored filterMatrix. postConcat places the
                                        // adjustment after the filter, so pixels go through the
                                        // filter first.
                                        val combinedMatrix = ColorMatrix(filterMatrix)

                                        // Apply the second filter on top of the first one
                                        combinedMatrix.postConcat(adjustmentMatrix)
                                        filterToBeAppliedOnBitmap = combinedMatrix
                                    } else if (filterMatrix != null) {
                                        filterToBeAppliedOnBitmap = filterMatrix
                                    } else if (adjustmentMatrix != null) {
                                        filterToBeAppliedOnBitmap = adjustmentMatrix
                                    }

                                    (filterToBeAppliedOnBitmap as? ColorMatrix)
                                        ?.let { colorMatrix ->

                                            // Apply the colour matrix on the image

                                            val mutableBitmap = Canvas(bitmap)
                                            val paint = Paint().apply {
                                                colorFilter =
                                                    ColorMatrixColorFilter(colorMatrix)
                                            }
                                            // Draws the bitmap onto itself through the colour
                                            // filter, replacing its pixels with the recoloured
                                            // ones.
                                            mutableBitmap.drawBitmap(bitmap, 0f, 0f, paint)

                                            // The overlay is added after recolouring, so the card
                                            // overlay keeps its own colours.
                                            bitmap = addExtraLayoutToBitmap(
                                                instaxCardView,
                                                bitmap!!,
                                                false,
                                            )

                                            bitmapHasFX = true

                                            // The composed image is scaled with the fixed
                                            // arguments 600 and 800 before saving, and the saved
                                            // path becomes the result passed to onCropped.
                                            val scaledBitmap = ImageUtility.scaleBitmap(
                                                bitmap,
                                                600,
                                                800
                                            )

                                            imagePath = FileSaveUtil.saveImageToStorage(
                                                scaledBitmap,
                                                FileSaveUtil.tempDirectory(context),
                                                "ucrop_w_fx"
                                            ).path
                                        }
                                }
                            }

                            // Runs only when no colour matrix is set. The export still gets the
                            // overlay and the same scaling, under a different file name prefix.
                            if (!bitmapHasFX) {
                                ImageUtil.bitmapLoader(savedPath!!)!!.let { _bitmap ->
                                    val bitmap = addExtraLayoutToBitmap(
                                        instaxCardView,
                                        _bitmap,
                                        false,
                                    )

                                    val scaledBitmap = ImageUtility.scaleBitmap(
                                        bitmap,
                                        600,
                                        800
                                    )


                                    imagePath = FileSaveUtil.saveImageToStorage(
                                        scaledBitmap,
                                        FileSaveUtil.tempDirectory(context),
                                        "ucrop_added"
                                    ).path
                                }
                            }

                            // imagePath stays null only if neither branch saved a file.
                            callbacks.onCropped(imagePath, isZoomImage)
                            // Needs currentUri to be set. Reloading the original image through
                            // changeImageUri starts a fresh uCrop load and reinstalls the tap
                            // listener.
                            changeImageUri(currentUri!!)
                        }
                    } ?: kotlin.run {
                        callbacks.onError("An error occurred.")
                    }
                }

                // Falls back to a fixed message when the throwable carries none.
                override fun onCropFailure(t: Throwable) {
                    callbacks.onError(t.message ?: "Unknown error")
                }

            })
    }

    /**
     * Sets up the crop view from the given image, using width / height as the target aspect ratio
     */

    fun setImagePathWithAspectRatio(
        uri: Uri,
        width: Float,
        height: Float,
        _editingCallback: CustomImageViewEditingCallback? = null,
        completion: CustomImageViewLoadCallback? = null
    ) {
        // Unlike the enum overload this leaves targetImageAspectRatio untouched and takes the
        // ratio from width / height.
        loadCallback = completion
        currentUri = uri
        editingCallback = _editingCallback
        // Calls the two-argument resetView, which hides the overlay and does not block touch.
        resetView(width, height)
    }

    /**
     * Add callback for crop image
     * @param: Callback to being executed when the image is crop
     */

    fun getCroppedImage(
        isScaled: Boolean,
        callbacks: CustomImageViewCallback,
        instaxCardView: InstaxMiniCardViewCinemaTemplateEdit,
        rotate: Int? = null,
        withTextLayout: Boolean = false
    ) {
        // Follows the same pipeline as the InstaxMiniCardViewCinema overload, but the overlay
        // comes from the template card's view editor and the colour order is reversed.
        cropView?.cropImageView?.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object :
            BitmapCropCallback {
            override fun onBitmapCropped(
                resultUri: Uri,
                imageWidth: Int,
                imageHeight: Int
            ) {
                var isZoomImage = false
                if (instaxCardView.getImageHolder().measuredWidth > imageWidth && isScaled) {
                    isZoomImage = true
                }

                var imagePath: String? = null

                resultUri.path?.let { path ->
                    ImageUtil.bitmapLoader(path)?.let { rawBitmap ->
                        val bitmap = rotate?.let { angle ->
                            ImageUtil.rotate(rawBitmap, angle)
                        } ?: rawBitmap


                        val bitmapWithAlfaWhite = ImageUtil.setAlfaWhite(bitmap)

                        BTLog.i("Ucrop Output width= ${bitmapWithAlfaWhite.width} height= ${bitmapWithAlfaWhite.height}")

                        // Saved and recycled exactly as in the other overload; the later steps
                        // reload it from savedPath.
                        val savedPath = FileSaveUtil.saveImageToStorage(
                            bitmapWithAlfaWhite,
                            FileSaveUtil.tempDirectory(context),
                            "ucrop_temp"
                        ).path

                        bitmapWithAlfaWhite.recycle()


                        var bitmapHasFX = false
                        var filterToBeAppliedOnBitmap: ColorMatrix? = null

                        // This overload applies the adjustment first and then the filter.
                        if (adjustmentMatrix != null || filterMatrix != null) {
                            ImageUtil.bitmapLoader(savedPath!!)!!.let { _bitmap ->
                                var bitmap = _bitmap.copy(Bitmap.Config.ARGB_8888, true)

                                // The copy absorbs postConcat, so adjustmentMatrix keeps its value
                                // for the preview; a null filterMatrix leaves the copy as the
                                // adjustment alone.
                                if (adjustmentMatrix != null) {
                                    // Work on a copy so the stored adjustment matrix is not changed
                                    filterToBeAppliedOnBitmap = ColorMatrix(adjustmentMatrix)
                                    // Apply the second filter on top of the first one
                                    filterToBeAppliedOnBitmap?.let { _ ->
                                        filterMatrix?.let { filter ->
                                            filterToBeAppliedOnBitmap!!.postConcat(filter)
                                        }
                                    }
                                } else if (filterMatrix != null) {
                                    filterToBeAppliedOnBitmap = filterMatrix
                                }

                                (filterToBeAppliedOnBitmap as? ColorMatrix)
                                    ?.let { colorMatrix ->

                                        // Apply the colour matrix on the image

                                        val mutableBitmap = Canvas(bitmap)
                                        val paint = Paint().apply {
                                            colorFilter =
                                                ColorMatrixColorFilter(colorMatrix)
                                        }
                                        // Draws the bitmap onto itself through the filter, so the
                                        // mutable copy now holds the recoloured pixels.
                                        mutableBitmap.drawBitmap(bitmap, 0f, 0f, paint)

                                        // The overlay from the template card's view editor is
                                        // drawn after the colour filter.
                                        bitmap = addExtraLayoutToBitmap(
                                            instaxCardView,
                                            bitmap!!,
                                            false,
                                        )

                                        bitmapHasFX = true

                                        val scaledBitmap = ImageUtility.scaleBitmap(
                                            bitmap,
                                            600,
                                            800
                                        )

                                        imagePath = FileSaveUtil.saveImageToStorage(
                                            scaledBitmap,
                                            FileSaveUtil.tempDirectory(context),
                                            "ucrop_w_fx"
                                        ).path
                                    }
                            }
                        }

                        // Fallback when neither matrix is set, with the same overlay and scaling
                        // as above.
                        if (!bitmapHasFX) {
                            ImageUtil.bitmapLoader(savedPath!!)!!.let { _bitmap ->
                                val bitmap = addExtraLayoutToBitmap(
                                    instaxCardView,
                                    _bitmap,
                                    false,
                                )

                                val scaledBitmap = ImageUtility.scaleBitmap(
                                    bitmap,
                                    600,
                                    800
                                )


                                imagePath = FileSaveUtil.saveImageToStorage(
                                    scaledBitmap,
                                    FileSaveUtil.tempDirectory(context),
                                    "ucrop_added"
                                ).path
                            }
                        }

                        // Hands off the result and reloads currentUri in the same way as the other
                        // overload.
                        callbacks.onCropped(imagePath, isZoomImage)
                        changeImageUri(currentUri!!)
                    }
                } ?: kotlin.run {
                    callbacks.onError("An error occurred.")
                }
            }

            override fun onCropFailure(t: Throwable) {
                callbacks.onError(t.message ?: "Unknown error")
            }

        })
    }

    /** Renders the provided constraint layout into a bitmap normalized to `baseBitmap` dims. */
    private fun getLayoutBitmapWithSizeOf(
        overlayLayout: ConstraintLayout,
        baseBitmap: Bitmap
    ): Bitmap {
        // ConstraintLayout twin of the RelativeLayout renderer, with the same measured-size
        // precondition and stretch to the base size.
        val targetBitmap = Bitmap.createBitmap(
            overlayLayout.measuredWidth,
            overlayLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(targetBitmap)
        overlayLayout.draw(canvas)

        // Scale the target bitmap to match the size of the baseBitmap
        val scaledBitmap =
            Bitmap.createScaledBitmap(targetBitmap, baseBitmap.width, baseBitmap.height, true)

        return scaledBitmap
    }

    /** Adds the view editor overlay (if present) to the given bitmap. */
    private fun addExtraLayoutToBitmap(
        instaxCardView: InstaxMiniCardViewCinemaTemplateEdit,
        baseBitmap: Bitmap,
        includeQRCode: Boolean = true
    ): Bitmap {
        val newBitmap = Bitmap.createBitmap(
            baseBitmap.width,
            baseBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
        canvas.drawBitmap(baseBitmap, 0f, 0f, paint)

        // Uses the template card's view editor, not the text editor that the other overload uses.
        if (instaxCardView.getViewEditor().childCount > 0) {
            val layoutBitmap =
                getLayoutBitmapWithSizeOf(instaxCardView.getViewEditor(), baseBitmap)
            canvas.drawBitmap(layoutBitmap, 0f, 0f, paint)
        }
        return newBitmap
    }

    /** Resets crop view state for new image (used internally after loading a new Uri). */
    private fun resetView() {
        // Each load gets a new file in the code cache with a .jpg name, unlike the .png in the
        // temp directory that the two-argument reset uses.
        viewCount += 1

        outputPath = Uri.fromFile(
            File(
                ContextCompat.getCodeCacheDir(getContext()),
                StringUtil.joinIntStrings(viewCount, "temp", ".jpg")
            )
        )

        // Rebuilding the layout discards the previous crop view and binding; init() creates new
        // ones and adds the tap listener again.
        this.removeAllViews()
        init()

        val uCropView = findViewById<UCropView>(R.id.ucrop)
        cropView = uCropView

        uCropView?.apply {
            // Reset overlays so only the image shows
            overlayView.apply {
                setPadding(-1, -1, -1, -1)
                setShowCropFrame(false)
                setShowCropGrid(false)
            }

            // Configure crop image view
            cropImageView.apply {
                setTransformImageListener(mImageListener)
                // Applies targetImageAspectRatio; an enum value that isn't matched there keeps the
                // view's existing ratio.
                setTargetAspectRatio(this)
                // Touch stays blocked from here until 800 ms after the load completes. If the load
                // fails it stays blocked, because onLoadFailure does not unblock it.
                setImageTouchBlocked(true)
                currentUri?.let { setImageUri(it, outputPath) }
            }
        }
    }

    /** Treats a short, nearly stationary touch on the image as a click, with a minimum gap between clicks. */
    @SuppressLint("ClickableViewAccessibility")
    private fun addImageOnTouchListener() {

        // Holders that keep the down time and position across separate touch events and are shared
        // with the listener.
        val touchedTime = Ref.LongRef()
        val touchedX = Ref.FloatRef()
        val touchedY = Ref.FloatRef()

        // Passes this view, the holders and 1 to TouchDragListener; calling this again replaces
        // the earlier listener on the crop image view.
        cropView?.cropImageView?.setOnTouchListener(TouchDragListener(this, touchedTime, touchedX, touchedY, 1))
    }

    companion object {
        /** TouchDragListener's entry for this view (mode 1). */
        @JvmStatic
        fun onImageTouch(imageView: CustomImageViewCinema, touchedTime: Ref.LongRef, touchedX: Ref.FloatRef, touchedY: Ref.FloatRef, view: View, touchEvent: MotionEvent): Boolean {

            // While blocked, nothing is recorded and every event returns false.
            if (imageView.isTouchBlocked) return false

            return when (touchEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A down event only records the time and position and returns false, so it is
                    // not treated as handled here.
                    touchedTime.element = SystemClock.elapsedRealtime()
                    touchedX.element = touchEvent.x
                    touchedY.element = touchEvent.y
                    false
                }

                MotionEvent.ACTION_UP -> {
                    // Example: a down at 1000 ms and an up at 1120 ms with an 8 px move is a tap
                    // if the last rejected up came before 620 ms; an up at 1200 ms fails the 150
                    // ms limit.
                    val tapTimeValid = (SystemClock.elapsedRealtime() - touchedTime.element) < 150
                    val moveWithinThreshold =
                        Math.abs(touchEvent.x - touchedX.element) < 15 && Math.abs(touchEvent.y - touchedY.element) < 15

                    // lastTouched changes only when an up is rejected, so a drag or long press
                    // suppresses taps for the next 500 ms, while accepted taps do not reset the
                    // gap.
                    if (tapTimeValid && moveWithinThreshold && (SystemClock.elapsedRealtime() - imageView.lastTouched > 500)) {
                        // The event is stored before the callback so the listener can read where
                        // the tap landed.
                        imageView.touchEventPosition = touchEvent
                        imageView.imageTouchCallback?.onClick(imageView)
                        true
                    } else {
                        imageView.lastTouched = SystemClock.elapsedRealtime()
                        false
                    }
                }

                else -> false
            }
        }
    }

    /**
     * This listener receives accepted taps on the image and, while touch is not blocked, clicks on
     * the blocking view.
     */
    fun setImageClickListener(listener: OnClickListener) {
        imageTouchCallback = listener
    }

    /**
     * Runs from the constructor and from each resetView after removeAllViews. Every call adds a
     * new binding root and rewires the listeners, so binding, cropView and the tap listener always
     * refer to the latest inflation.
     */
    private fun init() {
        val inflater =
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomImageviewCinemaLayoutBinding.inflate(inflater)
        this.addView(binding.root)

        this.binding = binding

        // Set here so cropView is non-null right after construction, before any load.
        cropView = this.binding.ucrop

        addImageOnTouchListener()

        // Routed by isTouchBlocked when the click happens, not when the listener is set.
        binding.touchBlockingView.setOnClickListener {
            onTouchBlockingClick(it)
        }
    }

    /**
     * While unblocked, the click is forwarded with the blocking view as its source, not this view.
     */
    private fun onTouchBlockingClick(view: View) {
        if (!isTouchBlocked) imageTouchCallback?.onClick(view)
        else blockedTouchListener?.onTouch()
    }

    /**
     * Delegates to the crop image view and does nothing when no crop view exists.
     */
    fun setImageMatrix(matrix: Matrix) {
        (cropView?.cropImageView as? TransformImageView)?.setImageMatrix(matrix)
    }

    /**
     * Keeps the previous targetImageAspectRatio, which starts as RATIO_TWO, and uses the
     * no-argument resetView, which blocks touch until loading finishes.
     */
    fun setImagePath(
        uri: Uri,
        _editingCallback: CustomImageViewEditingCallback? = null,
        completion: CustomImageViewLoadCallback? = null
    ) {
        loadCallback = completion
        currentUri = uri
        editingCallback = _editingCallback
        resetView()
    }

    /**
     * One listener instance is shared by every crop view this class configures. It turns uCrop
     * transform events into percentage callbacks and drives the post-load sequence.
     */
    private val mImageListener: TransformImageView.TransformImageListener =
        object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {
            if (editingCallback == null) return

            // Translate raw angle -> percentage (0-100) where 0 corresponds to -180° and 100 to +180°
            // Raw range is -180..180 so shift by 180 and normalize.
            val roundedValue = (currentAngle / 3.6f + 50).toInt()

            // Example: 90° gives 90 / 3.6 + 50 = 75. -180° and 180° give 0 and 100, which the
            // strict bounds drop, and toInt truncates toward zero, so -1° gives 49.
            if (roundedValue < 100 && roundedValue > 0)
                editingCallback?.onRotate(roundedValue)
        }

        override fun onScale(currentScale: Float) {
            // Until the first load completes or scaleImage runs, startScale is null and scale
            // changes go unreported.
            if (editingCallback == null || startScale == null) return


            // Scale domain: [startScale .. maxScale] -> normalized to 0..100 percentage steps.
            val maxScale = cropView!!.cropImageView.maxScale

            // Example: startScale 1 and maxScale 3 give a step of 0.02, so currentScale 2 reports
            // 50. Scales below the start give negative values, which are not reported.
            val unitStep = (maxScale - (startScale ?: 1f)) / 100f
            val roundedValue =
                ((currentScale - (startScale ?: 1f)) / unitStep).roundToInt()

            if (roundedValue <= 100 && roundedValue >= 0)
                editingCallback?.onScale(roundedValue)
        }

        override fun onLoadComplete() {
            // Animates the crop view's alpha to 1 over 100 ms.
            cropView?.animate()?.alpha(1f)?.setDuration(100)
                ?.setInterpolator(AccelerateInterpolator())
            // Completion is reported after 400 ms and touch is unblocked after 800 ms, so
            // onComplete and the new baseline scale come before onCompleteScale. These posts are
            // not cancelled if another load starts in the meantime.
            Handler(Looper.getMainLooper()).postDelayed({
                notifyLoadComplete(this@CustomImageViewCinema)
            }, 400)

            Handler(Looper.getMainLooper()).postDelayed({
                unblockTouchAndNotifyScale(this@CustomImageViewCinema)
            }, 800)
        }

        override fun onLoadFailure(e: Exception) {
            // Only reports failure: touch blocking set by the reset stays on and startScale is not
            // updated.
            loadCallback?.onComplete(false);
        }
    }

    /**
     * Final step of the load sequence, posted 800 ms after onLoadComplete.
     */
    private fun unblockTouchAndNotifyScale(cinema: CustomImageViewCinema) {
        cinema.setImageTouchBlocked(false)
        cinema.loadCallback?.onCompleteScale()
    }


    /** Finalizes load sequence: notifies completion and captures starting scale. */
    private fun notifyLoadComplete(cinema: CustomImageViewCinema) {
        // onComplete runs before the new baseline is stored, so code inside it still sees the
        // previous load's startScale.
        cinema.loadCallback?.onComplete(true)

        // Captured on every load, so each image uses its own scale as the 0% baseline.
        cinema.startScale = cinema.cropView?.cropImageView?.currentScale ?: 1f
    }

    fun rotateImage(progress: Int, isWrapImage: Boolean = true) {
        // Example: progress 25 gives -(25 × 3.6) = -90°, progress 50 gives 0° and progress 100
        // gives 180°.
        val maxAngle = 360f
        val maxProgress = 100

        val currentAngleToSet = if (progress < 50) {
            0 - ((50 - progress) * (maxAngle / maxProgress))
        } else {
            (progress - 50) * (maxAngle / maxProgress)
        }

        try {
            // postRotate rotates relative to the current angle, so the difference is applied, and
            // repeating the same progress rotates by 0. A missing crop view throws here and is
            // only logged.
            val deltaAngle = currentAngleToSet - cropView!!.cropImageView.currentAngle
            cropView?.cropImageView?.postRotate(deltaAngle)

            // Moves the image back so it covers the crop bounds after the turn.
            if (isWrapImage)
                wrapImageToBounds()
        } catch (exception: Exception) {
            Log.e("Exception", "${exception.localizedMessage}")
        }
    }

    /**
     * Scale the image, appropriately to the position where using uicrop designer
     */
    fun scaleImage(progress: Int, isWrapImage: Boolean = true, isResetScale: Boolean = false) {
        // The baseline is captured lazily if no load has set it, so progress 0 means the scale at
        // the first call.
        if (startScale == null) startScale = cropView?.cropImageView?.currentScale ?: 1f
        // Example: startScale 1 and maxScale 3 give 0.02 per step, so progress 50 zooms to 2.0 and
        // progress 100 to maxScale.
        val maxScaleDiff =
            (cropView!!.cropImageView.maxScale - (startScale ?: 1f)) / 100f

        // A reset ignores progress and zooms to getScaleForResetting around the crop image view's
        // pivot.
        if (isResetScale)
            resetScaleAndRotation()
        else
            cropView?.cropImageView?.zoomInImage((startScale ?: 1f) + progress * maxScaleDiff)

        if (isWrapImage)
            wrapImageToBounds()
    }

    /**
     * Reset image position
     */
    private fun resetScaleAndRotation() {
        cropView?.cropImageView?.apply {
            zoomInImage(getScaleForResetting(), pivotX, pivotY)
        }
    }

    /** Calculates scale required to move current frame closer to original minimum resting point. */
    fun getScaleForResetting(): Float {
        // Throws if no crop view exists, because getImageView asserts non-null.
        val imageView = getImageView()
        val minScale = imageView.minScale.coerceAtLeast(0f)
        // Example: minScale 1 and currentScale 2 give a factor of 0.5, so scaleToBeSet is 2 × 0.5
        // = 1 and the method returns minScale.
        val scaleOfDefaultSize = minScale / imageView.currentScale
        val scaleToBeSet = imageView.currentScale * scaleOfDefaultSize
        return if (scaleToBeSet >= imageView.minScale) minScale else ((imageView.currentScale * scaleOfDefaultSize) / imageView.minScale) + minScale
    }

    /**
     * Sets the crop target aspect ratio from width / height and re-wraps the image if one is set
     */
    fun updateImageDimensions(width: Float, height: Float) {
        // Example: 600 by 800 sets 0.75. The ratio is not stored in targetImageAspectRatio, so
        // currentAspectRatio does not reflect it.
        cropView?.cropImageView?.setTargetAspectRatio(width / height)
        if (currentUri != null)
            // Re-wraps without animation, and only once an image has been set.
            this.wrapImageToBounds(false)
    }

    fun setFilter(colorFilter: ColorMatrix?) {
        // A copy is stored so later changes to the caller's matrix don't alter what
        // getCroppedImage applies.
        filterMatrix = if (colorFilter != null) ColorMatrix(colorFilter) else null

        var finalMatrix = colorFilter

        // The preview applies the filter first, then the adjustment. A null filter with an
        // adjustment set shows the adjustment alone. Both null clears the colour filter.
        if (adjustmentMatrix != null) {
            // ColorMatrix() starts as identity, so a null filter leaves only the adjustment after
            // postConcat.
            finalMatrix = ColorMatrix().also { matrix ->
                colorFilter?.let { matrix.set(it) }
                matrix.postConcat(adjustmentMatrix)
            }
        }

        cropView?.cropImageView?.apply {
            // With no adjustment set, a null filter clears the preview's colour filter.
            this.colorFilter =
                finalMatrix?.let { ColorMatrixColorFilter(it) }
        }
    }


    /** Clears any stored filter and adjustment colour matrices. */
    fun clearPreviousFilterValues() {
        // Clears only the stored matrices used by the export; the colour filter on the preview
        // stays until setFilter or setColours replaces it.
        filterMatrix = null
        adjustmentMatrix = null
    }

    /** Returns a detached copy of the current image matrix (or null if unavailable). */
    fun getCurrentMatrix(): Matrix? {
        // The copy keeps callers from changing the live image matrix through the returned object.
        val imgMatrix = cropView?.cropImageView?.imageMatrix ?: return null
        val newMatrix = Matrix()
        newMatrix.set(imgMatrix)
        return newMatrix
    }

    /** Returns the current rotation as a normalized percentage (0–100). Also invokes callback. */
    fun getCurrentRotation(): Int {
        val currentAngle = cropView!!.cropImageView.currentAngle
        // Uses the same mapping as onRotate, but here the callback bounds include 0 and 100 and
        // the returned value is not clamped.
        val roundedValue = (currentAngle / 3.6f + 50).toInt()

        if (roundedValue <= 100 && roundedValue >= 0)
            editingCallback?.onRotate(roundedValue)

        return roundedValue
    }

    /** Returns current scaling progress as an integer percentage (0–100). Also invokes callback. */
    fun getCurrentScaling(): Int {
        val maxScale = cropView!!.cropImageView.maxScale
        val startScaleF = startScale ?: 1f
        val unitStep = (maxScale - startScaleF) / 100f
        // toInt truncates, so this can differ by one from onScale, which rounds: a raw value of
        // 49.6 gives 49 here and 50 there.
        val scaleValue =
            ((cropView!!.cropImageView.currentScale - startScaleF) / unitStep).toInt()

        if (scaleValue <= 100 && scaleValue >= 0)
            editingCallback?.onScale(scaleValue)

        // Negative progress is returned as 0, while values above 100 are returned unchanged.
        return if (scaleValue <= 0) 0 else scaleValue
    }

    /** Returns the underlying GestureCropImageView instance (non-null assertion). */
    fun getImageView(): GestureCropImageView {
        // Throws NullPointerException when no crop view exists.
        return cropView?.cropImageView!!
    }

    fun setColours(colorFilter: ColorMatrix) {
        // The copy is stored so the export uses this adjustment even if the caller later changes
        // its matrix.
        adjustmentMatrix = ColorMatrix(colorFilter)

        // Starts at identity, takes the filter if one is set and then appends the adjustment,
        // matching setFilter's filter-then-adjustment order.
        var finalMatrix = ColorMatrix()

        filterMatrix?.let { finalMatrix.set(it) }
        finalMatrix.postConcat(adjustmentMatrix)

        cropView?.cropImageView?.apply {
            this.colorFilter = ColorMatrixColorFilter(finalMatrix)
        }
    }

    fun setCustomBlockedTouchListener(listener: CustomBlockedTouchListener) {
        blockedTouchListener = listener
    }

    fun setImageTouchBlocked(isTouchBlocked: Boolean) {
        this.isTouchBlocked = isTouchBlocked
        // Needs binding, which the constructor's init() provides; the blocking view's visibility
        // follows the flag.
        binding.touchBlockingView.isVisible = isTouchBlocked
    }

    fun wrapImageToBounds(animation: Boolean = true) {
        // Delegates to uCrop and animates unless false is passed.
        cropView?.cropImageView?.setImageToWrapCropBounds(animation)
    }

    /** Callback for notifying observers that image load/crop completed. */
    interface CustomImageViewLoadCallback {
        /**
         * Called with true 400 ms after a successful load, or with false when the load fails.
         */
        fun onComplete(isLoaded: Boolean)
        /**
         * Called 800 ms after a successful load, once touch is unblocked.
         */
        fun onCompleteScale()
    }

    /** Callback for providing live transform values (rotation & scale percentages). */
    interface CustomImageViewEditingCallback {
        /**
         * Progress where 50 is unrotated; rotation events send only values strictly between 0 and
         * 100.
         */
        fun onRotate(currentAngleProgress: Int)
        fun onScale(scaleProgress: Int)
    }

    interface CustomImageViewCallback {
        /**
         * imagePath is the saved export, or null if none was written; useScreenshot receives the
         * zoom flag from getCroppedImage.
         */
        fun onCropped(imagePath: String?, useScreenshot: Boolean)
        fun onError(string: String)
    }

    interface CustomBlockedTouchListener {
        /**
         * Called for clicks on the blocking view while touch is blocked.
         */
        fun onTouch()
    }

    fun getCurrentColorData(): ColorFilter? {
        // Returns the preview's combined filter, not the separately stored matrices.
        return cropView?.cropImageView?.colorFilter
    }

    fun changeImageUri(uri: Uri) {
        // Reuses the output path from the last reset, so later crops write to the same file.
        currentUri = uri
        cropView?.cropImageView?.setImageUri(
            uri,
            outputPath
        )

        // The tap listener is installed again after 200 ms, and this post is not cancelled.
        Handler(Looper.getMainLooper()).postDelayed({
            addImageOnTouchListener()
        }, 200)

    }

    /**
     * Copies the enum's floatValue onto the given view; any other value leaves the target ratio as
     * it was.
     */
    private fun setTargetAspectRatio(it: GestureCropImageView) {
        when (targetImageAspectRatio) {
            ImageDisplayRatio.RATIO_ONE -> {
                it.targetAspectRatio = ImageDisplayRatio.RATIO_ONE.floatValue
            }

            ImageDisplayRatio.RATIO_TWO -> {
                it.targetAspectRatio = ImageDisplayRatio.RATIO_TWO.floatValue
            }

            ImageDisplayRatio.RATIO_THREE -> {
                it.targetAspectRatio = ImageDisplayRatio.RATIO_THREE.floatValue
            }

            else -> {}
        }
    }

    /**
     * Gives the crop view created in the constructor the same overlay and listener setup as the
     * no-argument reset, without blocking touch; an image loads only if currentUri is already set.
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
                currentUri?.let { setImageUri(it, outputPath) }
            }
        }
    }

    /**
     * Returns the target aspect ratio currently in use
     */
    fun currentAspectRatio(): ImageDisplayRatio {
        // Reflects only the enum overload; width/height loads and updateImageDimensions leave it
        // unchanged.
        return targetImageAspectRatio
    }
}
