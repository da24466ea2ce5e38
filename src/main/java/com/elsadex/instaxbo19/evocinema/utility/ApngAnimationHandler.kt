/*
 * Builds an APNG drawable that streams the given animation type's file from the apng_images asset
 * folder, sets it on the image view, and returns it so the caller can control playback.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.widget.ImageView
import com.elsadex.instaxbo19.util.ApngAnimationType
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader

object ApngAnimationHandler {
    private const val APNG_FOLDER_NAME = "apng_images/"

    fun startApngAnimation(
        context: Context,
        apngAnimationType: ApngAnimationType,
        imageView: ImageView,
        isOneShot: Boolean = false
    ): APNGDrawable {
        val apngDrawable = APNGDrawable(
            AssetStreamLoader(
                context,
                APNG_FOLDER_NAME + apngAnimationType.pngFile
            )
        )
        if (isOneShot) {
            // A loop limit of 1 plays the animation through once.
            apngDrawable.setLoopLimit(1)
        }
        imageView.setImageDrawable(apngDrawable)
        return apngDrawable
    }
}
