package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

/**
 * Seeks the player to the timeline position when it differs from the player position while
 * playback is stopped and auto scroll is paused, or when a time update is forced, then
 * updates the playing duration.
 */
@androidx.media3.common.util.UnstableApi
suspend fun syncPlayerSeek(fragment: MovieTimelineBottomFragment) {
    // Seeks only when the timeline and player positions differ, playback is stopped and auto
    // scroll is paused. A forced update bypasses all three conditions.
    if((fragment.playerCurrentPosition != fragment.currentPlayerSeekPosition
                && !fragment.isPlayerRunning && fragment.isAutoScrollPaused)
                || fragment.forceUpdateTime) {
        fragment.listener?.seekPlayerToTime(
            fragment.currentMediaItemIndex, fragment.currentPlayerSeekPosition
        )
        // A negative seek position is still sent to the player but skips the duration update.
        if (fragment.currentPlayerSeekPosition >= 0L) {
            fragment.updateVideoPlayingDuration(
                true,
                currentPositionFromPlayer = fragment.currentPlayerSeekPosition,
                currentPlayingItemId = fragment.currentMediaItemIndex
            )
        }
        // The force flag is cleared after every sync it triggers.
        fragment.forceUpdateTime = false
    }
}
