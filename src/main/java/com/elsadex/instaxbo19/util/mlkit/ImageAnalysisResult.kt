/*
 * Mutable holder for face counts and optional label and text lists.
 */
package com.elsadex.instaxbo19.util.mlkit

data class ImageAnalysisResult(
    var faceCount: Int = 0,
    var smileFaceCount: Int = 0,
    var labels: ArrayList<String>? = null,
    var photoText: ArrayList<String>? = null,
)
