/*
 * Captures the video frame currently shown by a Media3 PlayerView with PixelCopy, saves it as an
 * image in the temp directory and reports the saved Uri, or a failure, through the callback on the
 * main thread.
 */
package com.elsadex.instaxbo19.evocinema.utility.player

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.SurfaceView
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.elsadex.instaxbo19.util.FileSaveUtil

object PlayerViewBitmapGeneration {

    @OptIn(UnstableApi::class)
    fun PlayerView.playerViewBitmapGenerate(
        onResponse: PlayerViewBitmapGenerationResponse,
        context: Context
    ) {

        // The cast requires the player's video surface to be a SurfaceView; a TextureView or a
        // null surface throws here.
        val surfaceView = this.videoSurfaceView as SurfaceView
        // The bitmap takes the surface's current pixel size, so the view must already be laid out,
        // because a zero width or height makes createBitmap throw.
        val bitmap =
            Bitmap.createBitmap(surfaceView.width, surfaceView.height,
                Bitmap.Config.ARGB_8888)
        // The copy finishes asynchronously and its result is posted to the main looper, so
        // onResponse runs after this method has returned.
        PixelCopy.request(surfaceView, bitmap, { copyResult ->
            if (copyResult == PixelCopy.SUCCESS) {
                onResponse.onSuccess(
                    FileSaveUtil.saveImageToStorage(
                        bitmap, FileSaveUtil.tempDirectory(context), "video_image.jpg"
                    )
                )
            } else {
                onResponse.onFailure()
            }
        }, Handler(Looper.getMainLooper()))
    }
}
