// Java half of the stand-in for the vendor native library InstaxImageUtil (served by no registry;
// its C half, stubs/native/instaximageutil.c, forwards the natives of
// com.elsadex.newimageprocessinglib.InstaxImageUtilWrapper here). Resizes an image so that its
// longer side is at most maxWidth pixels (never enlarging), turning a file's pixels upright by its
// EXIF orientation first, and writes it to outputPath (PNG for a .png path, JPEG otherwise).
// Answers 0 on success, else one of the codes below.
package nativestandin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class InstaxImageUtil {
    public static final int OK = 0;
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_DECODE = -3;
    public static final int ERR_WRITE = -4;

    private InstaxImageUtil() {
    }

    public static int resizeImageFilePath(String inputPath, int maxWidth, String outputPath) {
        if (inputPath == null || outputPath == null || maxWidth <= 0) {
            return ERR_INVALID_ARGUMENT;
        }
        final Bitmap decoded = BitmapFactory.decodeFile(inputPath);
        if (decoded == null) {
            return ERR_DECODE;
        }
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            orientation = new ExifInterface(inputPath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException ignored) {
            // no readable EXIF: the pixels are taken as they are
        }
        return resizeImageBitmap(upright(decoded, orientation), maxWidth, outputPath);
    }

    public static int resizeImageBitmap(Bitmap bitmap, int maxWidth, String outputPath) {
        if (bitmap == null || outputPath == null || maxWidth <= 0) {
            return ERR_INVALID_ARGUMENT;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final float scale = Math.min(1f, maxWidth / (float) Math.max(width, height));
        final Bitmap resized = scale < 1f
                ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true)
                : bitmap;
        final boolean png = outputPath.toLowerCase(Locale.ROOT).endsWith(".png");
        try (OutputStream out = new FileOutputStream(outputPath)) {
            if (!resized.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out)) {
                return ERR_WRITE;
            }
        } catch (IOException e) {
            return ERR_WRITE;
        }
        return OK;
    }

    private static Bitmap upright(Bitmap bitmap, int orientation) {
        final Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180f);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1f, -1f);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90f);
                matrix.postScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90f);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90f);
                matrix.postScale(-1f, 1f);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90f);
                break;
            default:
                return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
