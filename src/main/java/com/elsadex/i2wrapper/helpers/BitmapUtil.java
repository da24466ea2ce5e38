/*
 * Sizes, converts and probes images for native processing. calculateBufferSize and its
 * overflow-checked multiply size pixel buffers by color type. convertToBitmap and
 * convertToByteArray move raw ARGB_8888 data, 4 bytes per pixel, between byte arrays and Bitmap
 * objects, and getSize reads only an image file's dimensions. Both conversions fail with
 * AIPW_Error when memory is short or copying fails.
 */
package com.elsadex.i2wrapper.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elsadex.i2wrapper.exception.AIPW_Error;

import java.nio.ByteBuffer;

import lombok.SneakyThrows;

import org.tinylog.Logger;

public class BitmapUtil {

    private BitmapUtil() {}

    // upper limit is checked when multiplying
    public static int calculateBufferSize(int width, int height, int colorType) throws Exception {
        // Maps colorType to bytes per pixel and returns width * height * that value; unknown types
        // count as 3. Types 3 and 19 return the aligned row stride * height.
        int numOfCols;
        switch (colorType) {
            case 3:
            case 19:
                // line data boundary byte alignment
                numOfCols = 3 * width + 3 & ~3;
                return multiply(numOfCols, height);
            case 8:
                numOfCols = 1;
                break;
            case 6:
            case 7:
                numOfCols = 4;
                break;
            default:
                numOfCols = 3;
        }

        // Width and height are multiplied first, so an overflow in either product raises the
        // "Integer overflow" exception instead of wrapping.
        return multiply(multiply(width, height), numOfCols);
    }

    /**
     * memory is read as ARGB_8888 pixels, 4 bytes each in row order, so it needs at least width *
     * height * 4 bytes.
     */
    public static Bitmap convertToBitmap(byte[] memory, int width, int height) throws AIPW_Error {
        if (!haveEnoughMemory(width, height)) {
            Logger.error("Cannot convert memory to bitmap");
            throw new AIPW_Error(40002);
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(memory));

        return bitmap;
    }

    @SneakyThrows
    public static byte[] convertToByteArray(Bitmap bitmap) {
        // Bitmaps in other configs are copied first so the returned array always has 4 bytes per
        // pixel, which is the layout convertToBitmap reads back.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            if (bitmap == null) {
                Logger.error("Cannot convert bitmap to memory");
                throw new AIPW_Error(40001);
            }
        }

        ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        try {
            bitmap.copyPixelsToBuffer(byteBuffer);
        } catch (Exception e) {
            Logger.error("Cannot convert bitmap to memory");
            throw new AIPW_Error(40001);
        }

        return byteBuffer.array();
    }

    public static Size getSize(String inputFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // avoid allocating the memory for bitmap pixels
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputFile, options);

        return new Size(options.outWidth, options.outHeight);
    }

    private static boolean haveEnoughMemory(int width, int height) {
        // Widening to long keeps the 4-bytes-per-pixel product from wrapping for large images
        // before it is compared.
        long requiredMemory = (long)width * height * 4;
        return requiredMemory < RuntimeUtil.getAvailableMemory();
    }

    // multiply two integers together and check for overflow
    private static int multiply(int op1, int op2) throws Exception {
        if (op1 == 0 || op2 == 0) {
            return 0;
        }

        long result;
        // The bound is Integer.MAX_VALUE when the product is positive and Integer.MIN_VALUE when
        // it is negative, and dividing it by op2 gives the largest op1 that fits; 50000 * 50000
        // throws because 2147483647 / 50000 = 42949, which is below 50000.
        if (Long.signum(op1) == Long.signum(op2)) {
            result = Integer.MAX_VALUE;
        } else {
            result = Integer.MIN_VALUE;
        }
        if (op1 > 0) {
            if (op1 > result / op2) {
                throw new Exception("Integer overflow");
            }
        } else if (op1 < 0) {
            if (op1 < result / op2) {
                throw new Exception("Integer overflow");
            }
        }

        return op1 * op2;
    }
}
