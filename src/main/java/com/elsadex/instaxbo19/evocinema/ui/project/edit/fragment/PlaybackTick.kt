/*
 * One polling step of preview playback: reports position and clip index to the listener, syncs the
 * animation and mutes near a trimmed clip's end.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import androidx.media3.common.Player

class PlaybackTick(private val fragment: MovieEditPreviewFragment) {
    fun run() {
        with(fragment) {
            // Skips everything while paused or once playback has ended.
            if (!moviePlayer.playWhenReady || moviePlayer.playbackState == Player.STATE_ENDED) {
                return
            }

            listener?.onMoviePlay(
                moviePlayer.currentPosition,
                moviePlayer.currentMediaItem?.mediaId?.toIntOrNull()
            )

            if (moviePlayer.playbackState != Player.STATE_IDLE) {
                updateTheAnimation(currentPosition = moviePlayer.currentPosition)
            }

            // Media ids are read as indexes into videoClips; a non-numeric id or an unknown clip
            // skips the mute check.
            val mediaId = moviePlayer.currentMediaItem?.mediaId?.toIntOrNull() ?: return
            val durationAfterTrim = videoClips?.get(mediaId)?.durationAfterTrim ?: return

            // Mute when playback is near the end of the trimmed clip
            if (isCloseTo(moviePlayer.currentPosition, durationAfterTrim.toLong(), 300)) {
                moviePlayer.volume = 0f
            }
        }
    }
}
