/*
 * Suspending step that turns the image file of a SoundChekiInfo into a Uri and analyses it with
 * ImageAnalysisUseCase.
 */
package com.elsadex.instaxbo19.ui

import android.net.Uri
import com.elsadex.bluetooth.models.SoundChekiInfo
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.util.mlkit.ImageAnalysisUseCase

/**
 * Analyses the transferred image and logs the result as an image-transfer print.
 */
suspend fun imageAnalysisCoroutine(
    notificationAudioReceiver:  SoundChekiInfo, mainActivity: MainActivity, COMMAND_IMAGE_TRANSFER: String
) {
            val imageUri = Uri.fromFile(notificationAudioReceiver.image)
            if (imageUri != null) {
                val imageAnalysis = ImageAnalysisUseCase(mainActivity, imageUri)
                // The use case is called as a function, and its result supplies the face count,
                // smile count, labels and photo text logged below.
                val imageAnalysisResult = imageAnalysis()
                // The caller's command string and the image-transfer function value tag the entry.
                InstaxAnalytics.shared.logPrintImage(
                    COMMAND_IMAGE_TRANSFER,
                    Function.IMAGE_TRANSFER.value, imageAnalysisResult.faceCount, imageAnalysisResult.smileFaceCount,
                    imageAnalysisResult.labels, imageAnalysisResult.photoText, null
                )
            }
}
