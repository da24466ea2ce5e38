/*
 * Shrinks an image file into a JPEG under a size limit and returns its path, or null if decoding
 * or writing fails. The shorter overloads fill in a 60 KB limit, a folder under external storage
 * and a 600 by 800 target, then pass everything to the five-argument method. That method reads
 * only the image bounds, swaps the target for sideways EXIF orientations and decodes a subsampled
 * bitmap using calculateInSampleSize. It then scales and rotates the bitmap and re-encodes it at
 * falling quality until the file fits. getFilename reuses one file name, so callers sharing an
 * outputDir replace each other's result.
 */
package com.elsadex.bluetooth.util;

import app.media.StringUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Compressor {

    @Deprecated
    public static String compressImage(String filePath) {
        return compressImage(filePath, 60, "InstaxMini");
    }

    public static String compressImage(String filePath, File outputDir) {
        return compressImage(filePath, 60, outputDir);
    }

    @Deprecated
    public static String compressImage(String filePath, int maxSizeKb, String folderName) {
        // The directory is the external storage root joined with the joinPair result; mkdirs also
        // creates any missing parents.
        File outputDir = new File(Environment.getExternalStorageDirectory().getPath(), StringUtil.joinPair(folderName, "/.Temp"));
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        return compressImage(filePath, maxSizeKb, outputDir);
    }

    public static String compressImage(String filePath, int maxSizeKb, File outputDir) {
        return compressImage(filePath, maxSizeKb, outputDir, 600, 800);
    }

    /**
     * The result is always outputDir/temp.jpg, so every call overwrites the previous output; it is
     * null when the image cannot be decoded or written.
     */
    public static String compressImage(String filePath, int maxSizeKb, File outputDir, int targetWidth, int targetHeight) {
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // pixels, so the image size is known before any memory is spent on it.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float maxHeight = (float) targetHeight;
        float maxWidth = (float) targetWidth;

        try {
            // A missing tag reads as 0, and an unreadable EXIF block only logs, so the bounds are
            // left unswapped in both cases.
            int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 0);
            // rotated by 90 or 270 degrees: swap the target bounds
            if (orientation == 6 || orientation == 8) {
                float swap = maxWidth;
                maxWidth = maxHeight;
                maxHeight = swap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        float width = (float) actualWidth;
        float height = (float) actualHeight;
        float imgRatio = width / height;
        float maxRatio = maxWidth / maxHeight;
        int scaledWidth;
        int scaledHeight;
        // The clamp below raises whichever side fell short, so each branch ends at maxWidth by
        // maxHeight; for example a 3000x2000 photo with a 600x800 target gives ratio 1.5 against
        // 0.75, becomes 600x400 here, then 600x800 after the clamp.
        if (height > maxHeight || width > maxWidth) {
            if (imgRatio < maxRatio) {
                scaledWidth = (int) (maxHeight / height * width);
                scaledHeight = (int) maxHeight;
            } else {
                if (imgRatio > maxRatio) {
                    scaledHeight = (int) (maxWidth / width * height);
                } else {
                    scaledHeight = (int) maxHeight;
                }
                scaledWidth = (int) maxWidth;
            }
        } else {
            scaledHeight = (int) maxHeight;
            scaledWidth = (int) maxWidth;
        }

        // never smaller than the target size
        int finalHeight = scaledHeight < maxHeight ? (int) maxHeight : scaledHeight;
        if (scaledWidth < maxWidth) {
            scaledWidth = (int) maxWidth;
        }

        // options still holds the source size from the bounds-only pass, which
        // calculateInSampleSize reads.
        options.inSampleSize = calculateInSampleSize(options, scaledWidth, finalHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];

        // An OutOfMemoryError leaves bitmap at the null returned by the bounds pass, so the null
        // check below returns null.
        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            return null;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, finalHeight, true);

        // Rotation happens after scaling, so for orientation 6 the swapped 800x600 target turns
        // into an upright 600x800 image.
        try {
            int orientation = new ExifInterface(filePath).getAttributeInt("Orientation", 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90.0F);
            } else if (orientation == 3) {
                matrix.postRotate(180.0F);
            } else if (orientation == 8) {
                matrix.postRotate(270.0F);
            }

            if (scaledBitmap != null) {
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each pass recreates temp.jpg and encodes at the current quality, stepping down by 5 from
        // 100; a limit of 60 KB means the file must be at most 61440 bytes.
        int quality = 100;
        while (true) {
            File outputFile = new File(getFilename(outputDir));
            String outputPath = outputFile.getAbsolutePath();

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(outputFile);
                if (scaledBitmap != null) {
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }

                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // lower the JPEG quality until the file fits the size limit
            if (new File(outputPath).length() <= maxSizeKb * 1024) {
                return outputPath;
            }

            quality -= 5;
        }
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises the factor until
     * the decoded pixel count is at most twice the requested area; for 4000x3000 against 600x800
     * the ratios are 7 and 4, so 4 is chosen, and 12,000,000 / 16 = 750,000 stays under the
     * 960,000 cap.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        float totalPixels = width * height;

        for(float totalReqPixelsCap = reqWidth * reqHeight * 2; totalPixels / (float) (inSampleSize * inSampleSize) > totalReqPixelsCap; ++inSampleSize) {
        }

        return inSampleSize;
    }

    /**
     * Deleting any existing temp.jpg means each encoding attempt writes into a fresh file.
     */
    private static String getFilename(File dir) {
        File file = new File(dir, "temp.jpg");
        if (file.exists()) {
            file.delete();
        }

        return file.getAbsolutePath();
    }
}
