/*
 * Loads an animated WebP from the app assets into an ImageView and returns the drawable so callers
 * can control playback.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.widget.ImageView
import com.elsadex.instaxbo19.util.WebpAnimationType
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable

object WebpAnimationHandler {
    /**
     * The trailing slash is needed because the folder and each type's file name are joined by
     * plain concatenation.
     */
    private const val WEBP_FOLDER_NAME = "apng_images/"

    fun startWebpAnimation(context: Context, webpAnimationType: WebpAnimationType, imageView: ImageView, isOneShot: Boolean = false): WebPDrawable {
        val webView = WebPDrawable(
            AssetStreamLoader(
                context,
                WEBP_FOLDER_NAME + webpAnimationType.webpFile
            )
        )
        // A loop limit is set only for one-shot requests, and a limit of 1 plays the animation
        // once.
        if (isOneShot) {
            webView.setLoopLimit(1)
        }
        imageView.setImageDrawable(webView)
        return webView
    }
}
