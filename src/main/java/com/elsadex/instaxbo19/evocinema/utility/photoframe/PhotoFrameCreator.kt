/*
 * Places each image from imageUriList into a frame bitmap and saves every result as a PNG in the
 * cache. generatePhotoFrame clears earlier results and, on an IO coroutine, calls
 * placeImageInsideFrame for each URI. Each call loads, crops, resizes and draws the image at a
 * fixed offset in the frame, saves it and records the saved URI. onComplete fires only when the
 * number of saved URIs equals the number of input URIs, so if any image fails to load or save,
 * completion is never reported.
 */
package com.elsadex.instaxbo19.evocinema.utility.photoframe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.elsadex.instaxbo19.evocinema.utility.BitmapUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoFrameCreator(val imageUriList: List<Uri>) {

    private val TAG = "PhotoFrameCreator"
    private var listener: PhotoFrameDownloadListener? = null
    private val photoFrameSavedUriList : MutableList<Uri> = mutableListOf()

    /**
     * Gives each saved file its own name; it is not reset in generatePhotoFrame, so numbering
     * continues across runs.
     */
    private var prefixPhotoFrame = 0

    private fun createPhotoFrameWithImage(inputImage: Bitmap, frameImage: Bitmap): Bitmap {

        val photoFrameWidth = frameImage.width
        val photoFrameHeight = frameImage.height

        val resultBitmap = createBitmap(photoFrameWidth, photoFrameHeight)
        val canvas = Canvas(resultBitmap)

        val scaledFames = frameImage.scale(photoFrameWidth, photoFrameHeight)
        canvas.drawBitmap(scaledFames,0f,0f, null)


        // The photo is placed relative to a 600 by 800 box centred in the frame, then moved 28 px
        // left and 97 px up; for a 1000 by 1200 frame this gives left 172 and top 103.
        val centerX = (photoFrameWidth - 600) / 2
        val centerY = (photoFrameHeight - 800) / 2

        val left = centerX - 28f
        val top  = centerY - 97f

        canvas.drawBitmap(inputImage, left, top, Paint())
        return resultBitmap
    }

    fun placeImageInsideFrame(context: Context, photoFrameBitmap: Bitmap, imageFileUri: Uri?) {

        Log.d(TAG, "placeImageInsideFrame: width: ${photoFrameBitmap.width} height: ${photoFrameBitmap.height}")

        // Load Bitmap from URI
        val inputImage = imageFileUri?.let { PhotoUtils.getBitmapFromUri(context, it) }

        val cropBitmap = inputImage?.let { BitmapUtil.cropBitmap(it, 20) }

        val resizeBitmap = cropBitmap?.let { BitmapUtil.resizeBitmap(it, 660, 882) }

        val bitmapWithPhotoFrame = resizeBitmap?.let { createPhotoFrameWithImage(it, photoFrameBitmap) }

        val photoFrameFileUri = bitmapWithPhotoFrame?.let {
            PhotoSaveUtils.saveBitmapToCache(
                it,context,"photo_frame_${prefixPhotoFrame++}.png"
            )
        }

        Log.d(TAG, "placeImageInsideFrame: photo frame: $photoFrameFileUri")

        photoFrameFileUri?.let { photoFrameSavedUriList.add(it) }
        // Any failed step leaves a null here, so the count never reaches the input size.
        if (photoFrameSavedUriList.size == imageUriList.size)
            listener?.onComplete(photoFrameSavedUriList.toMutableList())
    }

    fun generatePhotoFrame(context: Context, photoFrameBitmap: Bitmap) {

        photoFrameSavedUriList.clear()
        listener?.onStarted()

        // The scope is not tied to any lifecycle, and listener callbacks after onStarted come on
        // an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            for (imageUri in imageUriList) {
                placeImageInsideFrame(context, photoFrameBitmap, imageUri)
            }
        }
    }

    fun setListener(listener: PhotoFrameDownloadListener) {
        this.listener = listener
    }

}
