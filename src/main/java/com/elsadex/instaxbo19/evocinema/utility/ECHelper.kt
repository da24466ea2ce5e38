/*
 * Gathers stateless helpers used across the app's screens: video frame capture, Bluetooth transfer
 * progress, resource lookup, dialogs, bitmaps, sizing and device-info snapshots. Frame capture
 * starts at handleFrameExtraction, which pauses the player and shows a loading dialog. One of two
 * capture routines then saves the frame and opens the preview screen, or retries at earlier
 * positions, and dismisses that dialog on every path it ends. Several helpers read shared
 * connection state from ECBluetoothServiceClass.Camera, so their results are only filled in once
 * that state has been populated. A small View subclass at the end draws a border around another
 * view.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.annotation.ColorRes
import androidx.annotation.OptIn
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoFramePreviewActivity
import com.elsadex.instaxbo19.evocinema.utility.player.PlayerViewBitmapGeneration
import com.elsadex.instaxbo19.evocinema.utility.player.PlayerViewBitmapGenerationResponse
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.wifi.models.FirmwareUpdateInstaxInfo
import com.elsadex.wifi.models.InstaxWIFIClientInfo
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Field
import kotlin.math.sqrt

object ECHelper {

    /**
     * Shows the dialog before returning it, so callers receive an already visible dialog that they
     * must dismiss themselves.
     */
    private fun showCustomLoadingDialog(context: Context) =
        ECCustomProgressDialog(context, ProgressDialogType.LOADING, "").also { it.show() }

    @OptIn(UnstableApi::class)
    private fun extractFrameFromSurfaceView(
        progressDialog: ECCustomProgressDialog,
        currentPosition: Long,
        duration: Long,
        player: ExoPlayer,
        playerView: PlayerView,
        context: Context
    ) {
        // Positions past the end are clamped to the duration, so the seek never goes past the last
        // frame.
        val updatedCurrentPosition = if (currentPosition > duration) duration else currentPosition
        try {
            player.seekTo(updatedCurrentPosition)
            // Failures reported through onFailure only close the dialog. Only exceptions thrown
            // synchronously from this block reach the retry below.
            with(PlayerViewBitmapGeneration) { playerView.playerViewBitmapGenerate(
                object : PlayerViewBitmapGenerationResponse {
                    override fun onFailure() {
                        progressDialog.dismiss()
                    }

                    override fun onSuccess(savedImageUri: Uri) {
                        progressDialog.dismiss()
                        gotoVideoFramePreviewActivity(savedImageUri, context)
                    }

                }, context
            ) }
        } catch (e: Exception) {
            // Any exception retries with the position moved 20 ms earlier, down to the start.
            if (currentPosition > 0) {
                // Starting from 45 ms, attempts run at 45, 25, 5 and -15. The last one runs
                // because 5 is still above 0, and any failure after that ends the chain.
                extractFrameFromSurfaceView(
                    progressDialog,
                    currentPosition - 20,
                    duration,
                    player,
                    playerView,
                    context
                )
            } else {
                progressDialog.dismiss()
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun extractFrame(
        progressDialog: ECCustomProgressDialog,
        currentPosition: Long,
        duration: Long,
        player: ExoPlayer,
        playerView: PlayerView,
        context: Context
    ) {
        try {
            val updatedCurrentPosition =
                if (currentPosition > duration) duration else currentPosition

            // The frame is grabbed from the TextureView before the seek, so the saved image is
            // whatever the view shows at this moment. It is null when the player renders into a
            // SurfaceView or another view.
            val currentBitmap = (playerView.videoSurfaceView as? TextureView)?.getBitmap()

            player.seekTo(updatedCurrentPosition)

            if (currentBitmap != null) {
                // Every capture writes the same file name in the temp directory, so a new capture
                // replaces the previous image.
                val destination: File = FileSaveUtil.tempDirectory(context)
                val filePath = "video_image.jpg"
                val uriString = FileSaveUtil.saveImageToStorage(currentBitmap, destination, filePath)
                progressDialog.dismiss()
                gotoVideoFramePreviewActivity(uriString, context)
            } else {
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
            // Any exception retries the whole capture with the position moved 20 ms earlier, down
            // to the start.
            if (currentPosition > 0) {
                extractFrame(progressDialog, currentPosition - 20, duration, player, playerView, context)
            } else {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * The preview screen receives the URI as a string, not as a Uri object.
     */
    private fun gotoVideoFramePreviewActivity(videoFrameUri: Uri, context: Context) {
        ECVideoFramePreviewActivity.start(
            context = context, videoFrameUri = videoFrameUri.toString()
        )
    }

    fun handleFrameExtraction(
        tvPlayPause: ImageView,
        player: ExoPlayer,
        context: Context,
        playerView: PlayerView,
        isSurfaceView: Boolean = false
    ) {
        // The dialog is created first so that every branch below can dismiss it.
        val progressDialog = showCustomLoadingDialog(context)
        tvPlayPause.setImageResource(R.drawable.ic_play_button)
        // Pausing keeps the position stable while the frame is read.
        player.playWhenReady = false
        // run() executes the block immediately on the calling thread. Nothing is posted or moved
        // to another thread.
        Runnable {
            if (isSurfaceView) {
                extractFrameFromSurfaceView(
                    progressDialog,
                    player.currentPosition,
                    player.duration,
                    player,
                    playerView,
                    context
                )
            } else {
                extractFrame(
                    progressDialog,
                    player.currentPosition,
                    player.duration,
                    player,
                    playerView,
                    context
                )
            }
        }.run()
    }

    /**
     * Estimates the remaining transfer time by extrapolating the average rate seen so far. It then
     * reports the progress value unchanged together with that estimate through the callback.
     */
    fun calculateTimeBasedOnProgress(
        size: Int,
        progress: Int,
        autoImageTransferCallback: ECBluetoothServiceClass.AutoImageTransferCallBack?,
    ) {
        Log.d("calculate", "calculateTimeBasedOnProgress: size${size}")
        // Empty or negative chunks are ignored, so they neither change the running total nor
        // produce a callback.
        if (size <= 0) return
        // Add this chunk to the total received size
        ECBluetoothServiceClass.Camera.autoTransferInfo?.totalReceivedSize =
            ECBluetoothServiceClass.Camera.autoTransferInfo?.let { size + it.totalReceivedSize } ?: size

        // A missing cameraInfo makes the total 0, which turns remainingBytes, and so the estimate,
        // negative.
        val totalSize: Int = ECBluetoothServiceClass.Camera.cameraInfo?.totalTransferDataSize ?: 0
        Log.d("calculate", "calculateTimeBasedOnProgress: totalSize${totalSize}")
        val receivedSize: Int = ECBluetoothServiceClass.Camera.autoTransferInfo?.totalReceivedSize ?: 0
        Log.d("calculate", "calculateTimeBasedOnProgress: receivedSize${receivedSize}")

        val remainingBytes = totalSize - receivedSize
        Log.d("calculate", "calculateTimeBasedOnProgress: remainingBytes${remainingBytes}")
        val startTime: Long = ECBluetoothServiceClass.Camera.autoTransferInfo?.startTime ?: 0
        Log.d("calculate", "calculateTimeBasedOnProgress: startTime${startTime}")
        val currentTime = System.currentTimeMillis()
        Log.d("calculate", "calculateTimeBasedOnProgress: currentTime${currentTime}")
        // Milliseconds taken so far; at the rate so far, 150000 bytes left after 50000 bytes in
        // 1000 ms take 3000 ms. (A rate in whole bytes per millisecond is 0 below 1 KB/s.)
        val currentTakenTIme = currentTime - startTime
        Log.d("calculate", "calculateTimeBasedOnProgress: currentTakenTIme${currentTakenTIme}")
        // Multiplying before dividing keeps precision in whole numbers. With 150000 bytes left
        // after 50000 bytes in 1000 ms, this gives 150000 * 1000 / 50000 = 3000.
        val remainingTime = remainingBytes * currentTakenTIme / receivedSize
        Log.d("calculate", "calculateTimeBasedOnProgress: remainingTime${remainingTime}")
        autoImageTransferCallback?.onProgress(
            progress.toInt(), remainingTime.toLong()
        )
    }

    /**
     * Looks the name up among the generated drawable ids by reflection, so the name must match a
     * drawable file name exactly.
     */
    fun getDrawableIdFromName(context: Context, drawableName: String): Int {
        return getResId(drawableName, R.drawable::class.java)
    }

    /**
     * Reads the static int field named resName on class c. It returns -1 when the field is
     * missing, inaccessible or unreadable, so callers should test for -1 before using the id.
     */
    fun getResId(resName: String, c: Class<*>): Int {
        return try {
            val idField: Field = c.getDeclaredField(resName)
            idField.getInt(null)
        } catch (e: NoSuchFieldException) {
            System.err.println("Resource not found: $resName in ${c.name}")
            e.printStackTrace()
            -1
        } catch (e: IllegalAccessException) {
            System.err.println("Access denied for resource: $resName in ${c.name}")
            e.printStackTrace()
            -1
        } catch (e: Exception) {
            System.err.println("Error getting resource ID: $resName in ${c.name}")
            e.printStackTrace()
            -1
        }
    }

    fun showInvalidImage(context: Context, onPositiveCallback: (() -> Unit)? = null) {
        // Shows a single OK button. The positive action calls onPositiveCallback when one is
        // given, and the other action does nothing.
        ECDialogUtil().showCustomDialog(
            context,
            null,
            context.getString(R.string.invalid_image),
            context.getString(R.string.ok),
            null, { onPositiveCallback?.invoke() }, { }).show()
    }

    fun showInvalidVideoDialog(context: Context, onPositiveCallback: (() -> Unit)? = null) {
        ECDialogUtil().showCustomDialog(
            context,
            null,
            context.getString(R.string.invalid_video),
            context.getString(R.string.ok),
            null, { onPositiveCallback?.invoke() }, {}
        ).show()
    }

    /**
     * Reads fwRevision as hexadecimal and returns it in decimal, so "1a" becomes "1A" and then
     * "26". It returns null when no camera info is present or the text is not valid hex.
     */
    fun getReadableFirmwareVersion(): String? {
        return try {
            ((ECBluetoothServiceClass.Camera.instaxInfo?.fwRevision)?.uppercase())?.toLong(16)
                ?.toString()
        } catch (e: Exception) {
            null
        }
    }

    fun getUriFromBitmap(context: Context, bitmap: Bitmap): Uri {
        // Save the bitmap to the cache directory as a temporary file
        val file = File(context.cacheDir, "mlkit_image_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }
        // The authority string must match a FileProvider declared in the manifest that covers the
        // cache directory, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context, "com.elsadex.instaxBo19.fileprovider", file
        )
    }

    /**
     * Converts milliseconds to whole seconds, rounding halves up. 2499 gives 2.499 and then "2s".
     * 2500 gives 2.5 + 1 = 3.5, which truncates to "3s".
     */
    fun modifyVideoDuration(videoDuration: Double): String {
        var updatedDuration = (videoDuration / 1000).toDouble()
        if ((videoDuration % 1000) >= 500) {
            updatedDuration += 1
        }
        return "${updatedDuration.toInt()}s"
    }

    fun setRadioButtonStyle(
        context: Context,
        radioButtons: List<RadioButton>,
        @ColorRes checkedColorRes: Int = R.color.pink,
        @ColorRes uncheckedColorRes: Int = R.color.gray
    ) {
        // A ColorStateList uses the first state set that matches, so the checked entry is listed
        // before the unchecked one.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ), intArrayOf(
                ContextCompat.getColor(context, checkedColorRes),
                ContextCompat.getColor(context, uncheckedColorRes)
            )
        )
        radioButtons.forEach { radioButton ->
            radioButton.buttonTintList = colorStateList
        }
    }

    /**
     * Always returns the enable request intent, which the caller must launch itself. The
     * permission prompt appears only on API 31 and above, when the adapter is off and
     * BLUETOOTH_CONNECT is not granted. In that case context must be an Activity, or the cast
     * throws. The permission result arrives asynchronously under requestCode.
     */
    fun enableBluetooth(context: Context, requestCode: Int): Intent {
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Request the Bluetooth connect permission if it is missing
        if (!bluetoothAdapter.isEnabled && ContextCompat.checkSelfPermission(
                context, Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        ) {
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                requestCode
            )
        }
        return enableBtIntent
    }

    fun Context.isTablet(): Boolean {
        // Both the large and the extra-large screen size classes count as a tablet.
        return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Each known counter is compared with a threshold of 30. Any other action type is never
     * treated as over the limit.
     */
    fun reviewLimitReachedForEvoCinema(actionType: String): Boolean {
        return when (actionType) {
            "ec_remote_shoot_print_count" -> InstaxPreferences.shared.ecRemoteShootPrintCount >= 30
            "ec_transferred_image_count" -> InstaxPreferences.shared.ecTransferredImageCount >= 30
            "ec_direct_print_count" -> InstaxPreferences.shared.ecDirectPrintCount >= 30
            else -> false
        }
    }

    fun dpToPxFloat(dp: Float): Float {
        // Uses the system display metrics, not the app's own context. At a density of 2.0, 8 dp
        // becomes 16 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
        )
    }

    fun showCustomDialogForAppUpdate(
        forceUpdateRequired: Boolean, context: Context, okClick: () -> Unit
    ) {
        // When an update is forced, the negative button is omitted. The dialog is also made
        // non-cancelable below, so the only way out is the update action.
        val dialog = ECDialogUtil().showCustomDialog(context,
            context.getString(R.string.app_update_available),
            context.getString(R.string.check_app_update_message)
                .replace("&{App Name}", context.getString(R.string.app_name)),
            context.getString(R.string.update),
            if (forceUpdateRequired) null else context.getString(R.string.no),
            { okClick.invoke() },
            { })

        dialog.setCancelable(!forceUpdateRequired)
        dialog.show()
    }

    fun rotateBitmap(bitmap: Bitmap, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        // Returns a new bitmap and leaves the source unchanged. Its bounds fit the rotated image,
        // so 90 degrees swaps width and height. Filtering smooths angles that are not multiples of
        // 90.
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )

    }

    /**
     * Maps a progress value from 0 to 100 linearly onto the TextEditor dimension range. Progress
     * 50 yields MIN_DIMENSION plus half the range. The padding added is twice paddingXXSmall,
     * truncated to an Int.
     */
    fun getWidth(progress: Int, context: Context): Float {
        val padding = (2 * context.resources.getDimension(R.dimen.paddingXXSmall)).toInt()
        val scaleRange = TextEditor.MAX_DIMENSION - TextEditor.MIN_DIMENSION
        return ((progress * scaleRange) / 100f) + TextEditor.MIN_DIMENSION + padding
    }

    /**
     * Return the display dimension whether it is portrait or landscape mode.
     */
    fun getDisplayDimension(): Size {
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        val height: Int = Resources.getSystem().displayMetrics.heightPixels
        return Size(width, height)
    }

    /**
     * Returns the distance between the first two pointers of the event, which is the span of a
     * pinch. Pointers at (0,0) and (3,4) give 5. The event needs at least two pointers, or getX(1)
     * throws.
     */
    fun spacing(event: MotionEvent): Float {
        val x = (event.getX(0) - event.getX(1))
        val y = (event.getY(0) - event.getY(1))

        return sqrt((x * x) + (y * y))
    }

    /**
     * For example, 1 and 4 give 25. A zero denominator returns 0, as does any NaN or infinite
     * result.
     */
    fun safePercentage(numerator: Float, denominator: Float): Float {
        if (denominator == 0f) return 0f
        val result = (numerator / denominator) * 100f
        return if (result.isNaN() || result.isInfinite()) 0f else result
    }

    /**
     * Copies the version fields from the connected camera's info. Every field is null when no
     * camera info is present.
     */
    fun getWifiInstaxInfo(): FirmwareUpdateInstaxInfo {
        val firmwareUpdateInstaxInfo = FirmwareUpdateInstaxInfo()
        firmwareUpdateInstaxInfo.deviceInfoVersion =
            ECBluetoothServiceClass.Camera.instaxInfo?.deviceInfoVersion
        firmwareUpdateInstaxInfo.supportImgInfoVersion =
            ECBluetoothServiceClass.Camera.instaxInfo?.supportImgInfoVersion
        firmwareUpdateInstaxInfo.batteryInfoVersion =
            ECBluetoothServiceClass.Camera.instaxInfo?.batteryInfoVersion
        firmwareUpdateInstaxInfo.printerFuncInfoVersion =
            ECBluetoothServiceClass.Camera.instaxInfo?.printerFuncInfoVersion
        firmwareUpdateInstaxInfo.printerHistoryInfoVersion =
            ECBluetoothServiceClass.Camera.instaxInfo?.printerHistoryInfoVersion
        firmwareUpdateInstaxInfo.cameraFuncInfoVersion =
            ECBluetoothServiceClass.Camera.instaxInfo?.cameraFuncInfoVersion
        firmwareUpdateInstaxInfo.cameraHistoryInfoVersion =
            ECBluetoothServiceClass.Camera.instaxInfo?.cameraHistoryInfoVersion
        firmwareUpdateInstaxInfo.manufacturerName =
            ECBluetoothServiceClass.Camera.instaxInfo?.manufacturerName
        return firmwareUpdateInstaxInfo
    }

    /**
     * The percentage is applied as a fraction: 0.5 on a 2000 px screen gives 1000 px. The view
     * must already have layout params. Reassigning them triggers a new layout.
     */
    fun setViewHeightByPercentage(view: View, percentage: Double) {
        val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
        val fraction = percentage

        // Calculate the height value for the given fraction of the screen height
        val desiredHeight = (screenHeight * fraction).toInt()
        val params = view.layoutParams
        params.height = desiredHeight
        view.layoutParams = params
    }

    fun isAppStateClosed(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Get list of running processes
        val runningAppProcesses = activityManager.runningAppProcesses

        // Starts as background and flips only if a foreground process lists this package. An empty
        // process list therefore reports the app as closed.
        var isBackground = true

        for (appProcess in runningAppProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in appProcess.pkgList) {
                    if (activeProcess == context.packageName) {
                        isBackground = false
                    }
                }
            }
        }

        return isBackground
    }

    fun setCreditImage(context: Context, creditType: Int?, isAnimatedOpening: Boolean): Bitmap? {

        // Maps a credit id to its image. A null id or any other id falls through to the last
        // branch, which gives the first opening cut only when isAnimatedOpening is true and null
        // otherwise.
        return when (creditType) {

            ECCreditCuts.ENDING_CUT_1.id -> {
                BitmapFactory.decodeResource(context.resources, R.drawable.end_credit_cut_1)
            }

            ECCreditCuts.ENDING_CUT_2.id -> {
                BitmapFactory.decodeResource(context.resources, R.drawable.end_credit_cut_2)
            }

            ECCreditCuts.OPENING_CUT_2.id -> {
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.opening_credit_cut_2
                )
            }

            else -> {
                if (isAnimatedOpening) {
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.opening_credit_cut_1
                    )
                } else null
            }
        }
    }

    /**
     * Returns fixed version numbers that do not depend on any connected camera, unlike
     * getWifiInstaxInfo above.
     */
    fun getInstaxWIFIClientInfo(): InstaxWIFIClientInfo {
        val instaxWIFIClientInfo = InstaxWIFIClientInfo()
        instaxWIFIClientInfo.deviceInfoVersion = 0
        instaxWIFIClientInfo.supportImgInfoVersion = 2
        instaxWIFIClientInfo.batteryInfoVersion = 0
        instaxWIFIClientInfo.printerFuncInfoVersion = 0
        instaxWIFIClientInfo.printerHistoryInfoVersion = 0
        instaxWIFIClientInfo.cameraFuncInfoVersion = 5
        instaxWIFIClientInfo.cameraHistoryInfoVersion = 0
        return instaxWIFIClientInfo
    }

    /**
     * Draws a white outline around targetView, computed relative to parentView. The outline lines
     * up only when this view's origin coincides with parentView's origin. It reflects positions at
     * draw time, so it needs an invalidate after the target moves.
     */
    class setBorderToView(context: Context, private val targetView: View, private val parentView: View) : View(context) {
        private val borderPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2f // Border thickness
        }
        /**
         * Horizontal spacing is 4 dp, and the top spacing is 2 dp.
         */
        private val spacingInPx = 4 * context.resources.displayMetrics.density // Convert dp to pixels
        private val spacingInPxForTop = 2 * context.resources.displayMetrics.density // Convert dp to pixels

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            val targetLocation = IntArray(2)
            // Screen coordinates of both views are subtracted, which makes the result independent
            // of where the parent sits on screen.
            targetView.getLocationOnScreen(targetLocation)

            val parentLocation = IntArray(2)
            parentView.getLocationOnScreen(parentLocation)

            // Calculate coordinates relative to the parent view
            val left = targetLocation[0] - parentLocation[0] - spacingInPx
            val top = targetLocation[1] - parentLocation[1] - spacingInPxForTop
            // Both right and bottom extend by twice the 4 dp spacing, so the bottom margin differs
            // from the top. At a density of 2 with the target at (100,200) in the parent, left is
            // 92 and top is 196. The outline then ends 8 px right of the target and 12 px below
            // it.
            val right = left + targetView.width + spacingInPx * 2
            val bottom = top + targetView.height + spacingInPx * 2

            // Draw the border
            canvas.drawRect(left, top, right, bottom, borderPaint)
        }
    }
}
