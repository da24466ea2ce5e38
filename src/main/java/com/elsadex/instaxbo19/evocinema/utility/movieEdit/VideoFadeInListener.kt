/*
 * Callbacks from VideoFadeInUtils for a fade-in's start, completion or error, for segment cutting,
 * and for cut failures.
 */
package com.elsadex.instaxbo19.evocinema.utility.movieEdit

interface VideoFadeInListener {
    fun onCutVideoGeneratedFromMergedFile()
    fun onUpdateFadeInAppliedToTrue(fileName: String)
    fun onStarted()
    fun onCompleted(outputPath: String, volume: Float = 100f)
    fun onError(error: String)
    fun onCutFailed(error: String)

}
