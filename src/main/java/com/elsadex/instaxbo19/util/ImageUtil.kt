/*
 * Provides stateless bitmap helpers that decode image files with their EXIF orientation applied,
 * rewrite that orientation tag in place, build color matrices for filters and for brightness,
 * contrast and saturation sliders, and composite bitmaps or views onto one canvas. Slider-based
 * methods take 0–100 progress values where 50 is neutral, which matches the DEFAULT_* constants.
 * The other helpers check extensions, decodable bounds and byte limits before an image is used. Of
 * the bitmap-returning methods, only setAlfaWhite recycles its input.
 */
package com.elsadex.instaxbo19.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import com.elsadex.instaxbo19.adapter.model.BgColorProperties
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.pow

object ImageUtil {

    const val FILE_PROVIDER_LOCATION = ".fileprovider"

    /**
     * At 50, getCorrectionColorMatrix leaves brightness unchanged and sets contrast to 0.5 + 0.5 ×
     * 50 × 0.02 = 1.0 and saturation to 50 × 0.02 = 1.0, so these defaults give an identity
     * correction.
     */
    const val DEFAULT_CONTRAST = 50
    const val DEFAULT_BRIGHTNESS = 50
    const val DEFAULT_ROTATION = 50
    const val DEFAULT_SATURATION = 50
    const val DEFAULT_BLUR_VALUE = 0
    const val DEFAULT_SCALE = 0
    const val DEFAULT_COLOR_NAME_BG_EDIT = "white"

    const val MAX_SIZE_PRINT_IMAGE_IN_KB = 60
    const val MAX_WIDTH_PRINT_IMAGE = 600
    const val MAX_HEIGHT_PRINT_IMAGE = 800

    /**
     * Decodes the whole file and redraws it through a matrix built from the EXIF orientation tag,
     * so the pixels come out upright without relying on the tag. Returns null when decoding yields
     * no bitmap or ExifInterface throws an IOException. A missing or unknown tag takes the empty
     * branch and leaves the matrix as identity.
     */
    fun getBitmapApplyingExifOrientation(imageFile: File): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val filePath = imageFile.absolutePath
            val originalBitmap = BitmapFactory.decodeFile(filePath)
            val exif = ExifInterface(filePath)
            val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )

            val matrix = Matrix()

            // preScale puts the flip before the rotation already in the matrix, so TRANSPOSE flips
            // left-right and then rotates −90°, and TRANSVERSE flips top-bottom and then rotates
            // −90°.
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.postRotate(-90f)
                    matrix.preScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.postRotate(-90f)
                    matrix.preScale(1f, -1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                else -> {
                }
            }
            originalBitmap?.let {
                // createBitmap fits the output to the transformed bounds, so the 90° and 270°
                // cases swap width and height; the filter flag smooths resampling.
                bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, it.width, it.height, matrix, true)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Color.HSVToColor takes hue in degrees and saturation and brightness as 0–1 fractions.
     * getHSBValue reports the last two as 0–100, so they must be divided by 100 before being
     * passed here.
     */
    fun getColorFromHSBValue(
        hue: Float,
        saturation: Float,
        brightness: Float
    ): Int {
        val hsv = floatArrayOf(hue, saturation, brightness)
        return Color.HSVToColor(hsv)
    }

    /**
     * Asks the ContentResolver for the Uri's MIME type and maps it to an extension without the
     * dot, for example image/jpeg to jpg.
     */
    fun getExtensionFromUri(context: Context, imagePath: Uri): String? {
        val contentResolver: ContentResolver = context.contentResolver
        val mimeTypeMap = MimeTypeMap.getSingleton()
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(imagePath))
    }

    /**
     * Returns null for NONE and AUTO, so callers must treat a null matrix as "no color filter".
     * MONOCHROME drops all saturation and SEPIA sets a fixed 4×5 matrix.
     */
    fun getImageFilter(filterSelected: FilterTypes): ColorMatrix? {
        var cm: ColorMatrix? = null
        when (filterSelected) {
            FilterTypes.MONOCHROME -> {
                cm = ColorMatrix()
                cm.setSaturation(0f)
            }
            FilterTypes.SEPIA -> {
                cm = ColorMatrix()
                cm.set(floatArrayOf(
                    0.38f,
                    0.70f,
                    0.15f,
                    0f,
                    0f,
                    0.27f,
                    0.59f,
                    0.1f,
                    0f,
                    0f,
                    0.20f,
                    0.44f,
                    0.08f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                ))
            }
            FilterTypes.AUTO,
            FilterTypes.NONE -> {
            }
        }
        return cm
    }

    /**
     * Hue stays in degrees, while saturation and brightness are rescaled from 0–1 to 0–100. For
     * example, pure red gives hue 0, saturation 100 and brightness 100.
     */
    fun getHSBValue(color: Int): BgColorProperties {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        val bgColorProperties = BgColorProperties()
        bgColorProperties.colorHue = hsv[0]
        bgColorProperties.colorSaturation = hsv[1] * 100
        bgColorProperties.colorBrightness = hsv[2] * 100
        return bgColorProperties
    }

    /**
     * Flattens transparency by drawing the bitmap over opaque white at the same size. The input is
     * recycled, so callers may use only the returned bitmap afterwards.
     */
    fun setAlfaWhite(bitmap: Bitmap): Bitmap {
        val bmOverlay = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmOverlay)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        bitmap.recycle()
        return bmOverlay
    }

    /**
     * Only the size and config of baseBitmapForConfig are used; that bitmap itself is not drawn.
     * Each vararg bitmap is stretched to that size and drawn in argument order, so later ones
     * cover earlier ones. A null config throws at the !! assertion. Because the vararg follows a
     * defaulted parameter, passing bitmaps positionally also requires passing backgroundColor.
     */
    fun mergeBitmaps(baseBitmapForConfig: Bitmap, backgroundColor: Int = Color.TRANSPARENT, vararg bitmaps: Bitmap): Bitmap {
        val mergedBitmap = Bitmap.createBitmap(
            baseBitmapForConfig.width,
            baseBitmapForConfig.height, baseBitmapForConfig.config!!
        )
        val canvas = Canvas(mergedBitmap)
        canvas.drawColor(backgroundColor)

        bitmaps.forEach {

            val bm = Bitmap.createScaledBitmap(
                it,
                baseBitmapForConfig.width,
                baseBitmapForConfig.height,
                true
            )

            canvas.drawBitmap(bm, 0f, 0f, null)
        }
        return mergedBitmap
    }

    /**
     * Combines three slider matrices into one. Each later matrix is post-concatenated, so
     * saturation applies first, then brightness, then contrast.
     */
    fun getCorrectionColorMatrix(brightnessProgress: Int, contrastProgress: Int, saturationProgress: Int): ColorMatrix {
        //      Initialize colormatrix default
        val satColorMatrix = ColorMatrix()
        // This stays the identity when brightnessProgress is exactly 50, because neither branch
        // below runs.
        var brightColorMatrix = ColorMatrix()
        var brightness = 0f
        var Contrast = 0f

//      Brightness setting
        if (brightnessProgress < 50) {
            // Below 50, brightness adds a constant offset to each channel: progress 0 gives −101.6
            // and progress 49 gives −2.032, so the offset reaches 0 at 50.
            brightness = (brightnessProgress * 2.032f) - 101.6f
            brightColorMatrix = ColorMatrix(
                floatArrayOf(
                    1f, 0f, 0f, 0f, brightness,
                    0f, 1f, 0f, 0f, brightness,
                    0f, 0f, 1f, 0f, brightness,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        } else if (50 < brightnessProgress) {
            // Above 50, brightness scales the channels instead of offsetting them. At progress 100
            // the exposure is 127, 127 / 101.6 = 1.25, and the gain is 2^1.25 ≈ 2.38; at progress
            // 51 the gain is 2^0.025 ≈ 1.017.
            val exposure_value = 2.54f * brightnessProgress - 127f
            val brightRed = 2.0.pow((exposure_value / 101.6f).toDouble()).toFloat()
            val brightGreen = brightRed
            val brightBlue = brightRed
            brightColorMatrix = ColorMatrix(
                floatArrayOf(
                    brightRed, 0f, 0f, 0f, 0f,
                    0f, brightGreen, 0f, 0f, 0f,
                    0f, 0f, brightBlue, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        }

//  Contrast setting
        if (50 <= contrastProgress) {
            // From progress 50 upward, contrast runs from 1.0 at 50 to 1.5 at 100.
            Contrast = 0.5f + (0.5f * contrastProgress * 0.02f)
        } else {
            // Below 50, contrast runs from 0.75 at progress 0 to 0.995 at 49, which meets the
            // upper branch near 1.0.
            Contrast = 0.75f + (0.5f * contrastProgress * 0.01f)
        }
        // The offset keeps mid-gray fixed, since 127.5 × C + (0.5 − 0.5C) × 255 = 127.5 for any C.
        // For example, C = 1.5 gives −63.75 and C = 0.75 gives 31.875.
        val contrastOffset = (-0.5f * Contrast + 0.5f) * 255.0f

        val contrastColorMatrix =
            ColorMatrix(
                floatArrayOf(
                    Contrast, 0f, 0f, 0f, contrastOffset,
                    0f, Contrast, 0f, 0f, contrastOffset,
                    0f, 0f, Contrast, 0f, contrastOffset,
                    0f, 0f, 0f, 1f, 0f
                )
            )

//      Saturation setting
//        saturation setMin 0% max 200%
        satColorMatrix.setSaturation(saturationProgress * 0.02f)
        // corColorMatrix is the same object as satColorMatrix, so both concatenations modify it in
        // place.
        val corColorMatrix = satColorMatrix
        corColorMatrix.postConcat(brightColorMatrix)
        corColorMatrix.postConcat(contrastColorMatrix)
        return corColorMatrix
    }

    /**
     * Reads only the image bounds and the EXIF tag, then rewrites the tag in the file itself so
     * the displayed shape suits the requested card orientation. The pixels are untouched and the
     * same Uri is returned. A null Uri path throws NullPointerException, which is not caught. Tag
     * values follow EXIF: 1 is normal, 3 is 180°, 6 is 90° and 8 is 270°.
     */
    fun changeImageOrientationForCardView(imageUri: Uri, isPortrait: Boolean): Uri {
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inJustDecodeBounds = true // obtain the size of the image, without loading it in memory
        BitmapFactory.decodeFile(imageUri.path, bitmapOptions)
        try {
            val ei = ExifInterface(imageUri.path!!)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            if (isPortrait) {
                // Example: a 4000×3000 file tagged 1 with isPortrait true is retagged 6, so
                // viewers show it as 3000×4000. A tag of 8 on such a file is left alone.
                if (bitmapOptions.outWidth > bitmapOptions.outHeight) {
                    when (orientation) {
                        0, 1 -> {
                            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "6")
                            ei.saveAttributes()
                        }
                        3 -> {
                            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "6")
                            ei.saveAttributes()
                        }
                    }
                } else {
                    // A file that is already taller than it is wide drops a 90° tag so it is not
                    // turned sideways.
                    when (orientation) {
                        6 -> {
                            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "1")
                            ei.saveAttributes()
                        }
                    }
                }
            } else {
                // For landscape, a wide file loses a 90° or 270° tag. The else branch tags any
                // file that is not wider than tall with 6, whatever its current tag.
                if (bitmapOptions.outWidth > bitmapOptions.outHeight) {
                    when (orientation) {
                        6 -> {
                            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "1")
                            ei.saveAttributes()
                        }
                        8 -> {
                            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "1")
                            ei.saveAttributes()
                        }
                    }
                } else {
                    ei.setAttribute(ExifInterface.TAG_ORIENTATION, "6")
                    ei.saveAttributes()
                }
            }
            println("Orientation=$orientation width=${bitmapOptions.outWidth} height=${bitmapOptions.outHeight}")
        } catch (error: FileNotFoundException) {
            error.printStackTrace()
        } catch (error: IOException) {
            error.printStackTrace()
        }
        return imageUri
    }

    /**
     * Draws the base view and then each view, in array order, onto a canvas of the base view's
     * measured size, so the base view must already be measured or createBitmap rejects a zero
     * size. View.draw ignores each view's position in its parent, so every view is drawn from the
     * canvas origin.
     */
    fun getBitmapFromViews(
        baseImageView: View,
        views: Array<View>,
        backgroundColor: Int = Color.TRANSPARENT
    ): Bitmap {

        val bitmap =
            Bitmap.createBitmap(
                baseImageView.measuredWidth,
                baseImageView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)

        baseImageView.draw(canvas)
        for (view in views) {
            view.draw(canvas)
        }

        return bitmap
    }

    /**
     * Rotates clockwise by angle degrees, and createBitmap fits the rotated bounds, so a 90° turn
     * makes a 600×800 bitmap 800×600. The input is not recycled.
     */
    fun rotate(bitmap: Bitmap, angle: Int): Bitmap {
        val lMatrix = Matrix()
        lMatrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, lMatrix, true)
    }

    /**
     * Reads the limit as an unsigned 32-bit value, so a limit of −1 becomes 4294967295; a size
     * equal to the limit passes.
     */
    fun isSupportedPrintImageSize(compressedImageSize: Long, maxImageJPegSize: Int): Boolean {
        return compressedImageSize <= maxImageJPegSize.toUnsignedLong()
    }

    @SuppressLint("DefaultLocale")
    fun isValidImage(type: String): Boolean {
        val supportedImages = arrayOf("jpg", "png", "heif", "heic", "jpeg", "bmp", "gif")
        var isSupportedImage = false
        supportedImages.forEach {
            if (type.lowercase() == it) {
                isSupportedImage = true
                return@forEach
            }
        }
        return isSupportedImage
    }

    /**
     * Keeps the low 32 bits of the widened value, so a negative Int maps to 2^32 plus the value;
     * for example −1 becomes 4294967295.
     */
    private fun Int.toUnsignedLong(): Long = toLong() and 0xffffffffL

    /**
     * Validating Bitmap of captured and cropped image
     */
    fun isValidBitmap(fileUri: Uri?): Boolean {
        // Only the bounds are decoded. A decode exception is logged as a non-fatal INVALID_IMAGE
        // event and returns false.
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inJustDecodeBounds =
            true // obtain the size of the image, without loading it in memory
        try {
            BitmapFactory.decodeFile(fileUri?.path, bitmapOptions)
        } catch (ex: Exception) {
            AppEventHandler.logNonFatalEvent(NonFatalErrorCodes.INVALID_IMAGE.value, "isValidBitmap : Bitmap decodeFile exception [${ex.message}]")
            return false
        }

        val actualHeight = bitmapOptions.outHeight
        val actualWidth = bitmapOptions.outWidth

        // A non-positive width or height is logged and makes the result false.
        if (actualHeight <= 0 || actualWidth <= 0) {
            AppEventHandler.logNonFatalEvent(NonFatalErrorCodes.INVALID_IMAGE.value, "Bitmap actualHeight : $actualHeight, actualWidth : $actualWidth")
        }
        return actualWidth > 0 && actualHeight > 0
    }


    /**
     * Decodes and applies EXIF orientation with rotate and invert. Returns null on
     * FileNotFoundException or when the file cannot be decoded.
     */
    fun bitmapLoader(path: String): Bitmap? {
        // Only FileNotFoundException is caught here, so other IOExceptions from ExifInterface
        // reach the caller.
        return try {
            val info = ExifInterface(path)
            val rotation =
                info.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val decoded = BitmapFactory.decodeFile(path) ?: return null
            when (rotation) {
                ExifInterface.ORIENTATION_NORMAL -> decoded
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate(decoded, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate(decoded, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate(decoded, 270)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> invert(
                    decoded,
                    true
                )
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> invert(
                    decoded,
                    false
                )
                // TRANSPOSE mirrors left-right and then rotates 90° counterclockwise. TRANSVERSE
                // mirrors left-right and rotates −270°, which equals 90° clockwise.
                ExifInterface.ORIENTATION_TRANSPOSE -> rotate(
                    invert(decoded, true),
                    -90
                )
                ExifInterface.ORIENTATION_TRANSVERSE -> rotate(
                    invert(
                        decoded, true
                    ), -270
                )
                else -> decoded
            }
        } catch (e: FileNotFoundException) {
            return null
        }
    }

    /**
     * The pivot at the center keeps the mirrored image in place. createBitmap returns a same-sized
     * new bitmap and does not recycle the input.
     */
    fun invert(bitmap: Bitmap, isHorizontal: Boolean): Bitmap {
        // Creating a matrix object
        val flip = Matrix()

        // Mirror around the bitmap's center
        if (isHorizontal) {
            flip.postScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)
        } else {
            flip.postScale(1f, -1f, bitmap.width / 2f, bitmap.height / 2f)
        }

        // Creating a new Bitmap object that is flipped
        // Now store to that bitmap image
        val dst = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, flip, true)

        return dst
    }

    /**
     * Each filter carries its stored integer. parse maps 1–3 back to their types and sends 0 or
     * any other value to NONE.
     */
    enum class FilterTypes(val value: Int) {
        NONE(0),
        MONOCHROME(1),
        SEPIA(2),
        AUTO(3);

        companion object {
            fun parse(value: Int): FilterTypes {
                return when (value) {
                    1 -> MONOCHROME
                    2 -> SEPIA
                    3 -> AUTO
                    else -> NONE
                }
            }
        }

    }


}
