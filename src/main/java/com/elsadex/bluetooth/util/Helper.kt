/*
 * Groups stateless helpers for the Bluetooth layer: reading big-endian integers and zero-padded
 * strings from byte lists, shrinking and encoding bitmaps, checking a permission, and building a
 * fixed client-info record. Bitmap work goes through reduceImageSize, which recurses via
 * scaleDownBitmap or a JPEG round trip, and through convertBitmapToByteArray, which encodes and
 * then recycles its input. A private pair of convert overloads prints 15-bit packed colour values
 * for several gradients to standard output. The object holds no fields, so calls may come in any
 * order.
 */
package com.elsadex.bluetooth.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elsadex.bluetooth.models.InstaxClientInfo
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.text.Charsets

object Helper {

    /**
     * Walks each gradient as a percentage per channel, scales it to 0–31 with 31 * percent / 100
     * truncated, and prints the packed value; red at 50 gives (31 * 50.0 / 100).toInt() = 15.
     */
    private fun convert() {

        println("Rainbow")
        println("orange ")
        var r: Double = 0.0
        var g: Double = 0.0
        for (i in (0..10)) {
            convert(
                (31 * r / 100).toInt(),
                (31 * g / 100).toInt(),
                0
            )
            r += 10.0
            g += 5.0
        }

        println("yellow ")
        g = 50.0
        for (i in (1..10)) {
            convert((31 * 100 / 100).toInt(), (31 * g / 100).toInt(), 0)
            g += 5.0
        }

        println("green ")
        r = 90.0
        for (i in (1..10)) {
            convert((31 * r / 100).toInt(), (31 * 100 / 100).toInt(), 0)
            r -= 10.0
        }

        println("cyan ")
        r = 10.0
        var b: Double = 10.0
        for (i in (1..10)) {
            convert(0, (31 * 100 / 100).toInt(), (31 * b / 100).toInt())
            b += 10.0
        }

        println("blue ")
        r = 95.0
        for (i in (1..10)) {
            convert(0, (31 * r / 100).toInt(), (31 * 100 / 100).toInt())
            r -= 5.0
        }

        println("purple ")
        r = 10.0
        g = 45.0
        for (i in (1..10)) {
            convert((31 * r / 100).toInt(), (31 * g / 100).toInt(), (31 * 100 / 100).toInt())
            r += 10.0
            g -= 5.0
        }

        println("Red ")
        b = 90.0
        for (i in (1..10)) {
            convert((31 * 100 / 100).toInt(), 0, (31 * b / 100).toInt())
            b -= 10.0
        }

        println("Pink to Blue")
        r = 93.0
        g = 58.9
        b = 59.7
        // Runs 31 steps: red falls by 3 and green by 1.9 per step while blue rises by 1.3, so red
        // goes from 93 down to 3 on the last step.
        for (i in (0..30)) {
            convert(
                (31 * r / 100).toInt(),
                (31 * g / 100).toInt(),
                (31 * b / 100).toInt()
            )
            r = r - 3.0
            g = g - 1.9
            b = b + 1.3
        }

        println("Blue wave")
        b = 0.0
        // Blue rises by 6.6 for the first 15 steps and reaches 99 before step 15, then falls back,
        // giving 30 steps in all.
        for (i in (0..29)) {
            convert(0, 0, (31 * b / 100).toInt())
            if (i < 15) b += 6.6
            else b -= 6.6
        }

        println("Pink wave")
        r = 0.0
        g = 0.0
        b = 0.0
        for (i in (0..29)) {
            convert(
                (31 * r / 100).toInt(),
                (31 * g / 100).toInt(),
                (31 * b / 100).toInt()
            )
            if (i < 16) {
                r += 6.1
                g += 3.8
                b += 4.0
            } else {
                r -= 6.1
                g -= 3.8
                b -= 4.0
            }
        }
    }

    /**
     * Packs 5-bit channels into a 15-bit value: blue in bits 10–14, green in bits 5–9 and red in
     * bits 0–4. Red 31, green 0 and blue 31 print 31744 + 31 = 31775.
     */
    private fun convert(red: Int, green: Int, blue: Int) {
        println("Value = " + ((blue shl 10) or (green shl 5) or red))
    }

    /**
     * Recurses until byteCount fits maxByte. Above 600 px wide it halves the width; otherwise it
     * re-encodes as JPEG at quality 80 and decodes again at half width and height.
     */
    private fun reduceImageSize(bitmap: Bitmap, maxByte: Int): Bitmap {
        var image = bitmap
        // byteCount is width times height times bytes per pixel, so halving both sides roughly
        // quarters it on each pass.
        if (image.byteCount > maxByte) {
            if (image.width > 600) {
                // Half the width becomes the bound for both sides in scaleDownBitmap. A 1000x800
                // image gets ratio min(0.5, 0.625) = 0.5 and becomes 500x400. An 800x1600 image
                // gets min(0.5, 0.25) = 0.25 and becomes 200x400.
                val scaleSize = image.width / 2
                val newImage = scaleDownBitmap(image, scaleSize.toFloat(), false)
                return reduceImageSize(newImage, maxByte)
            } else {
                val stream = ByteArrayOutputStream()
                image.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                val byteArray: ByteArray = stream.toByteArray()
                // inSampleSize 2 makes the decoder return half the width and height, and that is
                // what lowers the next byteCount; JPEG quality alone does not change a decoded
                // bitmap's pixel count.
                val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
                return reduceImageSize(image, maxByte)
            }
        }
        return image
    }

    /**
     * Takes the smaller of the two ratios so both sides end up at most maxImageSize while the
     * aspect ratio is kept; filter selects bilinear filtering in createScaledBitmap.
     */
    private fun scaleDownBitmap(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap {
        val ratio = Math.min(
            maxImageSize / realImage.width,
            maxImageSize / realImage.height
        )

        return Bitmap.createScaledBitmap(
            realImage,
            Math.round(ratio * realImage.width), Math.round(ratio * realImage.height), filter
        )
    }

    /**
     * Reads the first four entries as big-endian bytes, masking each with 0xFF to stop sign
     * extension, so [0, 0, 1, 2] gives 258 and [-1, -1, -1, -1] gives -1. Fewer than four entries
     * throws IndexOutOfBoundsException; extra entries are ignored.
     */
    fun bytesToInt(bytes: List<Byte>): Int {
        return (
            ((bytes[0].toInt() and 0xFF) shl 24) or
                ((bytes[1].toInt() and 0xFF) shl 16) or
                ((bytes[2].toInt() and 0xFF) shl 8) or
                (bytes[3].toInt() and 0xFF)
            )
    }

    /**
     * Swaps every zero byte for the ASCII digit '0' before decoding as UTF-8, so [0x41, 0x00]
     * reads as "A0" instead of ending in a NUL character; an empty list gives an empty string.
     */
    fun bytesToString(bytes: List<Byte>): String {
        return bytes
            .map { if (it == 0.toByte()) '0'.code.toByte() else it }
            .toByteArray()
            .toString(Charsets.UTF_8)
    }

    /**
     * Asks PackageManager about this app's own package name, so the answer reflects only what the
     * running app holds.
     */
    fun checkWriteExternalPermission(context: Context): Boolean {
        val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
        val res: Int = context.packageManager.checkPermission(permission, context.packageName)
        return res == PackageManager.PERMISSION_GRANTED
    }

    fun convertBitmapToByteArray(
        bitmap: Bitmap,
        pictureType: PictureType = PictureType.PICINF_PICTYPE_PNG
    ): ByteArray {
        val byteArray: ByteArray
        val stream = ByteArrayOutputStream()
        when (pictureType) {
            PictureType.PICINF_PICTYPE_JPEG -> {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                byteArray = stream.toByteArray()
            }

            PictureType.PICINF_PICTYPE_PNG -> {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                byteArray = stream.toByteArray()
            }

            else -> {
                // Any PictureType other than JPEG or PNG copies the raw pixels, sized height *
                // rowBytes, with no header or encoding.
                val buffer = ByteBuffer.allocate(bitmap.height * bitmap.rowBytes)
                bitmap.copyPixelsToBuffer(buffer)
                byteArray = buffer.array()
            }
        }
        // The input bitmap is recycled here, so callers must not draw or reuse it after this call.
        bitmap.recycle()
        return byteArray
    }

    /**
     * Each call builds a new InstaxClientInfo with the same fixed version numbers, so changing one
     * result does not affect later calls.
     */
    fun getInstaxClientInfo(): InstaxClientInfo {
        val info = InstaxClientInfo()
        info.deviceInfoVersion = 0
        info.supportImgInfoVersion = 2
        info.batteryInfoVersion = 0
        info.printerFuncInfoVersion = 0
        info.printerHistoryInfoVersion = 0
        info.cameraFuncInfoVersion = 3
        info.cameraHistoryInfoVersion = 0

        return info
    }

    /**
     * Declared inside Helper, this extension is usable only where Helper is in scope; a byte of -1
     * becomes 255.
     */
    fun Byte.toUnsignedInt(): Int {
        return this.toInt() and 0xFF
    }

    /**
     * Infix and binds tighter than >=, so the bit is masked first and the result is compared with
     * 1; n = 8, k = 3 gives 8 >= 1, which is true.
     */
    fun isKthBitSet(n: Int, k: Int): Boolean {
        return if (n.toLong() and (1L shl k) >= 1) true else false
    }
}
