/*
 * Encodes text as a 250 by 250 QR bitmap with ZXing, using UTF-8, QR version 5, error correction
 * level M and a margin of 0 unless the caller passes its own margin. The bit matrix is copied
 * pixel by pixel into two colors and returned as an RGB_565 bitmap, or null if encoding throws
 * WriterException.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import java.util.EnumMap

object QRGenerator {
    /**
     * These private vars are never reassigned here, so every call uses the same settings.
     */
    private var errorCorrectionLevel = ErrorCorrectionLevel.M
    private var qrVersion = 5
    private var bitmapWidth = 250
    private var bitmapHeight = 250
    private var qrCodeMargin = 0

    fun generateQRCode(
        qrContent: String,
        qrCodeColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE,
        customQRCodeMargin: Int? = null
    ): Bitmap? {
        val hints: MutableMap<EncodeHintType, Any?> =
            EnumMap(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        // A fixed version caps how much text fits; content that needs more capacity makes encode
        // throw WriterException, and the method returns null.
        hints[EncodeHintType.QR_VERSION] = qrVersion
        hints[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel
        hints[EncodeHintType.MARGIN] = customQRCodeMargin ?: qrCodeMargin
        try {
            val encoder = QRCodeWriter()
            val bitMatrix = encoder.encode(
                qrContent,
                BarcodeFormat.QR_CODE,
                bitmapWidth,
                bitmapHeight,
                hints
            )
            // Pixels are stored row by row: (x, y) goes to index y * 250 + x, so (3, 2) lands at
            // index 503.
            val pixels =
                IntArray(bitmapWidth * bitmapHeight)
            for (y in 0 until bitmapHeight) {
                for (x in 0 until bitmapWidth) {
                    if (bitMatrix[x, y]) {
                        pixels[y * bitmapWidth + x] = qrCodeColor
                    } else pixels[y * bitmapWidth + x] = backgroundColor
                }
            }
            // RGB_565 stores no alpha channel, so any transparency in the two colors is dropped.
            return Bitmap.createBitmap(
                pixels,
                0,
                bitmapWidth,
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.RGB_565
            )
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }


}
