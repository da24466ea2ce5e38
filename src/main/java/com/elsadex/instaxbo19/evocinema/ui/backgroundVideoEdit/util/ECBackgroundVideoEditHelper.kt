package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundVideoEditBinding
import com.elsadex.instaxbo19.evocinema.data.model.ECPixelCoordinate
import com.elsadex.instaxbo19.evocinema.ui.broadCastReceiver.ApplicationSelectorReceiver
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.evocinema.utility.videodownld.DownloadVideoUtils
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoDownloadListener
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoUtilListener
import com.elsadex.instaxbo19.util.EditState
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ECBackgroundVideoEditHelper {

    /**
     * Checks if the aspect ratio of the device's screen is approximately 9:16.
     *
     * The full screen aspect ratio (width / height) is compared with 9/16
     * using a tolerance of 0.01 to account for minute inaccuracies.
     *
     * @param context The application context used to access system services.
     * @return `true` if the screen's width-to-height ratio is within 0.01 of 9/16, `false` otherwise.
     */
    fun isScreenRatio9by16(context: Context): Boolean {
        val targetRatio = 9f / 16f
        // Example: 1080×1920 gives 0.5625, exactly 9/16. 1080×1900 gives about 0.568 and still
        // passes. 1080×2400 gives 0.45 and fails. A landscape window has a ratio above 1 and
        // always fails.
        return abs(getFullScreenAspectRatio(context) - targetRatio) < 0.01f
    }

    /**
     * Gets the aspect ratio (width/height) of the full screen.
     */
    private fun getFullScreenAspectRatio(context: Context): Float {
        val windowWidth: Int
        val windowHeight: Int

        // 1. Check API Level for API 30 (Android 11, R)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // API 30+ Solution: Use WindowManager.getCurrentWindowMetrics()
            val windowManager = context.getSystemService(WindowManager::class.java)

            // getCurrentWindowMetrics() returns a WindowMetrics object which includes the window bounds.
            val bounds = windowManager.currentWindowMetrics.bounds

            // The bounds include the area under the system bars, so the ratio is of the whole
            // window, not just the content area.
            windowWidth = bounds.width()
            windowHeight = bounds.height()

        } else {

            // Deprecated Solution for API < 30
            @Suppress("DEPRECATION")
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()

            // getRealSize() includes the area hidden by the notch/status bar.
            @Suppress("DEPRECATION")
            display.getRealSize(size)

            windowWidth = size.x
            windowHeight = size.y
        }

        // Calculate the aspect ratio (width / height).
        // Use floating point division for an accurate result.
        return windowWidth.toFloat() / windowHeight.toFloat()
    }

    fun setTopbarPadding(
        activity: Activity,
        binding: ActivityEcBackgroundVideoEditBinding
    ) {
        // The IntRef carries the measured height from this posted block to the margin block posted
        // below. The margin block reads whatever value is stored when it runs, so if it ran first
        // the margin would be 0.
        val statusBarHeight = Ref.IntRef()

        // Use activity window decor view to ensure stable measurement post-layout
        activity.window.decorView.post { computeTopMargin(activity, statusBarHeight) }

        // Apply the measured status bar height as an explicit top margin once the view is ready
        binding.topPaddingView.post { setTopMargin(binding, statusBarHeight) }
    }

    internal fun computeTopMargin(activity: Activity, statusBarHeight: Ref.IntRef) {
        // Measure the height of the status bar
        val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        statusBarHeight.element = rootWindowInsets
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
            ?.top ?: 0
    }

    internal fun setTopMargin(binding: ActivityEcBackgroundVideoEditBinding, statusBarHeight: Ref.IntRef) {
        // 1. Get the current MarginLayoutParams from the view
        val params = binding.topPaddingView.layoutParams as ViewGroup.MarginLayoutParams

        // 2. Set the top margin to the measured status bar height
        // Parameters: left, top, right, bottom
        params.setMargins(0, statusBarHeight.element, 0, 0)

        // 3. Apply the changes back to the view
        binding.topPaddingView.layoutParams = params
    }

    /**
     * Sets a transparent status bar, ensuring the content draws edge-to-edge,
     * and configures the appearance of the status bar icons based on content brightness.
     *
     * @param whetherBlackText Set to true if the content under the status bar is bright
     * (light background), requiring dark status icons. Set to false if the content is dim
     * (dark background), requiring light status icons.
     *
     */
    fun setStatusBarTransparency(activity: Activity, whetherBlackText: Boolean) {
        val window = activity.window

        // 1. Set the status bar color to transparent.
        window.statusBarColor = Color.TRANSPARENT

        // 2. Call setDecorFitsSystemWindows(false) to draw content behind system bars (edge-to-edge).
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 3. Control the appearance (icon color) using WindowInsetsControllerCompat.
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)

        // true selects dark icons for light content. Because the decor no longer fits system
        // windows, content draws under both bars, and the views must add that space back from
        // insets, as setTopbarPadding and setBottomBarPadding do.
        windowInsetsController.isAppearanceLightStatusBars = whetherBlackText
    }

    fun setContrastingImage(
        originalBitmap: Bitmap? = null,
        colorID: Int? = null,
        parentView: View,
        childView: View,
        renderDarkImage: () -> Unit,
        renderWhiteImage: () -> Unit
    ) {
        // A non-null colorID takes priority over originalBitmap. When both are null, neither
        // callback runs.
        if (colorID != null) {
            // isBrightColor returns false for colors with perceived brightness of 200 or more. So
            // light colors get renderDarkImage and darker ones get renderWhiteImage.
            if (!isBrightColor(colorID)) {
                renderDarkImage.invoke()
            } else {
                renderWhiteImage.invoke()
            }
            return
        }

        if (originalBitmap != null) {
            // 1. Ensure bitmap dimensions match the parent view dimensions
            val resizedParentBitmap =
                Bitmap.createScaledBitmap(originalBitmap, parentView.width, parentView.height, true)

            // 2. Get child's absolute location (top-left corner) relative to the window
            val childLocationInWindow = IntArray(2)
            // These window coordinates are used as offsets into a bitmap scaled to the parent's
            // size. They only line up when the parent sits at the window origin. The child's
            // rectangle must also fit inside parentView.width × parentView.height, or createBitmap
            // throws.
            childView.getLocationInWindow(childLocationInWindow)

            // 3. Create cropped bitmap using window coordinates and child's dimensions
            val newBitmap = Bitmap.createBitmap(
                resizedParentBitmap,
                childLocationInWindow[0],
                childLocationInWindow[1],
                childView.width,
                childView.height,
                null,
                false
            )

            // 4. Check brightness of the top-left pixel and render accordingly
            childView.post {
                // Only pixel (0, 0) of the crop decides. A pixel below brightness 200 picks
                // renderWhiteImage; anything else picks renderDarkImage.
                if (!isDarkImage(newBitmap)) {
                    renderDarkImage.invoke()
                } else {
                    renderWhiteImage.invoke()
                }
            }

        }

    }

    fun setBottomBarPadding(activityView: View){
        activityView.rootView.setOnApplyWindowInsetsListener { _, insets ->
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
            val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottom = navigationBarInsets.bottom // Bottom inset of the system bars

            val params = activityView.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                // The margin is assigned, not added to, so it always equals the latest bottom
                // inset no matter how many times insets are dispatched.
                params.bottomMargin = bottom
                activityView.layoutParams = params // Apply the layout change
            }

            // Return the original insets
            insets
        }

        // Ensure insets are applied initially (or if the view is already attached)
        if (activityView.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(activityView)
        } else {
            // If not attached, wait for it to be attached to run initialization
            activityView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself first, so the insets request is made only on the
                    // first attach.
                    activityView.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }


    /**
     * Resizes the input [originalBitmap] to the target video dimensions: 1080x1920 pixels.
     * This ensures the image is ready for full-frame video processing.
     *
     * @param originalBitmap The bitmap to resize.
     * @return A new bitmap resized to the standard video resolution.
     */
    internal fun resizeBitmap(originalBitmap: Bitmap): Bitmap {
        // Target ratio is 9:16 (width 1080, height 1920)
        val targetWidth = 1080
        val targetHeight = 1920

        // The boolean 'true' parameter enables bilinear filtering for smoother scaling.
        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)
    }

    /**
     * Crops the centered area of [bitmap] that matches the size of [targetView] inside [parentView].
     *
     * @return The cropped bitmap, or null if the bitmap has no config.
     */
    internal fun trimBitmap(bitmap: Bitmap, targetView: View, parentView: View): Bitmap? {
        // Example: parent 1080×1920 and target 1080×1350 give paddings of 0 and 285, so the source
        // rect is (0, 285, bitmap.width, bitmap.height − 285). The paddings come from view sizes
        // but are applied to the bitmap. The source therefore matches the target size only when
        // the bitmap is parent-sized; otherwise drawBitmap scales it into the target. An odd size
        // difference loses one pixel to integer division.
        val horizontalPadding = (parentView.width - targetView.width) / 2
        val verticalPadding = (parentView.height - targetView.height) / 2
        val sourceRect = Rect(
            horizontalPadding,
            verticalPadding,
            bitmap.width - horizontalPadding,
            bitmap.height - verticalPadding
        )
        // Without a config there is nothing to create the copy with, so no crop is made.
        if (bitmap.config == null) {
            return null
        }
        val trimmedBitmap = Bitmap.createBitmap(targetView.width, targetView.height, bitmap.config!!)
        Canvas(trimmedBitmap).drawBitmap(
            bitmap,
            sourceRect,
            Rect(0, 0, targetView.width, targetView.height),
            null
        )
        return trimmedBitmap
    }

    internal fun fetchVideoFileUriPath(context: Context,galleryItem:ECGalleryItem): List<Uri> {
        val fileUriList:MutableList<Uri> = mutableListOf()
        // A null videoInfo yields an empty list. A null uid or fileName throws. Videos whose URI
        // lookup returns null are skipped, and the rest keep their order.
        galleryItem.videoInfo?.forEach { video->
            val videoFilePath = ECGalleryFileUtil.getTransferredGalleryVideo(context,galleryItem.uid!!,video.fileName!!, ECGalleryFileUtil.FileRetrievingMode.URI_PATH) as Uri?
            videoFilePath?.let{
                fileUriList.add(videoFilePath)
            }
        }
        return fileUriList
    }


    /**
     * Computes the perceived brightness of a color.
     * Returns true if the perceived brightness is below 200.
     *
     * @param color The Android Color integer value.
     * @return True if the brightness is below 200, false otherwise.
     */
    private fun isBrightColor(color: Int): Boolean {
        // 1. Exclude the transparent color resource
        if (android.R.color.transparent == color) {
            return false
        }

        val rgb = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))

        val red = rgb[0]
        val green = rgb[1]
        val blue = rgb[2]

        // Calculate brightness using the simplified formula
        val brightness: Int = Math.sqrt(
            red * red * .241 +
                    green * green * .691 + blue * blue * .068
        ).toInt()

        // Worked values: white (255, 255, 255) gives sqrt(65025 × 1.0) = 255, so false. Pure red
        // gives sqrt(65025 × 0.241) ≈ 125, so true. Pure green gives ≈ 211, so false. Black gives
        // 0, so true. The weights sum to 1.0, which keeps the result within 0..255.
        return brightness < 200
    }

    /**
     * Checks the top-left pixel of the given bitmap with [isBrightColor].
     *
     * @param bitmap The input bitmap to check.
     * @return The result of [isBrightColor] for the pixel at (0, 0), or false for an empty bitmap.
     */
    private fun isDarkImage(bitmap: Bitmap): Boolean {
        val width = bitmap.width
        val height = bitmap.height

        // Check for minimum requirements: must have at least one column and one row
        if (width <= 0 || height <= 0) {
            return false
        }

        for (col in 0 until width) {
            val pixel: Int = bitmap.getPixel(col, 0)
            return (isBrightColor(pixel))

        }
        return false
    }


    /**
     * Shares a captured video by FileProvider for security and stability, utilizing
     * ActivityResultContracts for modern result handling.
     *
     * @param context The application context.
     * @param videoUri The Uri whose path points to the captured video file.
     * @param customDialog The dialog showing the progress.
     * @param videoEditActivityResultLaunch The launcher registered in the Activity's lifecycle.
     */
    internal fun shareVideo(
        context: Context,
        videoUri: Uri,
        customDialog: ECCustomProgressDialog,
        videoEditActivityResultLaunch: ActivityResultLauncher<Intent>
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            ProgressDialogTask(customDialog).run()
        }
        // A Uri without a path leaves videoFile null, and nothing is shared. The progress task
        // launched above still runs in that case.
        val videoFile = videoUri.path?.let { File(it) }

        // --- File and UTI Handling ---
        if (videoFile != null) {
            val fileUri: Uri = FileProvider.getUriForFile(
                context,
                // **IMPORTANT**: Ensure this string matches the authority in your AndroidManifest.xml
                "com.elsadex.instaxBo19.fileprovider",
                videoFile
            )

            val shareIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                // Set the MIME type to a general video type
                type = "video/*"
                putExtra(Intent.EXTRA_STREAM, fileUri)
                // This flag lets the app picked in the chooser read the FileProvider content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Callback to track which app was chosen
            val sharingInfo = PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, ApplicationSelectorReceiver::class.java),
                PendingIntent.FLAG_MUTABLE
            )

            videoEditActivityResultLaunch.launch(
                Intent.createChooser(
                    shareIntent,
                    null,
                    sharingInfo.intentSender
                )
            )

        }
    }


    fun changeConstraintsAnchoring(
        parentConstraintLayout: ConstraintLayout,
        targetView: View,
        anchorTopId: Int?,
        anchorBottomId: Int?,
        stickToTopOfAnchor: Boolean = true,
        stickToBottomOfAnchor: Boolean = true
    ) {
        // 1. Get the current ConstraintSet and clone it for modification
        val constraintSet = ConstraintSet()
        constraintSet.clone(parentConstraintLayout)

        val targetViewId = targetView.id

        // --- TOP ANCHORING LOGIC ---
        if (anchorTopId != null) {
            // Target View should position its top based on the Top Anchor View
            constraintSet.clear(targetViewId, ConstraintSet.TOP) // Clear existing top constraint

            if (stickToTopOfAnchor) {
                // Stick to the TOP of the anchor view (e.g., targetView.top = anchorView.top)
                constraintSet.connect(
                    targetViewId, ConstraintSet.TOP,
                    anchorTopId, ConstraintSet.TOP
                )
            } else {
                // Stick to the BOTTOM of the anchor view (targetView.top = anchorView.bottom)
                constraintSet.connect(
                    targetViewId, ConstraintSet.TOP,
                    anchorTopId, ConstraintSet.BOTTOM
                )
            }
        }

        // --- BOTTOM ANCHORING LOGIC ---
        if(anchorBottomId != null) {
            // Target View should position its bottom based on the Bottom Anchor View
            constraintSet.clear(targetViewId, ConstraintSet.BOTTOM) // Clear existing bottom constraint

            if (stickToBottomOfAnchor) {
                // Stick to the BOTTOM of the other view
                // (e.g., targetView.bottom follows anchorView.bottom)
                constraintSet.connect(
                    targetViewId, ConstraintSet.BOTTOM,
                    anchorBottomId, ConstraintSet.BOTTOM
                )
            } else {
                // Stick to the TOP of the other view
                // (e.g., targetView.bottom follows anchorView.top)
                constraintSet.connect(
                    targetViewId, ConstraintSet.BOTTOM,
                    anchorBottomId, ConstraintSet.TOP
                )
            }
        }

        // 2. Apply a transition animation for smooth change
        TransitionManager.beginDelayedTransition(parentConstraintLayout)

        // 3. Apply the new constraints to the layout
        constraintSet.applyTo(parentConstraintLayout)
    }

    fun generateVideo(context: Context,
                      ecGalleryItem: ECGalleryItem,
                      binding:ActivityEcBackgroundVideoEditBinding,
                      videoEditActivityResultLaunch: ActivityResultLauncher<Intent>
    ){
        // Posting waits until imageDisplaySection has been laid out. With a width or height of 0,
        // createBitmap in drawPartialBitmap throws.
        binding.imageDisplaySection.post {
            CoroutineScope(Dispatchers.Main).launch {
                // Get the width and height of the view
                val viewWidth = binding.imageDisplaySection.width
                val viewHeight = binding.imageDisplaySection.height

                // Capture the view, fit it, and crop to the visible part
                val bitmap: Bitmap = drawPartialBitmap(binding.imageDisplaySection,binding.imagePreviewCl.height)
                // drawPartialBitmap returns min(preview height, view height) rows, so padding is 0
                // when the preview fits in the view. The crop below requires that the preview
                // height not exceed the view height.
                val padding = (bitmap.height - binding.imagePreviewCl.height)/2
                val bitmapImage = Bitmap.createBitmap(bitmap, 0, padding, viewWidth, binding.imagePreviewCl.height)
                // This is the top offset that centers llBuffaloContainer vertically. For example,
                // a view 1920 tall and a container 600 tall give 660.
                val buffaloYpos = (viewHeight - binding.llBuffaloContainer.height)/2

                // Only the first video's size is used. An empty or null videoInfo, or a null width
                // or height, throws.
                val scaleDimensions = calculateScaleDimensions(context,ecGalleryItem.videoInfo?.get(0)!!.width!!, ecGalleryItem.videoInfo?.get(0)!!.height!!)
                val startCoordinates = Pair(
                    binding.svVideo.x.toInt(),
                    buffaloYpos
                )

                createVideo(context,
                    ecGalleryItem,
                    bitmapImage,
                    scaleDimensions,
                    startCoordinates,
                    videoEditActivityResultLaunch
                )
            }  }
    }

    /**
     * Calculates the pixel coordinate for video placement based on its center
     * relative to the image's dimensions.
     *
     * @param imageWidth The total pixel width of the reference image (e.g., 1080).
     * @param imageHeight The total pixel height of the reference image (e.g., 1920).
     * @param percentX The video's horizontal center position, as a percentage (0.0 to 100.0).
     * @param percentY The video's vertical center position, as a percentage (0.0 to 100.0).
     * @return An [ECPixelCoordinate] representing the final (x, y) pixel coordinates.
     */
    internal fun calculateVideoPlacementCoordinates(
        imageWidth: Int,
        imageHeight: Int,
        percentX: Double,
        percentY: Double
    ): ECPixelCoordinate {

        // Validate input percentages
        require(percentX in 0.0..100.0) { "percentX must be between 0.0 and 100.0" }
        require(percentY in 0.0..100.0) { "percentY must be between 0.0 and 100.0" }

        // The percentages already represent the video's center coordinates relative to the image size.
        // We calculate the pixel equivalent directly.

        // $X_{pixels} = \frac{\text{Percentage}_{X}}{100} \times \text{Image Width}$
        val videoCenterX = (percentX / 100.0 * imageWidth).toInt()

        // $Y_{pixels} = \frac{\text{Percentage}_{Y}}{100} \times \text{Image Height}$
        val videoCenterY = (percentY / 100.0 * imageHeight).toInt()

        return ECPixelCoordinate(videoCenterX,videoCenterY)
    }

    /**
     * Size of the video when it is laid over the captured frame: the video keeps its aspect
     * ratio and takes the full width of the screen. For a 1920x1080 video on a 1080 px wide
     * screen this gives 1080x607.
     */
    internal fun calculateScaleDimensions(context: Context, videoWidth: Int, videoHeight: Int): Pair<Int, Int> {
        val targetWidth = context.resources.displayMetrics.widthPixels
        return Pair(targetWidth, (targetWidth.toLong() * videoHeight / videoWidth).toInt())
    }

    /**
     * Converts a percentage (0.0 to 100.0) of [totalDimension] into pixels.
     */
    internal fun getPixelFromPercentage(totalDimension: Int, percentage: Double): Int {
        require(percentage in 0.0..100.0) { "Percentage must be between 0.0 and 100.0" }
        // The result is truncated: 33.3% of 1080 is 359.64, which becomes 359. Values outside
        // 0..100 throw IllegalArgumentException.
        return (percentage / 100.0 * totalDimension).toInt()
    }

    fun drawPartialBitmap(view: View, heightPx: Int): Bitmap {
        val width = view.width
        // Ensure heightPx does not exceed the view's actual total height
        val height = heightPx.coerceAtMost(view.height)

        // 1. Create a mutable bitmap with the desired final dimensions
        val partialBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // 2. Create a Canvas to draw onto the new bitmap
        val canvas = Canvas(partialBitmap)

        // 3. Draw the view's content onto the canvas
        view.draw(canvas)

        // 4. Create a cropped bitmap of the drawn content
        return Bitmap.createBitmap(partialBitmap, 0, 0, width, height)
    }

    internal fun showCustomLoadingDialog(context: Context): ECCustomProgressDialog {
        // This only constructs the dialog, with an empty message. Nothing here shows it.
        val customProgress = ECCustomProgressDialog(context, ProgressDialogType.LOADING, "")
        return customProgress
    }

    /**
     * Retrieves the height of the device's Navigation Bar using the modern WindowInsetsCompat API.
     * This handles gesture navigation and 3-button navigation modes.
     *
     * @param view Any view attached to the window, required to fetch the current root window insets.
     * @return The height of the navigation bar in pixels. Returns 0 if the view is not attached to a window.
     */
    fun getNavigationBarHeight(view: View): Int {
        // 1. Get the latest set of window insets from the root decor view.
        val windowInsetsCompat = ViewCompat.getRootWindowInsets(view)

        // 2. Extract the navigation bar insets (includes both standard navigation bar and gesture area).
        val navigationInsets = windowInsetsCompat?.getInsets(WindowInsetsCompat.Type.navigationBars())

        // 3. Return the height (bottom inset) or 0 if insets are unavailable.
        return navigationInsets?.bottom ?: 0
    }

    internal fun createVideo(
        context: Context,
        galleryItem:ECGalleryItem,
        bitmap: Bitmap,
        scaleDimensions: Pair<Int, Int>,
        startCoordinates: Pair<Int, Int>,
        videoEditActivityResultLaunch: ActivityResultLauncher<Intent>
    ) {

        // The holder starts with no dialog. The launched work receives the holder itself rather
        // than a dialog.
        val customProgressDialog = Ref.ObjectRef<ECCustomProgressDialog>()


        CoroutineScope(Dispatchers.IO).launch {
            MergeVideosCoroutine(context,galleryItem,customProgressDialog,bitmap,scaleDimensions,startCoordinates,videoEditActivityResultLaunch)
        }

    }

    fun configureTopBarUI(context:Context,binding: ActivityEcBackgroundVideoEditBinding, editState: EditState) {
        when (editState) {
            EditState.NEUTRAL -> {
                binding.layoutTopBar.tvTopBarEnd.gone()
                binding.layoutTopBar.ivTopBarEnd.show()
            }

            EditState.BG_EDITING -> {
                binding.layoutTopBar.tvTopBarEnd.show()
                binding.layoutTopBar.ivTopBarEnd.show()
                binding.layoutTopBar.tvTopBarEnd.text = context.getString(R.string.text_done)
            }

            EditState.BG_EDIT_DONE -> {
                binding.layoutTopBar.tvTopBarEnd.show()
                binding.layoutTopBar.ivTopBarEnd.gone()
                binding.layoutTopBar.tvTopBarEnd.text = context.getString(R.string.edit)
            }

            else -> {}
        }
    }

    internal fun addListeners(
        downloadVideoUtils:DownloadVideoUtils,
        onMergeComplete: (uri: Uri, mediaDate: Date?) -> Unit,
        onVideoAddedToImageFun: (uri: Uri) -> Unit,
        onError: (message: String) -> Unit
    ) {
        val listener: VideoDownloadListener? = null
        downloadVideoUtils.setListener(object : VideoUtilListener{
            override fun onFrameAddStarted() {
                Log.d("TAG", "onFrameAddStarted: ")
            }

            override fun onFrameAddedCompleted(videoUri: Uri) {
                Log.d("TAG", "onFrameAddedCompleted: ")
            }

            // Errors from the frame-add, merge and save stages all go to the same onError
            // callback.
            override fun onFrameAddError(error: String) {
                Log.d("TAG", "onFrameAddError: ")
                onError.invoke(error)
                listener?.onError(error)
            }

            override fun onMergeStarted() {
                Log.d("TAG", "onMergeStarted: ")
                listener?.onStarted()
            }

            override fun onMergeCompleted(mergedUri: Uri, shootingDate: Date?) {
                Log.d("TAG", "onMergeCompleted: $mergedUri")
                onMergeComplete.invoke(mergedUri,shootingDate)
            }

            override fun onMergeError(error: String) {
                Log.d("TAG", "onMergeError: ")
                onError.invoke(error)
                listener?.onError(error)
            }

            override fun onSaveToGalleryStarted() {
                Log.d("TAG", "onSaveToGalleryStarted: ")
            }

            override fun onSaveToGalleryCompleted(videoUri: Uri?) {
                Log.d("TAG", "onSaveToGalleryCompleted: $videoUri")
                videoUri?.let { listener?.onCompleted(it) }
            }

            override fun onSaveToGalleryError(error: String) {
                Log.d("TAG", "onSaveToGalleryError: ")
                onError.invoke(error)
                listener?.onError(error)
            }
            // A null URI is dropped without calling onVideoAddedToImageFun.
            override fun onVideoAddedToImage(videoUri: Uri?) {
                videoUri?.let { onVideoAddedToImageFun.invoke(it) }
            }

        })
    }


}
