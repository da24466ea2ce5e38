package com.elsadex.instaxbo19.util

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.exifinterface.media.ExifInterface

import com.elsadex.instaxshare.i2fdia.EnhanceMode
import com.elsadex.instaxshare.i2fdia.ImageEnhancement

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import org.apache.commons.imaging.ImageReadException
import org.apache.commons.imaging.common.bytesource.ByteSourceFile
import org.apache.commons.imaging.formats.jpeg.JpegImageParser
import org.apache.commons.imaging.formats.jpeg.segments.GenericSegment

/**
 * Helpers that prepare images for ImageEnhancement. Its model data is unpacked from the bundled
 * asset into the app's private "temp" directory.
 */
object IntelligentFilterFileUtils {
    private val LOG_TAG = IntelligentFilterFileUtils::class.java.name

    private const val I2_API_IDENTIFEIR = "/ffaipii"
    private const val ZIP_FILE_NAME = "data.zip"
    private const val DIR_DATA = "data"


    private const val FILE_NAME_I2 = "autoFilter_img.jpg"


    private const val ROTATION_180 = 180
    private const val ROTATION_270 = 270
    private const val ROTATION_90 = 90
    private const val ROTATION_DEFAULT = 0
    private const val PREROTATION_270 = -270
    private const val MAX_HEIGHT = 800

    /**
     * TRANSPOSE and TRANSVERSE map to -270, which turns the same way as +90; getOrientationMatrix
     * adds the mirror for them.
     */
    private fun exifToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> ROTATION_90
            ExifInterface.ORIENTATION_ROTATE_180 -> ROTATION_180
            ExifInterface.ORIENTATION_ROTATE_270 -> ROTATION_270
            ExifInterface.ORIENTATION_TRANSVERSE -> PREROTATION_270
            ExifInterface.ORIENTATION_TRANSPOSE -> PREROTATION_270

            else -> ROTATION_DEFAULT
        }
    }

    internal fun i2Directory(context: Context): File? {
        val applicationContext = context.applicationContext ?: return null
        return applicationContext.getDir("temp", Context.MODE_PRIVATE)
    }

    /**
     * Replaces any earlier data directory with a fresh copy of the asset. Returns false when
     * something fails, such as the asset failing to open, an I/O error in unzip or a null directory.
     */
    fun unZipData(context: Context): Boolean {
        try {
            val dir = i2Directory(context)
            val destFile = File(dir, DIR_DATA)

            if (destFile.exists()) {
                deleteFile(destFile)
            }

            val `is` = context.resources.assets.open(ZIP_FILE_NAME, AssetManager.ACCESS_BUFFER)
            unzip(`is`, dir!!)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Deletes children depth first and stops at the first one that fails, leaving the rest.
     * Returns false when the path does not exist.
     */
    internal fun deleteFile(dirOrFile: File): Boolean {
        if (dirOrFile.exists()) {
            if (dirOrFile.isDirectory) {
                val children = dirOrFile.list()!!
                for (i in children.indices) {
                    val success = deleteFile(File(dirOrFile, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
            return dirOrFile.delete()
        }

        return false
    }

    /**
     * Get the Exif data from the jpeg image at the specified path.  The returned byte array can be
     * passed into a [com.elsadex.instaxshare.i2fdia.ImageEnhancement].
     *
     * @param jpegPath The path of the jpeg image to extract Exif data from
     * @return The Exif data from the image, can be a null reference if the image has no Exif data
     */
    internal fun getExifData(jpegPath: String): ByteArray? {
        val byteSource = ByteSourceFile(File(jpegPath))
        val parser = JpegImageParser()
        try {
            // Reads only APP1 (0xFFE1) segments; other APP1 payloads such as XMP are filtered out
            // below.
            val segments = parser.readSegments(byteSource, intArrayOf(0xFFE1), false)
            if (segments == null || segments.size < 1) {
                return null
            }
            val exifSegments = ArrayList<GenericSegment>()
            val iterator = segments.iterator()
            while (iterator.hasNext()) {
                val segment = iterator.next() as GenericSegment
                if (JpegImageParser.isExifAPP1Segment(segment)) {
                    exifSegments.add(segment)
                }
            }
            // Exactly one Exif segment is accepted; none or several gives null.
            if (exifSegments.size < 1 || exifSegments.size > 1) {
                return null
            }

            return exifSegments[0].segmentData
        } catch (e: ImageReadException) {
            Log.e(LOG_TAG, "getExifData [Exception Happen]", e)
        } catch (e: IOException) {
            Log.e(LOG_TAG, "getExifData [Exception Happen]", e)
        }

        return null
    }

    /**
     * Build the matrix that rotates and flips an image according to its Exif orientation.
     *
     * @param rotation The Exif orientation value
     * @return The matrix to apply to the image
     */
    internal fun getOrientationMatrix(rotation: Int): Matrix {
        val matrix = Matrix()
        val rotationDegrees = exifToDegrees(rotation).toFloat()
        // preScale below is applied to points before this rotation, so TRANSPOSE becomes a
        // vertical flip and then a turn of -270.
        matrix.preRotate(rotationDegrees)

        when (rotation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> // flip horizontal
                matrix.preScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> // flip vertical
                matrix.preScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> // transpose
                matrix.preScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSVERSE -> // transverse
                matrix.preScale(-1f, 1f)

            else -> {
            }
        }
        return matrix
    }

    /**
     * Check whether the processed image need exchange the width and height value or not
     * @param orientation Current orientation
     * @return Whether exchange
     */
    internal fun isBitmapRotated(orientation: Int): Boolean {
        // True for the four orientations whose stored width and height swap when shown.
        return orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270 ||
                orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_TRANSVERSE
    }

    /**
     * Entries are written relative to toDir, with missing parent directories created. I/O errors
     * are printed and rethrown, and both streams are closed in every case.
     */
    private fun unzip(inputStream: InputStream, toDir: File) {
        val zis = ZipInputStream(inputStream)
        try {
            try {
                var size: Int
                val buffer = ByteArray(1024)

                var ze: ZipEntry? = zis.nextEntry
                while (ze != null) {
                    var filename = ze.name

                    // Normalise backslash separators in entry names
                    filename = filename.replace('\\', File.separatorChar)

                    // Need to create directories if not exists
                    val toFile = File(toDir, filename)

                    if (ze.isDirectory) {
                        toFile.mkdirs()
                    } else {
                        val parentToFile = toFile.parentFile
                        if (!parentToFile!!.exists()) {
                            parentToFile.mkdirs()
                        }
                        val fos = FileOutputStream(toFile.absolutePath, false)
                        try {
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // entry.
                            size = zis.read(buffer, 0, buffer.size)
                            while (size > -1) {
                                fos.write(buffer, 0, size)
                                size = zis.read(buffer, 0, buffer.size)
                            }
                        } finally {
                            fos.close()
                        }
                        zis.closeEntry()
                    }
                    ze = zis.nextEntry
                }
            } catch (fnf: FileNotFoundException) {
                fnf.printStackTrace()
                throw fnf
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }
        } finally {
            try {
                zis.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Apply i2 filter to the given image. The result image will be stored on disk and notify via the result callback.
     * @param context The context to be used for processing.
     * @param imageUri The image to be processed.
     * @param onComplete The result callback, the result uri will be sent via this callback.
     */
    fun applyI2Filter(context: Context, imageUri: Uri, onComplete: (Uri?) -> Unit) {
        // Decoding, enhancement and saving run on a new thread. onComplete is always posted to the
        // main looper, with null after any exception.
        object : Thread() {
            override fun run() {
                try {

                    //Get exif
                    var exif: ExifInterface? = null
                    val attribute = ExifInterface.BITS_PER_SAMPLE_RGB
                    exif = ExifInterface(imageUri.path!!)

                    // A missing tag reads as 1 (normal), so only an explicit 0 reaches the
                    // UNDEFINED branch below.
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)

                    // Get the bitmap
                    var original = BitmapFactory.decodeFile(imageUri.path)

                    val isRotated = isBitmapRotated(orientation)

                    // width is the side that ends up vertical once orientation is applied, and
                    // height the other. For example, unrotated 3000x4000 gives width 4000 and
                    // height 3000.
                    val width = if (isRotated) original.width else original.height
                    val height = if (isRotated) original.height else original.width

                    var bitmap: Bitmap

                    // Scale
                    if (width > MAX_HEIGHT) {
                        // Caps the vertical side at 800 and keeps the ratio: 3000 * 800 / 4000 =
                        // 600, so 3000x4000 becomes 600x800.
                        val scaledSize = (height * (MAX_HEIGHT / width.toFloat())).toInt()

                        bitmap = if (isRotated) Bitmap.createScaledBitmap(original, MAX_HEIGHT, scaledSize, true) else Bitmap.createScaledBitmap(
                            original,
                            scaledSize,
                            MAX_HEIGHT,
                            true
                        )
                    } else {
                        // A mutable copy, so the decoded bitmap can be recycled right after.
                        bitmap = original.copy(original.config, true)
                    }

                    //Release the bitmap to save memory
                    original.recycle()
                    original = bitmap

                    var exifData: ByteArray?

                    //Create bitmap for real information
                    bitmap = if (orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                        // The pixels are already turned upright here, so no Exif bytes go to the
                        // enhancer. They are passed only when orientation is UNDEFINED.
                        exifData = null
                        val matrix = getOrientationMatrix(orientation)
                        Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
                    } else {
                        exifData = getExifData(imageUri.path!!)
                        original.copy(original.config, true)

                    }

                    original.recycle()

                    val dataDir = i2Directory(context)

                    //Source directory
                    val sourceDir = dataDir!!.absolutePath + I2_API_IDENTIFEIR
                    val sourceFile = File(sourceDir)

                    if (sourceFile.exists()) {
                        deleteFile(sourceFile)
                    }
                    // The "/ffaipii" directory is recreated empty on every call.
                    sourceFile.mkdirs()

                    val apiSrcPath = File(dataDir, DIR_DATA)
                    val mode = EnhanceMode.MODE_NORMAL_SP2

                    //Calling the I2Filter
                    val enhancement = ImageEnhancement()
                    Log.i("I2 input Image info: ", bitmap.width.toString() + " * " + bitmap.height + ", " + bitmap.byteCount)
                    bitmap = enhancement.EnhanceImage(context.applicationContext, apiSrcPath.absolutePath, mode, exifData, bitmap)
                    Log.i("I2 output Image info: ", bitmap.width.toString() + " * " + bitmap.height + ", " + bitmap.byteCount)

                    //Resize the result back to the original image size
                    val resized = Bitmap.createScaledBitmap(bitmap, height, width, true)
                    val resultUri = FileSaveUtil.saveImageToStorage(resized, dataDir, FILE_NAME_I2)
                    bitmap.recycle()

                    var handler = Handler(Looper.getMainLooper())
                    handler.post {
                        onComplete(resultUri)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                    var handler = Handler(Looper.getMainLooper())
                    handler.post {
                        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                        onComplete(null)
                    }
                }

            }
        }.start()
    }
}
