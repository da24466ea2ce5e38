package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.media.ExifInterface
import android.net.Uri

import androidx.core.content.FileProvider

import com.elsadex.instaxbo19.util.print.ExifData
import com.elsadex.newimageprocessinglib.ImageProcessingListener
import com.elsadex.newimageprocessinglib.ImageProcessingMaster

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper responsible for resizing images using ImageProcessingMaster
 * on a background thread and returning the resized image via callback.
 */
object ECImageEditResizeHelper {

    /**
     * Shared across all calls; created lazily in resizeImage and never cleared here.
     */
    internal var imageProcessingMaster: ImageProcessingMaster? = null

    /**
     * Builds the absolute output path where ImageProcessingMaster
     * will store the resized image.
     */
    private fun getOutputPath(context: Context): String {
        // Fixed file name, so each resize overwrites the previous output.
        return context.cacheDir.toString() + "/output_image.jpg"
    }

    /**
     * Sets up listeners on ImageProcessingMaster and decides
     * what to do once resizing is complete or fails.
     */
    private fun initImageProcessor(
        context: Context,
        resizeUri: (Uri) -> Unit,
        invalidImage: () -> Unit
    ) {
        imageProcessingMaster?.setListeners(object : ImageProcessingListener {
            override fun onStart() = Unit

            override fun onComplete() {
                val imageResizePath = getOutputPath(context)
                // Runs on an IO thread, so resizeUri and invalidImage are called off the main
                // thread; callers must switch threads before touching views.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val file = File(imageResizePath)
                        // When the output file is missing, neither callback is called.
                        if (file.exists()) {
                            // The authority must match a FileProvider declared for this package
                            // whose paths include cacheDir; otherwise getUriForFile throws and
                            // invalidImage is called.
                            val uri = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".provider",
                                file
                            )
                            resizeUri(uri)
                        }
                    } catch (e: Exception) {
                        invalidImage()
                    }
                }
            }

            // The error text is dropped; callers only learn that the image is invalid.
            override fun onError(error: String) {
                invalidImage()
            }
        })
    }

    /**
     * Reads EXIF metadata (device make and model) from
     * the given image [Uri], if available.
     */
    private fun readExifDataFromUri(context: Context, imageUri: Uri): ExifData {

        return try {
            val inputStream = context.contentResolver.openInputStream(imageUri)
            if (inputStream != null) inputStream.use {
                val exifInterface = ExifInterface(inputStream)
                val deviceMake = exifInterface.getAttribute(ExifInterface.TAG_MAKE)
                var deviceModel: String? = null
                // If reading the model fails, the make already read is still returned.
                try {
                    deviceModel = exifInterface.getAttribute(ExifInterface.TAG_MODEL)
                    inputStream.close()
                    ExifData(deviceMake, deviceModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ExifData(deviceMake, deviceModel)
                }
            } else {
                ExifData(null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ExifData(null, null)
        }
    }

    /**
     * Starts the image resizing task using ImageProcessingMaster
     * on an IO coroutine.
     */
    private fun startProcessing(context: Context, uri: Uri, invalidImage: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            ImageResizeTask(context, uri, invalidImage).run()
        }
    }

    /**
     * Public entry point to trigger image resizing.
     *
     * @param context Used to access content resolver and cache directory.
     * @param uri Source image Uri to be resized.
     * @param resizedUri Callback returning the resized image Uri.
     * @param invalidImage Callback invoked when resizing fails or image is invalid.
     * @param exifData Optional callback returning EXIF metadata of the image.
     */
    fun resizeImage(
        context: Context,
        uri: Uri,
        resizedUri: (Uri) -> Unit,
        invalidImage: () -> Unit,
        exifData: ((ExifData) -> Unit)? = null
    ) {
        if (imageProcessingMaster == null) {
            imageProcessingMaster = ImageProcessingMaster()
        }

        // Optional EXIF extraction
        exifData?.invoke(readExifDataFromUri(context, uri))

        // Listeners are set before processing starts so results reach this call's callbacks. EXIF
        // was already read synchronously on the caller's thread.
        initImageProcessor(context, resizedUri, invalidImage)
        startProcessing(context, uri, invalidImage)
    }
}
