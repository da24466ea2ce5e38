package com.elsadex.instaxbo19.ui.editscreen

import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.util.mlkit.ImageAnalysisUseCase

// Analyses the ML Kit input image (if any) and logs a direct print with the results.
internal suspend fun EditScreenActivity.printImageLogCoroutine(imagePath: String) {
    // Without an ML Kit input image, nothing is analysed and no print is logged at all.
    val inputURI = mlKitInputImageURI ?: return
    val mlKitAnalysisUseCase = ImageAnalysisUseCase(
        this,
        inputURI
    )
    // Analysis finishes before the log call, so all results land in one event.
    val useCaseResult = mlKitAnalysisUseCase.invoke()
    InstaxAnalytics.shared.logPrintImage(
        imagePath,
        Function.DIRECT_PRINT.value,
        useCaseResult.faceCount,
        useCaseResult.smileFaceCount,
        useCaseResult.labels,
        useCaseResult.photoText,
        exifData
    )
}
