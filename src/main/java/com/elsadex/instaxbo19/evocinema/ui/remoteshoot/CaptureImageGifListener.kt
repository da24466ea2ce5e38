package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone

/**
 * Listener class for Glide library to handle capture image gif.
 */
class CaptureImageGifListener(private val activity: ECRemoteShootActivity) :
    RequestListener<GifDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: com.bumptech.glide.request.target.Target<GifDrawable>,
        isFirstResource: Boolean,
    ): Boolean {

        // Returning false lets Glide still pass the failure on to the target; the listener only
        // hides the countdown view.
        activity.binding.countDownView.gone()
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: com.bumptech.glide.request.target.Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {

        // A single pass makes isRunning turn false after the GIF ends. A looping GIF would keep
        // the polling thread alive until pause or connection loss.
        resource.setLoopCount(1)

        // The wait sleeps in a loop, so it runs off the callback thread and never blocks the UI.
        Thread {
            waitForGifAndStop(activity, resource)
        }.start()

        return false
    }

    companion object {

        /**
         * Waits for a GIF (animated file) to stop running and then restores the UI usability on the main thread.
         *
         * This function runs a loop to continuously check if the GIF is running. Once the GIF stops,
         * the UI is restored. If the activity is paused or the connection is lost, the GIF is stopped
         * and the UI is not restored.
         *
         * @param resource The GIF drawable that is being shown.
         */
        private fun waitForGifAndStop(activity: ECRemoteShootActivity, resource: GifDrawable) {
            while (true) {
                // Polling every 200 ms means the controls can come back up to 200 ms after the GIF
                // ends.
                Thread.sleep(200)
                // On pause or connection loss, the GIF is stopped and the method returns without
                // restoring controls or taking a picture.
                if (activity.isActivityPausedOnLiveViewRunning || activity.isConnectionLost) {
                    resource.stop()
                    return
                }
                if (!resource.isRunning) {
                    break
                }
            }
            // Views must be touched on the main thread.
            activity.runOnUiThread { restoreCaptureControls(activity) }
        }

        /**
         * Restores the usability of the UI (User Interface) elements after the GIF has stopped.
         *
         * This function enables various UI elements like flash control, shutter button, timer, etc.,
         * hides the count down view, takes the picture unless a camera animation is ongoing
         * and plays the flicker animation.
         */
        private fun restoreCaptureControls(activity: ECRemoteShootActivity) {
            // Any exception is swallowed, so a failure midway leaves the later steps undone.
            try {
                ViewExtensions.enableOrDisableViews(
                    true,
                    activity.binding.btnFlash,
                    activity.binding.ivRemoteShutterButton,
                    activity.binding.btnTimer,
                    activity.binding.still,
                    activity.binding.cine,
                    activity.binding.layoutSwitch
                )
                activity.binding.countDownView.gone()
                // Controls are re-enabled and the flicker plays even when the capture is skipped.
                if (!activity.isCameraAnimationOnGoing) {
                    activity.remoteShootService?.capturePicture(activity.currentShootingMode)
                }
                activity.playFlickerAnimation()
            } catch (e: Exception) {
                // Exceptions are ignored
            }
        }
    }
}
