/*
 * Provides image helpers for an editing screen. One group copies a content Uri into one fixed
 * cache file and rewrites that copy's EXIF orientation to match a portrait or landscape card.
 * Another builds Android ColorMatrix objects, either from three slider values or from the MONO and
 * SEPIA presets. The rest maps stored ints to filters, builds drawable resource Uris and checks
 * whether a Uri holds a supported, decodable image. The copy helpers share one cache file, so each
 * call overwrites the file that an earlier returned Uri points to.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import jp.co.elsadex.imagepickerlibrary.v2.ImageTypes

import kotlin.io.copyTo
import kotlin.io.use
import kotlin.math.pow

import app.media.StringUtil

object ECImageUtil {
    /**
     * Log tag used by isImageValid for rejected types, bad bounds and caught exceptions.
     */
    const val TAG = "Error"

    /**
     * Copies the source first, because ExifInterface can only save attributes to a file path. If
     * the source stream is null, the original Uri comes back untouched. An exception thrown while
     * copying is not caught here, because the copy runs outside the try block.
     */
    fun changeExifOrientationForCardView(context: Context, imageUri: Uri, isPortrait: Boolean): Uri {
        var filePath =imageUri

        val inputFile = copyUriToFile(context, imageUri) ?: return imageUri
        try {
            val exif = ExifInterface(inputFile.absolutePath)
            val originalOrientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            Log.d("EXIF", "Original orientation: $originalOrientation")

            // With inJustDecodeBounds set, only the width and height are read and no pixels are
            // allocated. If decoding fails, both values stay at -1.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(inputFile.absolutePath, options)
            Log.d("EXIF", "Image dimensions - width: ${options.outWidth}, height: ${options.outHeight}")

            // A null result leaves the tag alone. For example, a portrait request on a 4000x3000
            // image tagged NORMAL writes ROTATE_90. A landscape request on any image that is not
            // wider than it is tall always writes ROTATE_90, whatever the original tag. A square
            // image, or one whose bounds failed to decode, takes the not-wider branch.
            val newOrientation: String? = when (isPortrait) {
                true -> if (options.outWidth > options.outHeight) {
                    when (originalOrientation) {
                        ExifInterface.ORIENTATION_UNDEFINED, ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_180 ->
                            ExifInterface.ORIENTATION_ROTATE_90.toString()
                        else -> null
                    }
                } else {
                    when (originalOrientation) {
                         ExifInterface.ORIENTATION_ROTATE_90 -> ExifInterface.ORIENTATION_NORMAL.toString()
                        else -> null
                    }
                }
                false -> if (options.outWidth > options.outHeight) {
                    when (originalOrientation) {
                        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 ->
                            ExifInterface.ORIENTATION_NORMAL.toString()
                        else -> null
                    }
                } else {
                    ExifInterface.ORIENTATION_ROTATE_90.toString()
                }
            }
            // saveAttributes rewrites the cached copy in place. The source behind imageUri is
            // never modified.
            if (newOrientation != null) {
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, newOrientation)
                exif.saveAttributes()
                Log.d("EXIF", "Orientation changed to $newOrientation")
            }
            // Re-reads the file only so the stored value can be logged. Nothing else depends on
            // it.
            val updatedExif = ExifInterface(inputFile.absolutePath)
            val updatedOrientation =
                updatedExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            Log.d("EXIF", "Verified updated orientation: $updatedOrientation")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        filePath = Uri.fromFile(inputFile)
        return filePath
    }

    /**
     * Returns null only when the resolver gives a null stream. The output always has the same
     * name, so each call replaces the last copy. The name ends in .jpg whatever the source format
     * is.
     */
    fun copyUriToFile(context: Context, uri: Uri): File? {
        val contentResolver: ContentResolver = context.contentResolver
        val inputStream = contentResolver.openInputStream(uri) ?: return null
        val outputFile = File(context.cacheDir, "temp_image.jpg")
        inputStream.use { input ->
            FileOutputStream(outputFile).use { output ->
                input.copyTo(output)
            }
        }
        return outputFile
    }
    /**
     * The progress values are treated as 0 to 100, with 50 meaning no change. Saturation is
     * applied first, then brightness, then contrast, because each postConcat runs after the matrix
     * built so far.
     */
    fun getColorMatrix(brightnessProgress: Int, contrastProgress: Int, saturationProgress: Int): ColorMatrix {
        var brightness = brightnessProgress.toFloat()
        var contrast = contrastProgress.toFloat()
        var saturation = saturationProgress

        val contrastColorMatrix = ColorMatrix()
        var brightnessColorMatrix: ColorMatrix? = null

        // Below 50, an offset is added to R, G and B: the offset is p/100*203.2-101.6. For
        // example, p=25 gives -50.8, p=0 gives -101.6 and p=49 gives about -2.03.
        if (brightness < 50) {
            //brightness = 0 - 50
            brightness = (brightnessProgress.toFloat() / 100f) * 203.2f - 101.6f
            brightnessColorMatrix = ColorMatrix(
                floatArrayOf(
                    1f,
                    0f,
                    0f,
                    0f,
                    brightness.toFloat(),
                    0f,
                    1f,
                    0f,
                    0f,
                    brightness.toFloat(),
                    0f,
                    0f,
                    1f,
                    0f,
                    brightness.toFloat(),
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                )
            )
        } else if (50 < brightness) {
            //brightness = 51 - 100
            brightness = (brightnessProgress.toFloat() / 100f) * 254f - 127
            // Above 50, R, G and B are multiplied rather than offset. First b=p/100*254-127, then
            // the factor is 2^(b/101.6). For example, p=75 gives b=63.5 and a factor of about
            // 1.54, while p=100 gives about 2.38.
            val brightnessFloat = 2.0.pow((brightness.toFloat() / 101.6f).toDouble()).toFloat()
            brightnessColorMatrix = ColorMatrix(
                floatArrayOf(
                    brightnessFloat,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    brightnessFloat,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    brightnessFloat,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                )
            )
        } else {
            //brightness = 50
            brightnessColorMatrix = ColorMatrix(
                floatArrayOf(
                    1f,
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
                    0f,
                    1f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    1f,
                    0f
                )
            )
        }

        // At 50 or above, contrast becomes p+50, so 50 maps to 100 and 100 maps to 150. Below 50
        // it becomes p/2+75, so 0 maps to 75.
        contrast = if (50 <= contrast)
        //contrast = 50 - 100
            (contrastProgress.toFloat() / 100f) * 100f + 50f
        else
        //contrast = 0 - 50
            (contrastProgress.toFloat() / 100f) * (50f - 0f) + 75
        val contrastScale = contrast / 100f
        // The translation keeps mid-grey 127.5 fixed for any scale. For example, a scale of 1.5
        // gives -63.75, and 127.5*1.5-63.75 is 127.5. A scale of 0.75 gives +31.875.
        val contrastTranslation = (0.5f * (1.0f - contrastScale) * 255.0f)
        val contrastArray = floatArrayOf(
            contrastScale,
            0f,
            0f,
            0f,
            contrastTranslation,
            0f,
            contrastScale,
            0f,
            0f,
            contrastTranslation,
            0f,
            0f,
            contrastScale,
            0f,
            contrastTranslation,
            0f,
            0f,
            0f,
            1f,
            0f
        )
        contrastColorMatrix.set(contrastArray)

        // 0.02 times progress maps 50 to 1.0, which is unchanged. Progress 0 gives 0, which is
        // greyscale, and progress 100 gives 2.0.
        val saturationScale = 0.02f * saturation

        val endMatrix = ColorMatrix()
        endMatrix.setSaturation(saturationScale)
        endMatrix.postConcat(brightnessColorMatrix)
        endMatrix.postConcat(contrastColorMatrix)
        return endMatrix
    }
   /**
    * Only MONO and SEPIA produce a matrix. Every other filter, NONE included, returns null, so
    * callers must handle null.
    */
   fun getImageFilter(filterSelected: LiveFilters): ColorMatrix? {
        when (filterSelected) {
            LiveFilters.MONO -> {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                return colorMatrix
            }
            LiveFilters.SEPIA -> {
                val colorMatrix = ColorMatrix()
                // In each of the first three rows, an output channel is a weighted sum of the
                // input R, G and B. Alpha passes through unchanged.
                colorMatrix.set(
                    floatArrayOf(
                        0.38f,
                        0.7f,
                        0.15f,
                        0f,
                        0f,
                        0.27f,
                        0.59f,
                        0.1f,
                        0f,
                        0f,
                        0.2f,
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
                    )
                )
                return colorMatrix
            }
            else -> {}
        }
        return null
    }
    fun getUriFromDrawable(context: Context, drawableId: String): Uri {
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + context.packageName + "/drawable/" + drawableId
        )
    }
    /**
     * Each value is the stable int that parse maps back to its filter.
     */
    enum class LiveFilters(val value: Int) {
        NONE(0),SEPIA(1),MONO(2), AUTO(3), AIRY(4), BITTER(5),
        COOL(6), ELEGANT(7), FRESH(8), LATTE(9),
        LOWVIVID(10), MEMORY(11), MOCHA(12), MODERN(13),
        POP(14), RETRO(15), SWEET(16), WARM(17), WILD(18);



        companion object {
            /**
             * Every filter has a branch. Any int that matches no filter's value falls back to
             * NONE.
             */
            fun parse(value: Int): LiveFilters {
                var filters: LiveFilters = NONE // Default Value
                when (value) {
                    NONE.value -> filters = NONE
                    AUTO.value -> filters = AUTO
                    AIRY.value -> filters = AIRY
                    BITTER.value -> filters = BITTER
                    COOL.value -> filters = COOL
                    ELEGANT.value -> filters = ELEGANT
                    FRESH.value -> filters = FRESH
                    LATTE.value -> filters = LATTE
                    LOWVIVID.value -> filters = LOWVIVID
                    MEMORY.value -> filters = MEMORY
                    MOCHA.value -> filters = MOCHA
                    MODERN.value -> filters = MODERN
                    MONO.value -> filters = MONO
                    POP.value -> filters = POP
                    RETRO.value -> filters = RETRO
                    SWEET.value -> filters = SWEET
                    SEPIA.value -> filters = SEPIA
                    WARM.value -> filters = WARM
                    WILD.value -> filters = WILD
                }

                return filters
            }
        }
    }
    /**
     * Check if the given Uri points to a valid image based on its MIME type and content.
     *
     * @param context The application context.
     * @param uri The Uri of the file to check.
     * @param supportedMimeTypes A list of supported file extensions (e.g., ["jpg", "png"]).
     * @return True if the file is a valid image, false otherwise.
     */

    fun isImageValid(context: Context, uri: Uri, supportedMimeTypes: Array<String> = ImageTypes.BASIC2.value): Boolean {
        // The MIME type comes from the content resolver first. If the resolver has none, it is
        // looked up from the extension found in the Uri string. If neither lookup gives a type,
        // the method returns false before opening any stream.
        return try {
            // Get the MIME type of the file
            val mimeType = context.contentResolver.getType(uri)?.lowercase()
                ?: MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.lowercase())
                    ?.lowercase()

            // Convert supportedExtensions to a list of supported MIME types
            val supportedMimeTypesSet = supportedMimeTypes.mapNotNull {
                // Supported extensions that have no known MIME mapping are dropped, so they can
                // never match.
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase())
            }

            // Validate against supported extensions
            if (mimeType == null || !supportedMimeTypesSet.contains(mimeType)) {
                Log.d(TAG, "Unsupported or unknown MIME type: $mimeType")
                return false
            }

            // Attempt to decode the file bounds to ensure it's a valid image
            val inputStream = context.contentResolver.openInputStream(uri) ?: return false
            // A null stream returns false above. Otherwise use closes the stream after reading its
            // bounds.
            inputStream.use {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeStream(it, null, options)
                // A stream that cannot be decoded leaves both dimensions at -1, so it counts as
                // invalid even when its MIME type matched.
                val isValid = options.outWidth > 0 && options.outHeight > 0
                if (!isValid) {
                    Log.d(TAG, "Invalid image dimensions")
                }
                isValid
            }
        } catch (e: Exception) {
            // Any exception thrown while resolving, opening or decoding, such as a missing file or
            // a permission error, is logged and reported as invalid.
            StringUtil.logDebugMessage("Error validating image: ", e.message.toString(), TAG)
            false
        }
    }



}
