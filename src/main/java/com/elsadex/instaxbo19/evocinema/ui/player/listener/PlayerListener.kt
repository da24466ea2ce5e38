/*
 * Callbacks reporting player readiness, buffering, play, pause, seeks, end and playback position
 * in seconds.
 */
package com.elsadex.instaxbo19.evocinema.ui.player.listener

interface PlayerListener {
    fun onReady()
    fun onBuffering()
    fun onPause()
    fun onPlay()
    fun onCurrentFrameInSec(position: Int)
    fun onEnd()
    fun onSeek()
}
