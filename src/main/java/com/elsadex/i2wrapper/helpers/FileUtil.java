/*
 * Moves files in and out of the app's private files directory: it copies assets, content URIs and
 * zip archives into files, builds unique paths in subfolders, deletes files and folders, and works
 * out file extensions. Each copy loop reads in BLOCK_BUFFER_MAX_READ_BYTES chunks, and the copy
 * methods report I/O failure as false rather than throwing. cleanUpFolder and generateFilePath are
 * synchronized on the class, so a folder is not emptied and removed while a new path in it is
 * being built.
 */
package com.elsadex.i2wrapper.helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.drew.imaging.FileTypeDetector;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.tinylog.Logger;

public class FileUtil {
    private static final int BLOCK_BUFFER_MAX_READ_BYTES = 4096;

    private FileUtil() {}

    /**
     * Entries directly inside the folder are deleted first because File.delete removes a directory
     * only when it is empty; the result of each delete is not checked.
     */
    public static synchronized void cleanUpFolder(Context context, String folderPath) {
        File folder = new File(context.getFilesDir() + File.separator + folderPath);
        if (folder.exists() && folder.isDirectory()) {
            for (String each : folder.list()) {
                new File(folder, each).delete();
            }
            folder.delete();
        }
    }

    public static boolean copyFromAsset(Context context, String sourceFileInAssets, String targetFilePath) {
        try {
            File targetFile = new File(targetFilePath);
            // A missing target is created first; an existing target is truncated by
            // FileOutputStream and overwritten.
            if (!targetFile.exists() && !targetFile.createNewFile()) {
                return false;
            }

            try (InputStream inputStream = context.getResources().getAssets().open(sourceFileInAssets);
                 OutputStream outputStream = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[BLOCK_BUFFER_MAX_READ_BYTES];
                for (int readBytes; (readBytes = inputStream.read(buffer)) != -1; ) {
                    outputStream.write(buffer, 0, readBytes);
                }
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Returns false both when the file does not exist and when the delete fails.
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static synchronized String generateFilePath(Context context, String extension, String folderPath) {
        File folder = new File(context.getFilesDir() + File.separator + folderPath);
        // mkdir creates only the last level, so every parent of folderPath must already exist;
        // otherwise null is returned.
        if (!folder.exists() && !folder.mkdir()) {
            return null;
        }

        // Only the path is built and no file is created; for extension "png" the result is the
        // folder path, a separator, 32 hex digits and ".png".
        String randomFileName = UUID.randomUUID().toString().replace("-", "");
        String filePath = folder + File.separator + randomFileName + "." + extension;

        return filePath;
    }

    private static String getExtension(String filePath) {
        if (!(new File(filePath).exists())) {
            return null;
        }

        int extensionStart = filePath.lastIndexOf(".");
        // A dot at index 0 counts as no extension, and so does a path to a file that does not
        // exist.
        return extensionStart > 0 ? filePath.substring(extensionStart + 1) : null;
    }

    public static String getExtensionUri(Context context, Uri uri) {
        String extension;
        // Content URIs are resolved through their MIME type; other schemes take the extension from
        // the path's URL form.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = context.getContentResolver();
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }

        // When neither lookup yields an extension, metadata-extractor's FileTypeDetector inspects
        // the stream's leading bytes; I/O errors are only logged, and extension stays null.
        if (extension == null) {
            ContentResolver contentResolver = context.getContentResolver();
            try (InputStream inputStream = contentResolver.openInputStream(uri)) {
                extension = FileTypeDetector.detectFileType(new BufferedInputStream(inputStream)).getCommonExtension();
            } catch (FileNotFoundException e) {
                Logger.error("Getting file type extension failed");
            } catch (IOException e) {
                Logger.error("Getting file type extension failed");
            }
        }

        return extension;
    }

    public static boolean isJPEGExtension(String filePath) {
        String extension = getExtension(filePath);
        if (extension == null) {
            return false;
        }

        // Matching ignores case, so "photo.Jpeg" counts, but the file must exist for getExtension
        // to return anything.
        final List<String> jpegExts = Arrays.asList("JPG", "JPEG");
        return jpegExts.contains(extension.toUpperCase());
    }

    public static boolean unzip(String zipPath, String targetFolderPath) {
        try (ZipInputStream inputStream = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry zipFile;
            while ((zipFile = inputStream.getNextEntry()) != null) {
                File file = new File(zipFile.getName());

                if (zipFile.isDirectory()) {
                    // For directory entries, only the last name component of the entry is joined
                    // to the target folder.
                    File folder = new File(targetFolderPath + file.getName());
                    if (!folder.exists() && !folder.mkdirs()) {
                        return false;
                    }
                } else {
                    int bufferSize;
                    // targetFolderPath is joined with no separator, so it must end with one; for
                    // target "/out/" and entry "img/a.bin" the file goes to "/out/img/a.bin".
                    String zipFilePath = targetFolderPath + file.getPath();
                    // reject entries that would be written outside the target folder
                    if (!new File(zipFilePath).getCanonicalPath()
                            .startsWith(new File(targetFolderPath).getCanonicalPath() + File.separator)) {
                        return false;
                    }
                    // The parent folder is cut at the last '/', so nested entries get their
                    // folders created here even when the archive has no directory entries.
                    String subZipFilePath = zipFilePath.substring(0, zipFilePath.lastIndexOf("/"));
                    File unzipSubFolder = new File(subZipFilePath);
                    if (!unzipSubFolder.exists() && !unzipSubFolder.mkdirs()) {
                        return false;
                    }

                    try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(zipFilePath))) {
                        byte buffer[] = new byte[BLOCK_BUFFER_MAX_READ_BYTES];
                        while ((bufferSize = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bufferSize);
                        }
                    }

                    inputStream.closeEntry();
                }
            }
        } catch (Exception e) {
            // Any exception ends extraction with false, and entries already written stay on disk.
            return false;
        }

        return true;
    }

    /**
     * The target is created or truncated, and only IOException is turned into false; other
     * exceptions from the resolver propagate.
     */
    public static boolean writeFileFromUri(Context context, Uri sourceUri, String targetFilePath) {
        File file = new File(targetFilePath);

        int readBytes;
        try (InputStream inputStream = context.getContentResolver().openInputStream(sourceUri);
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[BLOCK_BUFFER_MAX_READ_BYTES];
            while ((readBytes = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readBytes);
            }
        } catch (IOException e) {
            return false;
        }

        return true;
    }
}
