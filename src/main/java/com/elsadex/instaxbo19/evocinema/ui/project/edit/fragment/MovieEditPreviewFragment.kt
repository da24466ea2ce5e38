/*
 * Drives the movie editor's preview with a single ExoPlayer whose playlist holds one trimmed
 * MediaItem per entry of videoClips, using the entry's index as the media id. Player callbacks
 * turn that id back into a clip index to set per-clip volume and to report transitions, state
 * changes and the end of playback to the host. Every seek goes through seekTo, which checks the
 * index and recomputes the fade-in alpha. The player exists only from onCreateView until
 * onDestroyView, and pauseVideoPlayer and onPause check that it is initialized first. The text
 * labels show elapsed and total time, and a warning icon appears once the total is over the limit.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentMovieEditPreviewBinding
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.DeferredUiTask
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.GalleryDelayedRunnable
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Movie editor preview: plays the clip sequence of ECMovieEditActivity with its trims, shows the
 * elapsed and total time and the undo/redo buttons. Written from its callers (the edit activity,
 * the small action classes of this package and the posted runnables that call its static members).
 * The clip list is the one the activity holds, so updateMediaItems() rebuilds the playlist from
 * the activity's current sequence.
 */
class MovieEditPreviewFragment : Fragment() {

    /**
     * The host activity implements this interface; getPlayerState receives the raw Player playback
     * state, and onMoviePlay receives the player position and the numeric media id of the current
     * item, or null.
     */
    interface OnMovieActionChangeListener {
        fun onMoviePlay(currentPosition: Long, currentPlayingItemId: Int?)
        fun onMoviePause()
        fun onVideoPlayEnded()
        fun onClipTransition(mediaId: Int)
        fun getPlayerState(currentPosition: Int)
        fun onUndo()
        fun onRedo()
    }

    /**
     * Holds the bundle keys and static forwarders into private members, so tasks posted from
     * outside the class can call togglePlayback, seekToStart, pausePlayback, setMediaItemsToPlayer
     * and seekTo.
     */
    companion object {
        private const val VIDEO_SEQUENCE = "video_sequence"
        private const val TOTAL_DURATION = "total_duration"
        private const val FADE_IN_CLIP = "fade_in_clip"
        private const val END_CLIP = "end_clip"

        // Above 30500 ms (30.5 s) the total turns red and the warning icon shows.
        private const val MAX_MOVIE_DURATION = 30500L

        /**
         * fadeIn is not kept as a clip; onCreate reads only its clipType to set
         * isAnimationApplied.
         */
        fun newInstance(
            videoList: ArrayList<ECVideoEditModel>,
            totalDuration: Long,
            fadeIn: ECVideoEditModel? = null,
            endClip: ECVideoEditModel? = null
        ) = MovieEditPreviewFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(VIDEO_SEQUENCE, videoList)
                putLong(TOTAL_DURATION, totalDuration)
                putParcelable(FADE_IN_CLIP, fadeIn)
                putParcelable(END_CLIP, endClip)
            }
        }

        @JvmStatic
        fun togglePlayback(fragment: MovieEditPreviewFragment) {
            fragment.togglePlayback()
        }

        @JvmStatic
        fun seekToInitialPositionOnUi(fragment: MovieEditPreviewFragment) {
            fragment.seekToStart()
        }

        @JvmStatic
        fun applyPauseState(fragment: MovieEditPreviewFragment) {
            fragment.pausePlayback()
        }

        @JvmStatic
        fun applyMediaItemsToPlayer(
            fragment: MovieEditPreviewFragment,
            binding: FragmentMovieEditPreviewBinding,
            keepPosition: Boolean
        ) {
            fragment.setMediaItemsToPlayer(binding, keepPosition)
        }

        @JvmStatic
        fun applyCurrentPositionSeek(fragment: MovieEditPreviewFragment, timeMs: Long, currentPosition: Int) {
            fragment.seekTo(currentPosition, timeMs)
        }
    }

    var listener: OnMovieActionChangeListener? = null
    private var binding: FragmentMovieEditPreviewBinding? = null
    /**
     * Assigned in initializePlayer during onCreateView and released in onDestroyView, so it is
     * usable only between those two calls.
     */
    internal lateinit var moviePlayer: ExoPlayer
    /**
     * Position i in this list matches media id i, and volume, animation and tick lookups all rely
     * on that.
     */
    internal var videoClips: ArrayList<ECVideoEditModel>? = null
    /**
     * Milliseconds, compared with MAX_MOVIE_DURATION in updateElapsedTime.
     */
    private var totalMovieDuration = 0L
    private var endClip: ECVideoEditModel? = null

    /** True while the fade-in opening (OPENING_CUT_1) is chosen; it is no clip of the list. */
    internal var isAnimationApplied = false
    /**
     * At most one tick loop runs at a time: it is cancelled before a new launch, on pause, at
     * STATE_ENDED and in onDestroyView.
     */
    private var playbackJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener; any other host fails at attach.
        if (context is OnMovieActionChangeListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement OnMovieActionChangeListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults stay: no clips, total 0 and no fade-in.
        arguments?.let {
            videoClips = it.getParcelableArrayList(VIDEO_SEQUENCE)
            totalMovieDuration = it.getLong(TOTAL_DURATION)
            val fadeIn = it.getParcelable<ECVideoEditModel>(FADE_IN_CLIP)
            // A null fadeIn gives null == id, which is false, so the animation stays off.
            isAnimationApplied = fadeIn?.clipType == ECCreditCuts.OPENING_CUT_1.id
            endClip = it.getParcelable(END_CLIP)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMovieEditPreviewBinding.inflate(inflater, container, false)
        this.binding = binding
        initializePlayer(binding)
        binding.ivPlayButton.setSafeOnClickListener(200, MoviePlayerClickAction(this))
        binding.ivUndoButton.setSafeOnClickListener(action = UndoClickAction(this))
        binding.ivRedoButton.setSafeOnClickListener(action = RedoClickAction(this))
        binding.ivErrorIcon.setSafeOnClickListener(action = DurationWarningClickAction(this))
        // Both buttons start disabled until the host calls enableUndoRedo or
        // updateUndo/updateRedo.
        disableUndoRedo()
        updateElapsedTime(ECCustomDateUtils.formatTimeDisplay(0), ECCustomDateUtils.formatTimeDisplay(totalMovieDuration))
        return binding.root
    }

    @OptIn(UnstableApi::class)
    private fun initializePlayer(binding: FragmentMovieEditPreviewBinding) {
        // With decoder fallback, ExoPlayer tries a lower-priority decoder when the preferred one
        // fails to initialize.
        moviePlayer = ExoPlayer.Builder(requireContext()).setRenderersFactory(
            DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true)
        ).build()
        // With repeat off, the player reaches STATE_ENDED after the last item, and that triggers
        // the end handling below.
        moviePlayer.repeatMode = Player.REPEAT_MODE_OFF
        binding.pvMoviePlayer.player = moviePlayer
        moviePlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // Each clip plays at its own volume, 0..100 in the model.
                val mediaId = mediaItem?.mediaId?.toIntOrNull() ?: return
                // A clip volume of 50 gives 0.5, and an id with no clip gives 1.0; this also
                // restores any volume set to 0 near a clip's end.
                moviePlayer.volume = (videoClips?.getOrNull(mediaId)?.volume ?: 100f) / 100f
                listener?.onClipTransition(mediaId)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                listener?.getPlayerState(playbackState)
                // On end the tick loop stops and playWhenReady is cleared, so the next
                // togglePlayback sees STATE_ENDED and restarts from the beginning.
                if (playbackState == Player.STATE_ENDED) {
                    playbackJob?.cancel()
                    moviePlayer.playWhenReady = false
                    this@MovieEditPreviewFragment.binding?.ivPlayButton?.setImageResource(R.drawable.ic_movie_play)
                    listener?.onVideoPlayEnded()
                }
            }
        })
        updateMediaItems()
    }

    /**
     * The clip plays from |start offset| to totalDuration - |end offset|; the media id is the
     * clip's index in the sequence.
     */
    private fun generateTrimmedMediaItem(clip: ECVideoEditModel, index: Int): MediaItem {
        // Example: totalDuration 10000, startTrimTimeOffset -1500, endTrimTimeOffset -2000 clip
        // the item to 1500..8000 ms, so it plays 6500 ms whatever the sign of the stored offsets.
        val startPosition = abs(clip.startTrimTimeOffset.toLong())
        val endPosition = clip.totalDuration.toLong() - abs(clip.endTrimTimeOffset.toLong())
        return MediaItem.Builder()
            .setUri(clip.videoPath)
            .setMediaId(index.toString())
            .setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(startPosition)
                    .setEndPositionMs(endPosition)
                    .build()
            )
            .build()
    }

    internal fun setMediaItemsToPlayer(binding: FragmentMovieEditPreviewBinding, keepPosition: Boolean) {
        // Index and position are read before stop() and clearMediaItems() reset them.
        val index = moviePlayer.currentMediaItemIndex
        val position = moviePlayer.currentPosition
        val items = videoClips?.mapIndexed { i, clip -> generateTrimmedMediaItem(clip, i) } ?: emptyList()
        moviePlayer.stop()
        moviePlayer.clearMediaItems()
        moviePlayer.setMediaItems(items)
        binding.pvMoviePlayer.player = moviePlayer
        moviePlayer.prepare()
        // A rebuild never starts playback; the icon is reset to match.
        moviePlayer.playWhenReady = false
        binding.ivPlayButton.setImageResource(R.drawable.ic_movie_play)
        // Example: the old index 3 after the list shrinks to 3 items fails index < size, so the
        // player falls back to item 0 at 1 ms.
        if (keepPosition && index < items.size) seekTo(index, position) else seekTo(0, 1)
    }

    /** Rebuilds the playlist on the UI thread from the current clip list. */
    fun updateMediaItems(keepPosition: Boolean = false) {
        val binding = binding ?: return
        // The rebuild is posted to the player view's message queue rather than run now; without a
        // view nothing happens.
        binding.pvMoviePlayer.post(DeferredUiTask(this, 6, binding, keepPosition))
    }

    fun handleMoviePlayer() {
        binding?.pvMoviePlayer?.post(MovieEditPreviewRunnable(this, 0))
    }

    private fun togglePlayback() {
        // A player that is playing and not ended is paused; any other state starts playback.
        if (moviePlayer.playWhenReady && moviePlayer.playbackState != Player.STATE_ENDED) {
            pausePlayback()
            return
        }
        // From the end, the next play starts at the beginning.
        val atEnd = moviePlayer.playbackState == Player.STATE_ENDED ||
                (moviePlayer.currentMediaItemIndex == moviePlayer.mediaItemCount - 1 &&
                        isCloseTo(moviePlayer.currentPosition, moviePlayer.duration, 1))
        // If the player is ended, or is on the last item within 1 ms of its duration, playback
        // restarts at item 0, 1 ms.
        if (atEnd) seekTo(0, 1)
        moviePlayer.playWhenReady = true
        binding?.ivPlayButton?.setImageResource(R.drawable.ic_pause_play)
        playbackJob?.cancel()
        // Any earlier loop is cancelled first, so two tick loops never run at once.
        playbackJob = CoroutineScope(Dispatchers.IO).launch { PlaybackTickLoop(this@MovieEditPreviewFragment).run() }
    }

    private fun pausePlayback() {
        playbackJob?.cancel()
        moviePlayer.pause()
        moviePlayer.playWhenReady = false
        binding?.ivPlayButton?.setImageResource(R.drawable.ic_movie_play)
        // The host is told of every pause, including those from onPause and pauseVideoPlayer.
        listener?.onMoviePause()
    }

    fun playerStateUpdateToPause() {
        binding?.pvMoviePlayer?.post(MovieEditPreviewRunnable(this, 2))
    }

    /**
     * Pauses. Before adding a credit the player goes back to the start; after playback has ended,
     * a non-zero offset puts it 1 ms before the end of the last clip, where the timeline stopped.
     */
    fun pauseVideoPlayer(lastClipEndOffset: Long, isPausedToAddCredit: Boolean) {
        if (!::moviePlayer.isInitialized) return
        pausePlayback()
        if (isPausedToAddCredit) {
            seekTo(0, 1)
        } else if (lastClipEndOffset > 0 && moviePlayer.mediaItemCount > 0 &&
            moviePlayer.playbackState == Player.STATE_ENDED) {
            // Example: lastClipEndOffset 5000 with 4 items seeks to item 3 at 4999 ms.
            seekTo(moviePlayer.mediaItemCount - 1, lastClipEndOffset - 1)
        }
    }

    fun seekPlayerToInitialPosition() {
        binding?.pvMoviePlayer?.post(MovieEditPreviewRunnable(this, 1))
    }

    fun seekPlayerToCurrentPosition(currentMediaId: Int, currentTime: Long) {
        binding?.pvMoviePlayer?.post(GalleryDelayedRunnable(this, currentTime, currentMediaId))
    }

    private fun seekToStart() {
        seekTo(0, 1)
        updateElapsedTime(ECCustomDateUtils.formatTimeDisplay(0), ECCustomDateUtils.formatTimeDisplay(totalMovieDuration))
    }

    internal fun seekTo(mediaIndex: Int, positionMs: Long) {
        // Out-of-range indexes, including any index on an empty playlist, are ignored, and then
        // the alpha is not updated either.
        if (mediaIndex < 0 || mediaIndex >= moviePlayer.mediaItemCount) return
        moviePlayer.seekTo(mediaIndex, positionMs)
        updateTheAnimation(currentPosition = positionMs)
    }

    /** Fades the preview in over the first 3000 ms of the movie while the fade-in opening is set. */
    fun updateTheAnimation(currentPosition: Long) {
        val view = binding?.pvMoviePlayer ?: return
        if (!isAnimationApplied) {
            view.alpha = 1.0f
            return
        }
        // Example: trimmed clips of 2000 and 4000 ms, current index 1, position 500 give elapsed
        // 2500 and alpha 2500/3000 ≈ 0.83; once elapsed passes 3000 the alpha stays at 1.
        var elapsed = currentPosition.toDouble()
        for (index in 0 until moviePlayer.currentMediaItemIndex) {
            // A missing clip adds 0, so a short list only delays the fade.
            elapsed += videoClips?.getOrNull(index)?.durationAfterTrim ?: 0.0
        }
        view.alpha = (elapsed / 3000.0).toFloat().coerceIn(0f, 1f)
    }

    /**
     * The tolerance is inclusive: 9999 against 10000 with tolerance 1 is true.
     */
    fun isCloseTo(value: Long, target: Long, tolerance: Int): Boolean = abs(value - target) <= tolerance

    fun updateElapsedTime(startTime: String, endTime: String) {
        val binding = binding ?: return
        binding.tvPlayerPositionTime.text = startTime
        binding.tvTotalMovieDuration.text = "/ $endTime"
        // 30500 ms stays white, and 30501 ms turns red and shows the icon.
        val overLimit = totalMovieDuration > MAX_MOVIE_DURATION
        binding.tvTotalMovieDuration.setTextColor(
            ContextCompat.getColor(requireContext(), if (overLimit) R.color.colorCommonRed else R.color.colorCommonWhite)
        )
        if (overLimit) binding.ivErrorIcon.show() else binding.ivErrorIcon.gone()
    }

    fun updateTotalDuration(totalDuration: Double) {
        // The fraction is cut off: 12345.9 becomes 12345.
        totalMovieDuration = totalDuration.toLong()
        // The elapsed label resets to 0 whenever the total changes.
        updateElapsedTime(ECCustomDateUtils.formatTimeDisplay(0), ECCustomDateUtils.formatTimeDisplay(totalMovieDuration))
    }

    /**
     * The trimmed clip's media item is replaced in place; a total, when given, is shown, and the
     * player moves to currentIndex/currentTime.
     */
    fun updateWithTrimmedDuration(
        clip: ECVideoEditModel,
        videoIndex: Int,
        videoDuration: Double? = null,
        currentIndex: Int = 0,
        currentTime: Long = 0
    ) {
        // Only the item at videoIndex is swapped, and the other items stay. The total label and
        // the seek change only when videoDuration is given.
        if (videoIndex < 0 || videoIndex >= moviePlayer.mediaItemCount) return
        moviePlayer.replaceMediaItem(videoIndex, generateTrimmedMediaItem(clip, videoIndex))
        videoDuration?.let {
            updateTotalDuration(it)
            seekTo(currentIndex, currentTime)
        }
    }

    fun updateAddedVideos(totalDuration: Long) {
        totalMovieDuration = totalDuration
        // The rebuild is posted and runs later, while the total label below updates at once.
        updateMediaItems()
        updateTotalDuration(totalDuration.toDouble())
    }

    fun updateRemovedVideos(totalDuration: Long) {
        totalMovieDuration = totalDuration
        // Same order as updateAddedVideos: the playlist rebuild is posted and the total shows now.
        updateMediaItems()
        updateTotalDuration(totalDuration.toDouble())
    }

    /**
     * OPENING_CUT_1 is the fade-in, played as an animation; NO_OP_CUT and OPENING_CUT_2 clear it.
     * Other cuts are clips in the list, so the playlist is rebuilt.
     */
    fun setCreditClipToPlayer(movieModel: ECVideoEditModel, keepPosition: Boolean) {
        // Any other clip type leaves isAnimationApplied as it was.
        when (movieModel.clipType) {
            ECCreditCuts.OPENING_CUT_1.id -> isAnimationApplied = true
            ECCreditCuts.NO_OP_CUT.id, ECCreditCuts.OPENING_CUT_2.id -> isAnimationApplied = false
        }
        // The playlist is rebuilt for every clip type, including the fade-in, so the alpha is
        // recomputed at the new seek.
        updateMediaItems(keepPosition)
    }

    fun updateUndo(activate: Boolean) {
        // A disabled button stays visible at half alpha; the button is left alone when there is no
        // view.
        binding?.ivUndoButton?.let { if (activate) it.enable() else it.disableWithAlpha(0.5f) }
    }

    fun updateRedo(activate: Boolean) {
        binding?.ivRedoButton?.let { if (activate) it.enable() else it.disableWithAlpha(0.5f) }
    }

    fun enableUndoRedo(canUndo: Boolean, canRedo: Boolean) {
        updateUndo(canUndo)
        updateRedo(canRedo)
    }

    fun disableUndoRedo() {
        updateUndo(false)
        updateRedo(false)
    }

    fun showDurationWaringMessage() {
        // The warning has a single OK button whose callback is NoOpAction.
        ECDialogUtil().showCustomDialog(
            context = requireContext(),
            message = getString(R.string.str_max_movie_duration_warning_message),
            positiveText = getString(R.string.str_action_yes_ok),
            positiveCallback = NoOpAction,
        ).show()
    }

    override fun onPause() {
        super.onPause()
        // With the player built, pausing also notifies the host; before that only the job is
        // cancelled.
        if (::moviePlayer.isInitialized) pausePlayback() else playbackJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        playbackJob?.cancel()
        // After release and binding = null, posted work and binding?-guarded calls find no view
        // and return early.
        moviePlayer.release()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Once detached, no more callbacks reach the host.
        listener = null
    }
}
