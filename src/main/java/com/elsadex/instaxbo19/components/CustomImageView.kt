/*
 * Shows one image in a uCrop UCropView hosted by this FrameLayout, where the user can rotate, zoom
 * and tint it, and exports the result as a cropped and optionally compressed file. Loading goes
 * through setImagePath or setImagePathWithAspectRatio, which store the Uri and callbacks and then
 * rebuild the inflated layout with resetView. uCrop's transform listener reports the angle and
 * zoom as 0–100 progress values and signals when loading finishes. rotateImage and scaleImage map
 * that same range back to an angle and a zoom. A filter matrix and an adjustment matrix are stored
 * apart and combined in one fixed order, both for display and when getEditedImage bakes them into
 * the exported bitmap. onImageTouch uses time and distance limits to decide whether a touch
 * sequence is a tap or a drag.
 */
package com.elsadex.instaxbo19.components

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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.elsadex.bluetooth.util.Compressor
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ImageAspectRatio
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.StorageManager
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView

import java.io.File

import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * The constructor takes a non-null AttributeSet, so the view is meant to be created from layout
 * XML; init and onFinishInflate both look up crop_image.
 */
class CustomImageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    // MARK: - Callback protocols
    interface CustomImageViewLoadCallback {
        /**
         * Receives true from handleLoadComplete and false from onLoadFailure.
         */
        fun onComplete(isLoaded: Boolean)
    }

    interface CustomImageViewEditingCallback {
        /**
         * The progress runs 0–100, with 50 meaning no rotation and each step worth 3.6 degrees, so
         * 0 and 100 stand for -180 and +180 degrees.
         */
        fun onRotate(currentAngleProgress: Int)
        /**
         * The progress is 0 at startScale and 100 at uCrop's maxScale.
         */
        fun onScale(scaleProgress: Int)
    }

    interface CustomImageViewTouchCallback {
        /**
         * Receives true on a down or a move, and false when a touch ends or touches are blocked.
         */
        fun isTouched(isTouchBlocked: Boolean)
    }

    interface CustomImageViewCallback {
        /**
         * Gets the path that Compressor returns, or the path of the saved file; a null path is
         * passed on as it is.
         */
        fun onCropped(imagePath: String?)
        fun onError(message: String)
    }

    // MARK: - Properties
    private var cropView: UCropView? = null
    /**
     * The last source image; resetView, onFinishInflate and getEditedImage load it again from
     * here.
     */
    private var currentUri: Uri? = null
    /**
     * Set only by resetView, so it stays null until the first reset.
     */
    private var outputPath: Uri? = null
    /**
     * setTargetAspectRatio applies this only when it is SQUARE or PORTRAIT.
     */
    private var targetImageAspectRatio: ImageAspectRatio = ImageAspectRatio.PORTRAIT
    private var isTouchBlocked = false

    /**
     * Holds the time of the last rejected touch; a tap that ends within 500 ms of it is ignored.
     * It starts at construction time, so taps in the first 500 ms are ignored too.
     */
    private var lastTouched: Long = SystemClock.elapsedRealtime()
    private var imageTouchCallback: OnClickListener? = null
    private var loadCallback: CustomImageViewLoadCallback? = null
    private var editingCallback: CustomImageViewEditingCallback? = null
    private var viewTouchCallback: CustomImageViewTouchCallback? = null

    /**
     * Counts resets so that each one gets its own output file: temp1.jpg, temp2.jpg and so on.
     */
    private var viewCount = 0
    /**
     * The zoom level treated as progress 0. It stays null until handleLoadComplete or the first
     * scaleImage call, and onScale reports nothing before that.
     */
    private var startScale: Float? = null

    // MARK: Filter effects
    private var filterMatrix: ColorMatrix? = null
    private var adjustmentMatrix: ColorMatrix? = null

    // MARK: UCropView callback
    private val mImageListener: TransformImageView.TransformImageListener = object : TransformImageView.TransformImageListener {
        override fun onRotate(currentAngle: Float) {
            if (editingCallback != null) {
                // Example: 90° gives 90/3.6+50 = 75 and -90° gives 25; ±180° gives 100 or 0, which
                // the strict bounds do not report. toInt truncates toward zero, so -1° gives 49.
                val progress: Int = (currentAngle / 3.6F + 50).toInt()
                if (progress < 100 && progress > 0) {
                    editingCallback?.onRotate(progress)
                }
            }
        }

        override fun onScale(currentScale: Float) {
            if (editingCallback != null) {
                startScale?.let {
                    val maxScale: Float = cropView!!.cropImageView.maxScale
                    // Example: with startScale 1 and maxScale 11 each step is 0.1, so a
                    // currentScale of 3 gives 20.
                    val progress: Int = ((currentScale - it) / ((maxScale - it) / 100)).toInt()
                    if (progress <= 100 && progress >= 0) {
                        editingCallback?.onScale(progress)
                    }
                }
            }
        }

        override fun onLoadComplete() {
            // Fades the crop view in to full opacity over 100 ms.
            cropView?.animate()?.alpha(1F)?.setDuration(100)?.interpolator = AccelerateInterpolator()
            // Runs 400 ms later on the main thread, after the 100 ms fade has ended.
            Handler(Looper.getMainLooper()).postDelayed(CustomImageViewRunnable(this@CustomImageView, 1), 400)
        }

        override fun onLoadFailure(e: Exception) {
            // On failure startScale is left unset, so scale progress is not reported until
            // scaleImage sets it.
            loadCallback?.onComplete(false)
        }
    }

    // MARK: - Initialisation
    init {
        init()
    }

    private fun addImageOnTouchListener() {
        // The Ref holders give the listener mutable slots for the down time and position that
        // persist from one event to the next.
        val touchedTime: Ref.LongRef = Ref.LongRef()
        val touchedX: Ref.FloatRef = Ref.FloatRef()
        val touchedY: Ref.FloatRef = Ref.FloatRef()
        cropView?.let {cropView ->
            cropView.cropImageView?.setOnTouchListener(TouchDragListener(this, touchedTime, touchedX, touchedY, 0))
        }
    }

    private fun init() {
        // Inflates the layout straight into this FrameLayout.
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.custom_image_view, this)
        cropView = findViewById(R.id.crop_image)
    }

    private fun resetView() {
        // A new output file is chosen on each reset, so a new crop does not reuse the previous
        // target.
        viewCount += 1
        outputPath = Uri.fromFile(File(ContextCompat.getCodeCacheDir(context), "temp$viewCount.jpg"))

        // Removes the old UCropView and inflates a fresh one, so rotation, zoom and matrix start
        // again from scratch. No touch listener is attached to the new view here.
        removeAllViews()
        init()

        cropView = findViewById(R.id.crop_image)

        cropView?.let {cropView ->
            val overLayView = cropView.overlayView
            // Hides the crop frame and grid, so only the image is drawn.
            overLayView.setPadding(-1, -1, -1, -1)
            overLayView.setShowCropFrame(false)
            overLayView.setShowCropGrid(false)

            val cropImageView = cropView.cropImageView
            cropImageView.setTransformImageListener(mImageListener)

            // The aspect ratio is set before the image Uri is given.
            setTargetAspectRatio(cropImageView)

            currentUri?.let {
                cropImageView.setImageUri(it, outputPath)
            }
        }
    }

    private fun setTargetAspectRatio(cropImageView: GestureCropImageView) {
        // Any other ratio leaves the ratio uCrop already has unchanged.
        when (targetImageAspectRatio) {
            ImageAspectRatio.SQUARE -> cropImageView.targetAspectRatio = ImageAspectRatio.SQUARE.value
            ImageAspectRatio.PORTRAIT -> cropImageView.targetAspectRatio = ImageAspectRatio.PORTRAIT.value
            else -> {
                // do nothing
            }
        }
    }

    // MARK: - Helpers
    fun changeImageUri(uri: Uri) {
        // Stores the Uri so later resets load it again; the existing outputPath and view are kept.
        currentUri = uri
        cropView?.cropImageView?.setImageUri(uri, outputPath)
    }

    @SuppressLint("Range")
    fun disableBoundAnimation() {
        // A 1 ms duration makes wrapping into the crop bounds practically instant.
        cropView?.cropImageView?.setImageToWrapCropBoundsAnimDuration(1)
    }

    fun enableBoundAnimation() {
        cropView?.cropImageView?.setImageToWrapCropBoundsAnimDuration(750)
    }

    fun getCroppedImage(callbacks: CustomImageViewCallback) {
        // Writes a JPEG at quality 80. No filter or adjustment matrix is applied here, unlike
        // getEditedImage.
        cropView?.cropImageView?.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 80, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int) {
                // Rebuilds the view, which also picks a new outputPath, before compressing the
                // result in the app temp directory.
                resetView()
                val imagePath: String? = resultUri.path
                val path = Compressor.compressImage(imagePath, 60, StorageManager.tempDirectory(context), 600, 800)

                callbacks.onCropped(path)
            }

            override fun onCropFailure(t: Throwable) {
                // Uses the localized message if there is one, and otherwise falls back to
                // toString.
                callbacks.onError(t.localizedMessage ?: t.toString())
            }
        })
    }

    /**
     * Matrix.set copies the values, so callers can change the result without moving the image;
     * returns null when there is no crop view.
     */
    fun getCurrentMatrix(): Matrix? {
        cropView?.cropImageView?.imageMatrix?.let {
            val matrix: Matrix = Matrix()
            matrix.set(it)

            return matrix
        }

        return null
    }

    /**
     * Uses the same formula as the listener but reports inclusive bounds 0 and 100, and it returns
     * the value even when it falls out of range.
     */
    fun getCurrentRotation(): Int {
        val cropView: UCropView = this.cropView!!
        val progress: Int = (cropView.cropImageView.currentAngle / 3.6F + 50).toInt()

        if (progress <= 100 && progress >= 0) {
            editingCallback?.onRotate(progress)
        }

        return progress
    }

    fun getCurrentScaling(): Int {
        val maxScale: Float = cropView!!
            .cropImageView
            .maxScale

        // Falls back to 1 before startScale has been captured.
        val startScale: Float = startScale ?: 1F
        val intervalScale: Float = (maxScale - startScale) / 100
        val currentScale: Float = cropView!!
            .cropImageView
            .currentScale
        val progress: Int = ((currentScale - startScale) / intervalScale).toInt()

        if (progress <= 100 && progress >= 0) {
            editingCallback?.onScale(progress)
        }

        return progress
    }

    fun getEditedImage(
        callbacks: CustomImageViewCallback,
        enableCompression: Boolean = true,
        isUriChangeRequired: Boolean = true
    ) {
        // JPEG at 80 is lossy; PNG ignores quality and is lossless.
        val compressFormat: Bitmap.CompressFormat
        val quality: Int
        if (enableCompression) {
            compressFormat = Bitmap.CompressFormat.JPEG
            quality = 80
        } else {
            compressFormat = Bitmap.CompressFormat.PNG
            quality = 100
        }

        cropView?.cropImageView?.cropAndSaveImage(compressFormat, quality, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int) {
                val imagePath = resultUri.path
                if (imagePath != null) {
                    // Reloads the cropped file as a bitmap; if it cannot be decoded, onError is
                    // called.
                    ImageUtil.bitmapLoader(imagePath)?.let { bitmap: Bitmap ->
                        var resultColorMatrix: ColorMatrix? = null
                        // In the combined case a copy is made, so postConcat leaves filterMatrix
                        // itself unchanged; the order matches the display order in setColours and
                        // setFilter.
                        if (filterMatrix != null && adjustmentMatrix != null) {
                            resultColorMatrix = ColorMatrix(filterMatrix)
                            resultColorMatrix.postConcat(adjustmentMatrix)
                        } else if (filterMatrix != null) {
                            resultColorMatrix = filterMatrix
                        } else if (adjustmentMatrix != null) {
                            resultColorMatrix = adjustmentMatrix
                        }

                        val newBitmap: Uri
                        if (resultColorMatrix != null) {
                            // Makes a mutable RGB_565 copy, which drops alpha, then draws the copy
                            // onto itself through the color filter so that the filtered pixels
                            // replace the originals.
                            val tempBitmap: Bitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
                            val newCanvas: Canvas = Canvas(tempBitmap)
                            val newPaint: Paint = Paint()
                            newPaint.colorFilter = ColorMatrixColorFilter(resultColorMatrix)
                            newCanvas.drawBitmap(tempBitmap, 0F, 0F, newPaint)
                            newBitmap = FileSaveUtil.saveImageToStorage(tempBitmap, StorageManager.tempDirectory(context), "temp")
                        } else {
                            newBitmap = FileSaveUtil.saveImageToStorage(bitmap, StorageManager.tempDirectory(context), "temp")
                        }

                        // Compresses only when compression is enabled; otherwise the path of the
                        // saved file is returned directly.
                        val croppedPath: String? = if (enableCompression) {
                            val newPath: String? = newBitmap.path
                            Compressor.compressImage(newPath, 60, StorageManager.tempDirectory(context), 600, 800)
                        } else {
                            newBitmap.path
                        }

                        callbacks.onCropped(croppedPath)

                        // Loads currentUri into the existing crop view again, unlike
                        // getCroppedImage, which rebuilds the whole view.
                        if (isUriChangeRequired) {
                            currentUri?.let {
                                changeImageUri(it)
                            }
                        }
                    } ?: run {
                        callbacks.onError("An error occured.")
                    }
                } else {
                    callbacks.onError("An error occured.")
                }
            }

            override fun onCropFailure(t: Throwable) {
                callbacks.onError(t.toString())
            }
        })
    }

    /**
     * Throws if no crop view has been found.
     */
    fun getImageView(): GestureCropImageView {
        return cropView?.cropImageView!!
    }

    /**
     * Example: minScale 0.5 and currentScale 2 give a multiplier of 0.25 and a newScale of 0.5,
     * which is not below minScale, so 0.5 is returned; a non-positive minScale is returned as 0.
     */
    fun getScaleForResetting(): Float {
        val imageView: GestureCropImageView = getImageView()

        var minimumScale: Float = imageView.minScale
        if (minimumScale <= 0F) {
            minimumScale = 0F
        }
        val scaleMultiplier: Float = minimumScale / imageView.currentScale
        val newScale: Float = imageView.currentScale * scaleMultiplier

        if (!(newScale >= imageView.minScale)) {
            minimumScale += newScale / imageView.minScale
        }

        return minimumScale
    }

    /**
     * Applies the same setup as resetView to the view that inflation found, but without inflating
     * again or choosing an output file.
     */
    public override fun onFinishInflate() {
        super.onFinishInflate()
        cropView = findViewById(R.id.crop_image)

        cropView?.let {cropView ->
            val overlayView = cropView.overlayView
            overlayView.setPadding(-1, -1, -1, -1)
            overlayView.setShowCropFrame(false)
            overlayView.setShowCropGrid(false)

            val cropImageView = cropView.cropImageView
            cropImageView.setTransformImageListener(mImageListener)

            setTargetAspectRatio(cropImageView)

            currentUri?.let {
                cropImageView.setImageUri(it, outputPath)
            }
        }
    }

    fun rotateImage(progress: Int, isWrapImage: Boolean = true) {
        // Both branches equal (progress-50)*3.6: 75 gives 90° and 25 gives -90°. postRotate is
        // given the difference from the current angle.
        val newAngle: Float = if (progress >= 50) {
            (progress - 50) * 3.6F
        } else {
            0F - (50 - progress) * 3.6F
        }
        val currentAngle: Float = (cropView!!
            .cropImageView
            .currentAngle)

        val difference: Float = (newAngle - currentAngle)

        cropView?.cropImageView?.postRotate(difference)
        if (isWrapImage) {
            wrapImageToBounds()
        }
    }

    fun scaleImage(progress: Int, isWrapImage: Boolean = true) {
        // Captures the baseline on the first call if load completion has not already set it.
        if (startScale == null) {
            startScale = cropView?.cropImageView?.currentScale ?: 1F
        }

        val maxScale: Float = (cropView!!
            .cropImageView
            .maxScale)

        val startScale: Float = startScale ?: 1F
        val intervalScale: Float = (maxScale - startScale) / 100

        // Example: with startScale 1 and maxScale 11, progress 20 targets a scale of 3.
        cropView?.cropImageView?.zoomInImage(startScale + intervalScale * progress)
        if (isWrapImage) {
            wrapImageToBounds()
        }
    }

    /**
     * A new ColorMatrix is the identity, so with no filter the adjustment alone is shown.
     */
    fun setColours(colorFilter: ColorMatrix) {
        adjustmentMatrix = ColorMatrix(colorFilter)

        val resultFilter: ColorMatrix = ColorMatrix()
        if (filterMatrix != null) {
            resultFilter.set(filterMatrix)
        }
        resultFilter.postConcat(adjustmentMatrix)

        cropView?.cropImageView?.colorFilter = ColorMatrixColorFilter(resultFilter)
    }

    fun setFilter(colorFilter: ColorMatrix?) {
        // Passing null clears the filter; without an adjustment the given matrix is shown as it
        // is, or the color filter is removed if it is null.
        if (colorFilter != null) {
            filterMatrix = ColorMatrix(colorFilter)
        } else {
            filterMatrix = null
        }

        var resultFilter: ColorMatrix? = colorFilter
        if (adjustmentMatrix != null) {
            resultFilter = ColorMatrix()
            if (colorFilter != null) {
                resultFilter.set(colorFilter)
            }
            resultFilter.postConcat(adjustmentMatrix)
        }

        cropView?.cropImageView?.colorFilter = resultFilter?.let { ColorMatrixColorFilter(it) }
    }

    /**
     * Replaces the image matrix directly; it pairs with getCurrentMatrix for saving and restoring
     * a transform.
     */
    fun setImageMatrix(matrix: Matrix) {
        cropView?.cropImageView?.imageMatrix = matrix
    }

    /**
     * Keeps whatever targetImageAspectRatio was set earlier.
     */
    fun setImagePath(uri: Uri, _editingCallback: CustomImageViewEditingCallback? = null, completion: CustomImageViewLoadCallback? = null) {
        loadCallback = completion
        currentUri = uri
        editingCallback = _editingCallback
        resetView()
    }

    fun setImagePathWithAspectRatio(
        uri: Uri,
        imageAspectRatio: ImageAspectRatio = ImageAspectRatio.PORTRAIT,
        _editingCallback: CustomImageViewEditingCallback? = null,
        completion: CustomImageViewLoadCallback? = null
    ) {
        targetImageAspectRatio = imageAspectRatio

        loadCallback = completion
        currentUri = uri
        editingCallback = _editingCallback
        resetView()
    }

    /**
     * This overload ignores targetImageAspectRatio and uses width/height instead, so 3 and 4 give
     * 0.75, applied with animation.
     */
    fun setImagePathWithAspectRatio(
        uri: Uri,
        width: Float,
        height: Float,
        _editingCallback: CustomImageViewEditingCallback? = null,
        completion: CustomImageViewLoadCallback? = null,
        touchCallback: CustomImageViewTouchCallback? = null
    ) {
        loadCallback = completion
        currentUri = uri
        editingCallback = _editingCallback
        viewTouchCallback = touchCallback
        resetView()

        // Deferred by 200 ms on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(CustomImageViewRunnable(this, 0), 200)

        updateImageDimensions(width, height, true)
    }

    fun setImageTouchBlocked(isTouchBlocked: Boolean) {
        this.isTouchBlocked = isTouchBlocked
        // When blocked, the touch_layer button is shown above the image.
        findViewById<Button>(R.id.touch_layer)?.visibility = if (isTouchBlocked) {
            VISIBLE
        } else {
            GONE
        }
    }

    fun updateImageDimensions(width: Float, height: Float, animation: Boolean = false) {
        // Wrapping happens only once an image Uri is known.
        cropView?.cropImageView?.setTargetAspectRatio(width / height)
        if (currentUri != null) {
            wrapImageToBounds(animation)
        }
    }

    fun wrapImageToBounds(animation: Boolean = true) {
        cropView?.cropImageView?.setImageToWrapCropBounds(animation)
    }

    // MARK: - Companion object
    companion object {
        // MARK: - Static functions (for accessibility in Runnables)
        fun onImageTouch(
            imageView: CustomImageView,
            touchedTime: Ref.LongRef,
            touchedX: Ref.FloatRef,
            touchedY: Ref.FloatRef,
            view: View,
            event: MotionEvent
        ): Boolean {
            // Limits: a tap lasts under 150 ms and moves under 15 pixels on each axis, and taps
            // closer than 500 ms to the last rejected touch are ignored.
            val timeout: Int = 150
            val threshold: Int = 15
            val taptime: Int = 500

            // A blocked touch is reported as not touched and is not consumed.
            if (imageView.isTouchBlocked) {
                imageView.viewTouchCallback?.isTouched(false)
                return false
            } else {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Records the start of the gesture; returning false leaves the event to
                        // other handlers.
                        touchedTime.element = SystemClock.elapsedRealtime()
                        touchedX.element = event.x
                        touchedY.element = event.y
                        imageView.viewTouchCallback?.isTouched(true)
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        // A short press that barely moved counts as a tap, unless it follows the last one too quickly
                        if (SystemClock.elapsedRealtime() - touchedTime.element < timeout && abs(event.x - touchedX.element) < threshold && abs(event.y - touchedY.element) < threshold) {
                            // lastTouched changes only on rejections, never on accepted taps.
                            // Example: a drag ending at t=1000 followed by a tap ending at t=1300
                            // means the tap is ignored and lastTouched becomes 1300.
                            if (SystemClock.elapsedRealtime() - imageView.lastTouched > taptime) {
                                imageView.viewTouchCallback?.isTouched(false)
                                imageView.imageTouchCallback?.onClick(imageView)
                                return true
                            } else {
                                imageView.lastTouched = SystemClock.elapsedRealtime()
                                imageView.viewTouchCallback?.isTouched(false)
                                return false
                            }
                        } else {
                            // Long or moving touches count as drags and restart the 500 ms window.
                            imageView.lastTouched = SystemClock.elapsedRealtime()
                            imageView.viewTouchCallback?.isTouched(false)
                            return false
                        }
                    }

                    else -> {
                        // Moves and other actions keep reporting touched true.
                        imageView.viewTouchCallback?.isTouched(true)
                        return false
                    }
                }
            }
        }

        @JvmStatic
        fun addImageOnTouchListenerLater(imageView: CustomImageView) {
            imageView.addImageOnTouchListener()
        }

        @JvmStatic
        fun handleLoadComplete(imageView: CustomImageView) {
            // Reports success. startScale is captured only when unset, so later loads keep the
            // first baseline.
            imageView.loadCallback?.onComplete(true)
            if (imageView.startScale == null) {
                imageView.startScale = imageView.cropView?.cropImageView?.currentScale ?: 1F
            }
        }
    }
}
