package com.elsadex.instaxbo19.evocinema.ui.project.edit

/**
 * LiveData value that is acted on once: LiveData hands its last value again to every new
 * observer (for example after the activity is recreated), and handleIfNotHandled runs the block
 * only the first time. Written from its caller in ECMovieEditActivity.
 */
class HandleOnceEvent<out T>(private val content: T) {
    private var handled = false

    fun handleIfNotHandled(block: (T) -> Unit) {
        if (handled) return
        handled = true
        block(content)
    }
}
