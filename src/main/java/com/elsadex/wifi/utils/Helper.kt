/*
 * Helpers for the Wi-Fi layer that turn bitmaps into bytes, shrink images and read bits from
 * protocol bytes. A bitmap passed to convertBitmapToByteArray is encoded as JPEG, PNG or raw
 * pixels and then recycled, so the caller owns only the returned bytes. reduceImageSize calls
 * itself, halving through scaleDownBitmap or a JPEG round trip, until the byte count fits.
 * instaxClientInfo builds client info from the version constants. The two private convert
 * functions print packed colour tables to standard output and share no state with the rest.
 */
package com.elsadex.wifi.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.elsadex.wifi.enums.PictureType
import com.elsadex.wifi.models.InstaxWIFIClientInfo

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal object Helper {

    // Prints packed colour values for a series of colour gradients
    private fun convert() {
        println("Rainbow")
        println("orange ")
        var oldVal = 0.0
        var sec = 0.0
        for (i in 0..10) {
            // The integer divisions 100 / 10 and 50 / 10 add 10 and 5. At i = 1, oldVal = 10 gives
            // red 3.1 → 3, and sec = 5 gives green 1.55 → 1. That packs to (1 shl 5) or 3 = 35.
            val red = 31 * oldVal / 100
            oldVal += 100 / 10
            val green = 31 * sec / 100
            sec += 50 / 10
            convert(red.toInt(), green.toInt(), 0)
        }
        println("yellow ")
        sec = 50.toDouble()
        for (i in 1..10) {
            val green = 31 * sec / 100
            sec += 50 / 10
            convert(31, green.toInt(), 0)
        }
        println("green ")
        sec = 90.toDouble()
        for (i in 1..10) {
            val red = 31 * sec / 100
            sec -= 100 / 10
            convert(red.toInt(), 31, 0)
        }
        println("cyan ")
        oldVal = 10.toDouble()
        sec = 10.toDouble()
        for (i in 1..10) {
            val blue = 31 * sec / 100
            sec += 100 / 10
            convert(0, 31, blue.toInt())
        }
        println("blue ")
        sec = 95.toDouble()
        for (i in 1..10) {
            val green = 31 * sec / 100
            sec -= 50 / 10
            convert(0, green.toInt(), 31)
        }
        println("purple ")
        sec = 45.toDouble()
        for (i in 1..10) {
            // oldVal is still the 10 set before the cyan loop, because no loop since then changes
            // it, so the first red here is 3.
            val green = 31 * oldVal / 100
            oldVal += 100 / 10
            val blue = 31 * sec / 100
            sec -= 50 / 10
            convert(green.toInt(), blue.toInt(), 31)
        }
        println("Red ")
        sec = 90.toDouble()
        for (i in 1..10) {
            val green = 31 * sec / 100
            sec -= 100 / 10
            convert(31, 0, green.toInt())
        }
        println("Pink to Blue")
        sec = 93.toDouble()
        var t = 59.7
        var s = 58.9
        for (i in 0..30) {
            val red = 31 * sec / 100
            sec -= 3
            val green = 31 * s / 100
            s -= 1.9
            val blue = 31 * t / 100
            t += 1.3
            convert(red.toInt(), green.toInt(), blue.toInt())
        }
        println("Blue wave")
        sec = 0.toDouble()
        for (i in 0..29) {
            val blue = 31 * sec / 100
            // sec climbs by 6.6 for 15 steps to about 99 and then falls back, so blue rises to
            // about 30 and returns toward 0.
            if (i < 15) {
                sec += 6.6
            } else {
                sec -= 6.6
            }
            convert(0, 0, blue.toInt())
        }
        println("Pink wave")
        var r = 0.toDouble()
        s = 0.toDouble()
        t = 0.toDouble()
        for (i in 0..29) {
            val red = 31 * r / 100
            val green = 31 * t / 100
            val blue = 31 * s / 100
            if (i < 16) {
                r += 6.1
                t += 3.8
                s += 4.0
            } else {
                r -= 6.1
                t -= 3.8
                s -= 4.0
            }
            convert(red.toInt(), green.toInt(), blue.toInt())
        }
    }

    // Prints the colour packed as 5-bit blue, green and red fields
    private fun convert(red: Int, green: Int, blue: Int) {
        // Each channel should be in 0..31 because nothing is masked, and larger values spill into
        // the next field. Full white, 31, 31, 31, packs to 31744 + 992 + 31 = 32767.
        val value = (blue shl 10) or (green shl 5) or (red)
        println("Value = $value")
    }

    fun convertBitmapToByteArray(bitmap: Bitmap, pictureType: PictureType = PictureType.PICINF_PICTYPE_PNG): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // Each branch of the when assigns this before the return reads it.
        lateinit var imageBytes: ByteArray
        when (pictureType) {
            PictureType.PICINF_PICTYPE_JPEG -> {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                imageBytes = outputStream.toByteArray()
            }
            PictureType.PICINF_PICTYPE_PNG -> {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                imageBytes = outputStream.toByteArray()
            }
            else -> {
                // Copies raw pixels with no header or format information. The size is rowBytes ×
                // height, and the buffer's backing array is returned as is.
                val b = ByteBuffer.allocate(bitmap.rowBytes * bitmap.height)
                bitmap.copyPixelsToBuffer(b)
                imageBytes = b.array()
            }
        }
        // The bitmap is recycled after encoding, so the caller must not draw or read it after this
        // call.
        bitmap.recycle()
        return imageBytes
    }

    private fun reduceImageSize(image: Bitmap, maxBytes: Int): Bitmap {
        var image = image
        // Recursion ends only when byteCount ≤ maxBytes. Above 600 px width, scaleDownBitmap gets
        // half the width as its limit. For 1200×800 that gives ratio min(0.5, 0.75) = 0.5, or
        // 600×400.
        if (image.byteCount > maxBytes) {
            image = if (image.width > 600) {
                reduceImageSize(
                    scaleDownBitmap(
                        image,
                        (image.width / 2).toFloat(),
                        false
                    ), maxBytes
                )
            } else {
                // At 600 px or less, the image is re-encoded as JPEG quality 80 and decoded again
                // at half width and height before the size is rechecked.
                val thumbnailImageStream = ByteArrayOutputStream()
                image.compress(Bitmap.CompressFormat.JPEG, 80, thumbnailImageStream)
                val thumbnailByteArray = thumbnailImageStream.toByteArray()
                val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                val decodedThumbnailByteArray =
                    BitmapFactory.decodeByteArray(thumbnailByteArray, 0, thumbnailByteArray.size, options)
                reduceImageSize(decodedThumbnailByteArray, maxBytes)
            }
        }
        return image
    }

    private fun scaleDownBitmap(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap{
        // Takes the smaller of the two ratios so that both sides fit within maxImageSize while
        // keeping the aspect ratio. For 1200×2400 with a limit of 600, the ratio is min(0.5, 0.25)
        // = 0.25, which gives 300×600.
        val ratio = Math.min(maxImageSize / realImage.width, maxImageSize / realImage.height)
        return Bitmap.createScaledBitmap(
            realImage,
            Math.round(ratio * realImage.width),
            Math.round(ratio * realImage.height),
            filter
        )
    }

    fun checkWriteExternalPermission(context: Context): Boolean {
        val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
        val res: Int =
            context.packageManager.checkPermission(permission, context.packageName)
        // Returns true only when PackageManager reports the grant for this app's own package.
        return res == PackageManager.PERMISSION_GRANTED
    }

    val instaxClientInfo: InstaxWIFIClientInfo
        get() {
            val deviceInfo = InstaxWIFIClientInfo()
            deviceInfo.deviceInfoVersion = Constants.DEVICE_INFO_VERSION
            deviceInfo.supportImgInfoVersion = Constants.SUPPORT_IMAGE_INFO_VERSION
            deviceInfo.batteryInfoVersion = Constants.BATTERY_INFO_VERSION
            deviceInfo.printerFuncInfoVersion = Constants.PRINTER_FUNC_INFO_VERSION
            deviceInfo.printerHistoryInfoVersion = Constants.PRINTER_HISTORY_INFO_VERSION
            deviceInfo.cameraFuncInfoVersion = Constants.CAMERA_FUNCTION_INFO_VERSION
            deviceInfo.cameraHistoryInfoVersion = Constants.CAMERA_HISTORY_INFO_VERSION
            return deviceInfo
        }

    fun isKthBitSet(n: Int, k: Int): Boolean {
        // Widening to Long keeps 1L shl k from wrapping for k from 32 up. A negative n is
        // sign-extended, so n = -1 with k = 40 returns true.
        return (n.toLong() and (1L shl k)) >= 1
    }

    /**
     * Byte.toInt sign-extends, so for the byte 0x80 this returns true for k = 7 and also for k = 8
     * through 31.
     */
    fun isKthBitSet(n: Byte, k: Int): Boolean = isKthBitSet(n.toInt(), k)

    /**
     * Masks away the sign extension, so the byte -1 gives 255 rather than -1.
     */
    fun Byte.toUnsignedInt() = toInt() and 0xff
}
