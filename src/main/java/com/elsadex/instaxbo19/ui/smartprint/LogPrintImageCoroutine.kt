/*
 * Runs image analysis on the fragment's ML Kit input image and logs the printed image to
 * analytics. The print path is combined with the analysis results and the fragment's EXIF data.
 */
package com.elsadex.instaxbo19.ui.smartprint

import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.util.mlkit.ImageAnalysisUseCase

import kotlinx.coroutines.CoroutineScope

/**
 * Analyzes the ML Kit input image and logs the printed image to analytics.
 */
class LogPrintImageCoroutine(private val fragment: SmartPrintFragment, private val inputPath: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val path = inputPath

        // When the fragment has no ML Kit input URI, nothing is analysed or logged.
        fragment.mlKitInputUri?.let { inputUri ->
            val context = fragment.requireContext()
            // Face counts, smile counts, labels and detected text all come from this one analysis
            // result.
            val result = ImageAnalysisUseCase(context, inputUri).invoke()

            // Records the print as a direct-print function, with the fragment's EXIF data
            // attached.
            InstaxAnalytics.shared.logPrintImage(path,
                    Function.DIRECT_PRINT.value,
                    result.faceCount,
                    result.smileFaceCount,
                    result.labels,
                    result.photoText,
                    fragment.exifData)
        }
    }
}
