/*
 * Seek callback that unpacks a position and a time, then moves the fragment's player to them.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

class MovieSeekAction(private val fragment: MovieEditPreviewFragment) : (Pair<Int, Long>) -> Unit {
    override fun invoke(pair: Pair<Int, Long>) {
        val (position, pos) = pair
        with(fragment) {
            moviePlayer.seekTo(position, pos)
            // The animation is resynced to the new time only while one is applied.
            if (isAnimationApplied) {
                updateTheAnimation(currentPosition = pos)
            }
        }
    }
}
