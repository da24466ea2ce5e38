/*
 * Captures the image display section as a bitmap, trims and resizes it through
 * ECBackgroundVideoEditHelper, derives a video size and start point from the resized bitmap's
 * dimensions, and passes everything to createVideo.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.drawToBitmap
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundVideoEditBinding

suspend fun CreateVideoCoroutine(
    binding: ActivityEcBackgroundVideoEditBinding,
    context: Context,
    item: ECGalleryItem,
    startForResult: ActivityResultLauncher<Intent>
) {

    // The whole display section is rendered first and then trimmed against ivBgImage and the
    // section itself; drawToBitmap requires the view to be laid out.
    val bitmap =
        ECBackgroundVideoEditHelper.trimBitmap(
            binding.imageDisplaySection.drawToBitmap(),
            binding.ivBgImage,
            binding.imageDisplaySection
        )

    // If trimming or resizing returns null, the function ends quietly without creating a video.
    if (bitmap != null) {
        val scaledBitmap = ECBackgroundVideoEditHelper.resizeBitmap(bitmap)

        if (scaledBitmap != null) {
            // Placement is computed from the scaled bitmap's width and height, not the original's,
            // so it matches the image passed to createVideo.
            val videoStartPoint =
                ECBackgroundVideoEditHelper.calculateVideoPlacementCoordinates(
                    scaledBitmap.width,
                    scaledBitmap.height,
                    22.9628,
                    26.2592
                )

            // Width and height come from separate calls and are paired in (width, height) order.
            val videoSize = ECBackgroundVideoEditHelper.getPixelFromPercentage(
                scaledBitmap.width,
                54.9794
            ) to ECBackgroundVideoEditHelper.getPixelFromPercentage(
                scaledBitmap.height,
                41.9888
            )

            ECBackgroundVideoEditHelper.createVideo(context,
                item,
                scaledBitmap,
                videoSize,
                videoStartPoint.x to videoStartPoint.y,
                startForResult)

        }

    }

}
