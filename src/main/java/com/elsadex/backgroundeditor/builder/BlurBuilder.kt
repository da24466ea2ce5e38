package com.elsadex.backgroundeditor.builder

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Blurs a bitmap for the background editors: the image is scaled down by [BITMAP_SCALE], blurred
 * with a box blur of the given radius (three passes, close to a Gaussian) and returned at the
 * reduced size; callers scale it back to the size they need.
 */
class BlurBuilder(private val context: Context) {

    fun createBlurredBitmap(image: Bitmap, radius: Float): Bitmap? {
        val width = max(1, (image.width * BITMAP_SCALE).roundToInt())
        val height = max(1, (image.height * BITMAP_SCALE).roundToInt())
        val input = Bitmap.createScaledBitmap(image, width, height, false)
        val output = input.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val r = max(1, (radius * BITMAP_SCALE).roundToInt())
        val pixels = IntArray(width * height)
        output.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(pixels.size)
        repeat(3) {
            boxBlur(pixels, buffer, width, height, r, true)
            boxBlur(buffer, pixels, width, height, r, false)
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until len) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                for (k in max(0, i - r)..min(len - 1, i + r)) {
                    val p = if (horizontal) src[line * w + k] else src[k * w + line]
                    a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff; n++
                }
                val idx = if (horizontal) line * w + i else i * w + line
                dst[idx] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    companion object {
        private const val BITMAP_SCALE = 0.4f
    }
}
