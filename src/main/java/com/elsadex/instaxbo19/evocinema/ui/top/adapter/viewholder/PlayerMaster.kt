/*
 * Wraps one Media3 ExoPlayer that loops its media and reports its state to an optional
 * PlayerListener. Call setMedia to load and prepare a URI, then use playVideo and pauseVideo to
 * drive playWhenReady. The private pauseRequested flag connects those calls to the READY callback,
 * which starts playback on its own unless a pause is pending. Playback-state changes become
 * onReady, onBuffering and onEnd. Changes in isPlaying become onPlay and onPause.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder

import android.content.Context
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.elsadex.instaxbo19.evocinema.ui.player.listener.PlayerListener

class PlayerMaster(private val context: Context) {

    /**
     * This is set once in init, and every later call goes through ?. so a null player would turn
     * the calls into no-ops.
     */
    private var player: ExoPlayer? = null
    private var playerListener: PlayerListener? = null
    /**
     * True only from a pauseVideo call until the next playVideo or setMedia.
     */
    private var pauseRequested = false
    private val TAG = "PlayerMaster"
    init {
        // Initialize Media3 ExoPlayer
        player = ExoPlayer.Builder(context).build().apply {
            // While repeat mode is ALL, Media3 wraps to the start of the media instead of ending,
            // so the STATE_ENDED branch is normally not reached.
            repeatMode = Player.REPEAT_MODE_ALL // Loop video
        }

         // The listener reads playerListener each time it fires, so setPlayerListener can be
         // called before or after this point.
         addPlayerListener()
    }

    private fun addPlayerListener() {
        player?.addListener( object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        // Player is ready to play
                        Log.d("Media3", "Player is ready")
                        Log.d(TAG, "onPlaybackStateChanged: is ready before status: ${player?.playWhenReady}")
                        // Playback starts when READY is reached, unless pauseVideo was called
                        // after the last playVideo or setMedia.
                        if (player?.playWhenReady == false && !pauseRequested)player?.playWhenReady=true
                        Log.d(TAG, "onPlaybackStateChanged: is after status: ${player?.playWhenReady}")
                        playerListener?.onReady()
                    }
                    Player.STATE_BUFFERING -> {
                        // Player is buffering
                        Log.d("Media3", "Buffering...")
                        playerListener?.onBuffering()
                    }
                    Player.STATE_ENDED -> {
                        // Playback has ended
                        Log.d("Media3", "Video has ended")
                        playerListener?.onEnd()
                    }
                }
            }

            // In Media3, isPlaying also turns false during buffering stalls, so onPause can fire
            // without pauseVideo being called.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    Log.d("Media3", "Video is playing")
                    playerListener?.onPlay()
                } else {
                    Log.d("Media3", "Video is paused")
                    playerListener?.onPause()
                }
            }

            // Errors are only logged, and the PlayerListener receives no callback for them.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.d(TAG, "onPlayerError: $error")
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
            }
        })
    }
    fun playVideo() {
        Log.d(TAG, "playVideo: ")
        pauseRequested = false
        player?.playWhenReady = true
    }
  fun clearMediaItems() {
      Log.d(TAG, "clearMediaItems: ")
  player?.clearMediaItems()

    }


    fun pauseVideo() {
        pauseRequested = true
        player?.playWhenReady = false
    }

    /**
     * Media3's stop moves the player to idle and keeps its items, so playback needs prepare again,
     * which setMedia does.
     */
    fun stop() {
        player?.stop()
    }

    fun muteVideo() {
        player?.volume = 0f
    }

    /**
     * Lets callers attach the player to a view. The return is typed as nullable.
     */
    fun getPlayer(): ExoPlayer? {
        Log.d(TAG, "getPlayer: $player")
        return player
    }

    fun getContext(): Context {
        return context
    }

    /**
     * For example, after pauseVideo, setMedia(uri) clears the flag, stops, replaces the item and
     * prepares. The player reports BUFFERING and then READY. playWhenReady is still false, so the
     * READY handler sets it true and the new video autoplays.
     */
    fun setMedia(videoUri: String) {
        Log.d(TAG, "setMedia: ")
        pauseRequested = false
        // Stopping before the items are cleared keeps the old media from playing while it is being
        // replaced.
        player?.stop()
        player?.clearMediaItems()
        val mediaItem = MediaItem.fromUri(videoUri)
        player?.setMediaItem(mediaItem)
        player?.prepare()
    }

    fun setPlayerListener(listener: PlayerListener) {
        this.playerListener = listener
    }
}
