/*
 * Builds a framed print image: the photo at inputImagePath is loaded with its EXIF orientation
 * applied, stretched to a fixed 490x654 size, and drawn onto a dark gray canvas that matches the
 * size of a frame PNG from the app assets. The frame is then painted over the photo.
 * createImageWithFrame returns the merged bitmap. If any stage fails, it logs a non-fatal event
 * saying which stage failed and returns null.
 */
package com.elsadex.instaxbo19.ui.editscreen.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.NonFatalErrorCodes
import java.io.File
import java.io.IOException

class InstaxImageCreator(private val context: Context, private val inputImagePath: String) {


    companion object {

        /**
         * The margins are pixel positions in the decoded frame bitmap, so the photo covers x
         * 295..785 (295+490) and y 166..820 (166+654).
         */
        const val FRAME_ASSET_PATH = "PrintGallery/icon_template_minisize_print.png"
        const val INPUT_IMAGE_WIDTH = 490
        const val INPUT_IMAGE_HEIGHT = 654
        const val INPUT_IMAGE_LEFT_MARGIN = 295f
        const val INPUT_IMAGE_TOP_MARGIN = 166f
    }

    /**
     * Returns null when the asset cannot be opened. The use block closes the stream whether or not
     * decoding succeeds.
     */
    private fun getFrameBitmapFromAsset(context: Context): Bitmap? {

        return try {
            context.assets.open(FRAME_ASSET_PATH).use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun createImageWithFrame(): Bitmap? {
        // Each ?.also is paired with its own ?: log, so a null photo and a null frame get
        // different messages. An exception in the inner try is caught and logged there; the outer
        // ?: branches do not fire for it, because also has already returned a non-null value.
        // Every path except the successful return ends at the return null below.
        ImageUtil.getBitmapApplyingExifOrientation(File(inputImagePath))?.also { exifOrientedBitmap ->
            getFrameBitmapFromAsset(context)?.also { frameBitmap ->
                try {
                    // Scale captured image to fit in frame
                    val scaledBitmap =
                        Bitmap.createScaledBitmap(exifOrientedBitmap, INPUT_IMAGE_WIDTH, INPUT_IMAGE_HEIGHT, true)
                    // Create the empty bitmap of size as frame
                    val resultBitmap =
                        Bitmap.createBitmap(frameBitmap.width, frameBitmap.height, frameBitmap.config ?: Bitmap.Config.ARGB_8888)
                    // Paint the captured image at offset position
                    Canvas(resultBitmap).let { mergeCanvas ->
                        mergeCanvas.drawColor(ContextCompat.getColor(context, R.color.dark_gray))
                        mergeCanvas.drawBitmap(scaledBitmap, INPUT_IMAGE_LEFT_MARGIN, INPUT_IMAGE_TOP_MARGIN, null)
                        // The frame is drawn last so it lies on top of the photo's edges; swapping
                        // these two draws would hide the frame under the photo.
                        mergeCanvas.drawBitmap(frameBitmap, 0f, 0f, null)
                    }
                    // This returns from createImageWithFrame itself, because also and let are
                    // inline lambdas.
                    return resultBitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppEventHandler.logNonFatalEvent(
                        NonFatalErrorCodes.IMAGE_WITH_FRAME_CREATION_FAILED.value,
                        "Print Gallery image saving failed; ${e.message}"
                    )
                }
            } ?: AppEventHandler.logNonFatalEvent(
                NonFatalErrorCodes.IMAGE_WITH_FRAME_CREATION_FAILED.value,
                "Print Gallery image saving failed; Bitmap loading failed from asset folder"
            )
        } ?: AppEventHandler.logNonFatalEvent(
            NonFatalErrorCodes.IMAGE_WITH_FRAME_CREATION_FAILED.value,
            "Print Gallery image saving failed; Exif checking returned null bitmap"
        )
        return null
    }
}
