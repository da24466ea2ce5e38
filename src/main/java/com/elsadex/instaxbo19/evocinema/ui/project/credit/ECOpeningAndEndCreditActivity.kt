/*
 * Lets the user pick an opening or ending credit clip for a movie built from trimmed video clips,
 * and previews the result in an ExoPlayer. onCreate reads the clip models and current cut from the
 * intent, sums the trimmed durations, builds the player with one clipped media item per clip, then
 * restores the cut it was given. A selection routes through updateValuesWithCurrentSelection,
 * which adjusts totalMovieDuration, rebuilds mediaItemList in updateMediaItemList and reloads the
 * player through setMediaItemsToPlayer. Player listeners set the volume for each clip, add to
 * elapsedTime on clip changes and reset the preview when playback ends. The first opening cut adds
 * no clip and instead fades the preview in.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.EcActivityOpeningAndEndCreditBinding
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener
import kotlin.math.abs

class ECOpeningAndEndCreditActivity : ECBaseActivity() {
    /**
     * Inflated lazily on first access; onCreate sets its root as the content view before any other
     * view is touched.
     */
    internal val binding by lazy { EcActivityOpeningAndEndCreditBinding.inflate(layoutInflater) }
    /**
     * One retriever is reused for every duration lookup and is released in onDestroy, so lookups
     * after destruction are not possible.
     */
    private val mediaMetadataRetriever = MediaMetadataRetriever()
    /**
     * Built in initialize; any earlier access throws UninitializedPropertyAccessException, which
     * is why onCreate calls initialize before the selection and UI setup.
     */
    internal lateinit var moviePlayer: ExoPlayer

    /**
     * Id of the ECCreditCuts entry currently chosen; it also drives how media ids are mapped back
     * to sequence indexes in the transition listeners.
     */
    internal var selectedCut: Int? = null
    internal var creditClipType: Int? = null
    /**
     * Milliseconds of clips already played before the current media item, built up in the
     * transition listener and reset to 0 on a new selection or when playback ends.
     */
    internal var elapsedTime: Long = 0L
    /**
     * Length in ms of the bonus clip currently counted in totalMovieDuration, kept so it can be
     * subtracted again when the user picks another cut.
     */
    private var currentSelectedBonusCutLength: Long = 0L

    /**
     * Handle to the polling coroutine; it is the only way to stop it, and it is cancelled on
     * pause, on restart from the beginning and in onDestroy.
     */
    private var timeLineRunningJob: Job? = null
    /**
     * Separates resuming a paused preview from starting a fresh one in togglePlaybackState.
     */
    private var isPlayerPaused = false

    /**
     * Sum of the trimmed clip durations in ms, plus the opening bonus clip or replaced by the
     * ending bonus clip, depending on the selection.
     */
    private var totalMovieDuration: Long = 0L

    private var videoSequence: ArrayList<ECVideoEditModel>? = null

    /**
     * Items handed to the player; it is rebuilt from scratch on every selection change.
     */
    private var mediaItemList: ArrayList<MediaItem> = arrayListOf()
    /**
     * True only while the first opening cut is selected, which enables the fade-in alpha in
     * updateTheAnimation.
     */
    private var isAnimationApplied = false
    private var isScrollPaused = false


    @OptIn(UnstableApi::class)
    private fun initialize() {
        // Decoder fallback lets playback try another decoder if the preferred one fails to
        // initialise.
        moviePlayer = ExoPlayer.Builder(this).setRenderersFactory(
            DefaultRenderersFactory(this).setEnableDecoderFallback(true)
        ).build()

        binding.includeMediaPreview.videoView.player = moviePlayer
        moviePlayer.repeatMode = Player.REPEAT_MODE_OFF

        // Shows the total before any time UI refresh, so the label is filled as soon as the player
        // exists.
        binding.tvTotalMovieDuration.text = "/ ${ECCustomDateUtils.formatTimeDisplay(totalMovieDuration)}"

        // Starts at the first clip's volume, or silent (0) when the sequence is empty.
        val player = videoSequence?.getOrNull(0)?.volume
        val defaultVolume = player ?: 0f
        moviePlayer.volume = defaultVolume

        moviePlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                val currentItemIndex: Int = moviePlayer.currentMediaItemIndex

                // With the second opening cut the bonus clip sits in front of the sequence
                val finalIndex = when (true) {
                    (selectedCut != null && selectedCut?.equals(ECCreditCuts.OPENING_CUT_2.id) == true) -> {
                        currentItemIndex.minus(1)
                    }
                    else -> currentItemIndex
                }
                // Example: with opening cut 2 at player index 0, finalIndex is -1, getOrNull
                // returns null and the bonus clip plays at full volume 1.0; index 2 uses the
                // volume of sequence entry 1.
                val volume = videoSequence?.getOrNull(finalIndex)?.volume ?: 1.0f
                moviePlayer.volume = volume
            }
        })

        // The initial playlist is built from the sequence alone, with media ids equal to sequence
        // indexes; a later selection replaces it.
        convertUrisIntoMediaItems()
        setVideoPlaybackListener()
    }

    /**
     * Must run before getTotalMovieDuration and initialize, both of which read videoSequence.
     */
    private fun getValuesFromIntent() {
        // API 33 and later use the type-safe getter; older versions fall back to the deprecated
        // untyped overload.
        val intentVideoSeq = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(VIDEO_ITEMS_INTENT_KEY, ECVideoEditModel::class.java)
        } else {
            intent.getParcelableArrayListExtra<ECVideoEditModel>(VIDEO_ITEMS_INTENT_KEY)
        }
        // A missing list becomes an empty one, so the rest of the screen never sees a null
        // sequence after this call.
        videoSequence = intentVideoSeq ?: arrayListOf()
        creditClipType =
            intent.getIntExtra(CREDIT_CLIP_TYPE_INTENT_KEY, DEFAULT_VALUE_FOR_NO_CREDIT_SELECTED)
        // Only the ending type reads the ending key; every other type, including an unknown one,
        // reads the opening key.
        selectedCut = when (creditClipType) {
            ECCreditClipType.ENDING_CUT.ordinal -> {
                intent.getIntExtra(END_CREDIT_CLIP_INTENT_KEY, DEFAULT_VALUE_FOR_NO_CREDIT_SELECTED)
            }

            else -> intent.getIntExtra(OP_CREDIT_CLIP_INTENT_KEY, DEFAULT_VALUE_FOR_NO_CREDIT_SELECTED)
        }
        // -2 is what getIntExtra returns when the key is absent, so in that case the clip type is
        // cleared as well.
        if (selectedCut == DEFAULT_VALUE_FOR_NO_CREDIT_SELECTED) {
            creditClipType = null
        }
    }

    private fun convertUrisIntoMediaItems() {
        // Media ids follow sequence order, 0 to n-1, which the transition listeners later parse
        // back into indexes.
        videoSequence?.mapIndexed { index, it ->
            val item = generateTrimmedMediaItemFromModel(it, index)
            mediaItemList.add(item)
        }
    }

    private fun generateTrimmedMediaItemFromModel(videoModel: ECVideoEditModel, index: Int = 0): MediaItem {
        // Trim offsets may be stored as negative values, so only their magnitude is used
        val endPosition = videoModel.totalDuration - abs(videoModel.endTrimTimeOffset.toLong())
        // Example: totalDuration 10000, startTrimTimeOffset 1500, endTrimTimeOffset -2000 gives a
        // clip that plays from 1500 to 8000 ms.
        val startPosition = abs(videoModel.startTrimTimeOffset.toLong())
        return MediaItem.Builder()
            .setUri(videoModel.videoPath)
            .setMediaId(index.toString())
            .setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(startPosition)
                    .setEndPositionMs(endPosition.toLong())
                    .build()
            )
            .build()
    }


    /**
     * Ids 1 to 4 copy one of the four bundled credit videos out of the assets; any other id
     * returns null, and callers then skip the whole selection update.
     */
    internal fun fetchBonusVideoCut(bonusClipId: Int): Uri? {
        var bonusCutUri: Uri? = null
        when (bonusClipId) {
            1 -> bonusCutUri = ECGalleryFileUtil.copyVideoFromAssets(this, ECCreditCuts.OPENING_CUT_1.value)
            2 -> bonusCutUri = ECGalleryFileUtil.copyVideoFromAssets(this, ECCreditCuts.OPENING_CUT_2.value)
            3 -> bonusCutUri = ECGalleryFileUtil.copyVideoFromAssets(this, ECCreditCuts.ENDING_CUT_1.value)
            4 -> bonusCutUri = ECGalleryFileUtil.copyVideoFromAssets(this, ECCreditCuts.ENDING_CUT_2.value)
        }
        return bonusCutUri
    }

    /**
     * Three ways to rebuild: with isUnselected or isFadeIn the list is rebuilt from the sequence;
     * an opening type puts the bonus clip in front; any other type plays the bonus clip on its
     * own.
     */
    private fun updateMediaItemList(uri: Uri?, isUnselected: Boolean = false, isFadeIn: Boolean = false) {
        mediaItemList.clear()
        if (isUnselected || isFadeIn) {
            videoSequence?.mapIndexed { index, ecVideoEditModel ->
                if (ecVideoEditModel.clipType == null) {
                    val item = generateTrimmedMediaItemFromModel(ecVideoEditModel, index)
                    mediaItemList.add(item)
                } else {
                    val item = MediaItem.Builder()
                        .setUri(ecVideoEditModel.videoPath)
                        .setMediaId(mediaItemList.count().toString())
                        .build()
                    mediaItemList.add(item)
                }
            }
        } else {
            when (creditClipType) {
                ECCreditClipType.OPENING_CUT.value -> {
                    val item = MediaItem.Builder()
                        .setUri(uri)
                        .setMediaId(0.toString())
                        .build()
                    // The bonus clip takes media id 0, so sequence clips are shifted to ids 1 to
                    // n; the transition listener undoes this shift.
                    mediaItemList.add(0, item)
                    videoSequence?.mapIndexed { index, ecVideoEditModel ->
                        val mediaItem =
                            generateTrimmedMediaItemFromModel(ecVideoEditModel, index.plus(1))
                        mediaItemList.add(mediaItem)
                    }
                }

                else -> {
                    val item = MediaItem.Builder()
                        .setUri(uri)
                        .setMediaId(mediaItemList.count().toString())
                        .build()
                    // For ending cuts the preview holds only the bonus clip, which matches
                    // totalMovieDuration being set to its length alone.
                    mediaItemList.clear()
                    mediaItemList.add(item)
                }
            }
        }
    }

    private fun setMediaItemsToPlayer(mediaItemList: ArrayList<MediaItem>) {
        // Posting to the view defers the swap to a later pass of the main thread's message queue,
        // after the current click handling has finished.
        binding.includeMediaPreview.videoView.post {
            moviePlayer.stop()
            moviePlayer.clearMediaItems()
            moviePlayer.setMediaItems(mediaItemList)
            binding.includeMediaPreview.videoView.player = moviePlayer
            moviePlayer.prepare()
            // Seeks to item 0 at 1 ms rather than 0, and that same 1 ms is what updateTheAnimation
            // receives below.
            moviePlayer.seekTo(0, 1)
            selectedCut?.let {
                // Recomputed on every reload, so the fade is on only for the first opening cut;
                // with a null selectedCut the old value is kept.
                isAnimationApplied = it == ECCreditCuts.OPENING_CUT_1.id
            }
            updateTheAnimation(1L)
            // The new playlist is prepared but left paused until the play button is pressed.
            moviePlayer.playWhenReady = false
        }
    }

    private fun setClickListeners() {
        binding.ivPlayButton.setSafeOnClickListener(200, MoviePlayerClickListener(this))
        binding.ivErrorIcon.setSafeOnClickListener(DurationWarningClickListener(this))
        binding.ivBonusClipClear.setSafeOnClickListener(NoCutSelectClickListener(this, binding))
        binding.ivBonusClipOne.setSafeOnClickListener(ClipOneSelectClickListener(this, binding))
        binding.ivBonusClipTwo.setSafeOnClickListener(ClipTwoSelectClickListener(this, binding))
    }

    internal fun handleMoviePlayer(selectedCut: Int? = ECCreditCuts.NO_OP_CUT.id) {
        // runOnUiThread runs the runnable at once when already on the main thread, otherwise it
        // posts it there.
        runOnUiThread(CreditScreenRunnable(this, 0))
    }

    fun togglePlaybackState() {
        // A player that reached STATE_ENDED still counts as not playing, even though playWhenReady
        // may be true.
        val isPlaying = moviePlayer.playWhenReady && moviePlayer.playbackState != Player.STATE_ENDED
        if (isPlaying) {
            pausePlayer()
        } else {
            // True when playback finished or the position has reached the summed movie length,
            // meaning the next press must start from the beginning.
            val player = moviePlayer.playbackState == Player.STATE_ENDED || (moviePlayer.currentPosition >= totalMovieDuration)
            if (isPlayerPaused) {
                // Restarts from the beginning only when the paused position is exactly one ms
                // before lastClipEndOffset; any other paused position simply resumes.
                if (moviePlayer.currentPosition == (lastClipEndOffset - 1)) {
                    timeLineRunningJob?.cancel()
                    moviePlayer.seekTo(0, 1)
                    updateTheAnimation(0L)
                    moviePlayer.playWhenReady = true
                } else {
                    moviePlayer.play()
                    isPlayerPaused = false
                }
                // Both branches start a new polling job, because pausing cancelled the previous
                // one.
                updateTimeElapsed()
            } else {
                if (player) {
                    timeLineRunningJob?.cancel()
                    // Cancels the old poller first, so two jobs never update the time UI at once,
                    // then rewinds to item 0 and resets the fade.
                    moviePlayer.seekTo(0, 1)
                    updateTheAnimation(0L)
                }
                updateTimeElapsed()
                moviePlayer.playWhenReady = true
            }
            binding.ivPlayButton.setImageResource(R.drawable.ic_pause_play)
        }
    }

    /**
     * Maps a received cut id to its enum and the marker view to show; an id not listed leaves the
     * UI unchanged.
     */
    private fun updateUIWithCreditReceived(selectedCut: Int) {
        when (selectedCut) {
            ECCreditCuts.NO_END_CUT.id -> updateValuesWithCurrentSelection(ECCreditCuts.NO_END_CUT, binding.ivClearSelected.id)
            ECCreditCuts.NO_OP_CUT.id -> updateValuesWithCurrentSelection(ECCreditCuts.NO_OP_CUT, binding.ivClearSelected.id)
            ECCreditCuts.OPENING_CUT_1.id -> updateValuesWithCurrentSelection(ECCreditCuts.OPENING_CUT_1, binding.ivSelectedClipOne.id)
            ECCreditCuts.OPENING_CUT_2.id -> updateValuesWithCurrentSelection(ECCreditCuts.OPENING_CUT_2, binding.ivSelectedClipTwo.id)

            ECCreditCuts.ENDING_CUT_1.id -> updateValuesWithCurrentSelection(ECCreditCuts.ENDING_CUT_1, binding.ivSelectedClipOne.id)
            ECCreditCuts.ENDING_CUT_2.id -> updateValuesWithCurrentSelection(ECCreditCuts.ENDING_CUT_2, binding.ivSelectedClipTwo.id)
        }
    }

    /**
     * Cancels the poller along with the player, so the time label stays frozen at the paused
     * position; onPause uses this too.
     */
    private fun pausePlayer() {
        moviePlayer.pause()
        isScrollPaused = true
        isPlayerPaused = true
        timeLineRunningJob?.cancel()
        binding.ivPlayButton.setImageResource(R.drawable.ic_movie_play)

        if (moviePlayer.playWhenReady) {
            moviePlayer.playWhenReady = false
        }
    }
    private var lastClipEndOffset = 0L
    private fun updateTimeElapsed() {
        // Runs on a new IO scope that is not tied to the activity lifecycle, so the job must be
        // cancelled by hand through timeLineRunningJob.
        timeLineRunningJob = CoroutineScope(Dispatchers.IO).launch { PlaybackPollCoroutine(this@ECOpeningAndEndCreditActivity).run() }
    }

    private fun setVideoPlaybackListener() {
        moviePlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                // Media ids that are not numbers are ignored, so no time is added for them.
                mediaItem?.mediaId?.toIntOrNull()?.let {
                    var itemIndex = it
                    val noCut = if (creditClipType == ECCreditClipType.OPENING_CUT.value) {
                        ECCreditCuts.NO_OP_CUT
                    } else {
                        ECCreditCuts.NO_END_CUT
                    }
                    // Adds the length of the clip that just finished; with the second opening cut
                    // media id 0 is the bonus clip and sequence clips start at id 1
                    when {
                        (selectedCut == noCut.id && 0 < itemIndex) -> {
                            if (videoSequence?.get(itemIndex.minus(1))?.clipType == null) {
                                elapsedTime += videoSequence?.get(itemIndex.minus(1))?.durationAfterTrim?.toLong() ?: 0
                            }
                        }

                        (creditClipType != ECCreditClipType.OPENING_CUT.value) -> {
                            if (0 < itemIndex) {
                                elapsedTime += videoSequence?.get(itemIndex.minus(1))?.durationAfterTrim?.toLong() ?: 0
                            }
                        }

                        (selectedCut == ECCreditCuts.OPENING_CUT_1.id && 0 < itemIndex) -> {
                            if (videoSequence?.get(itemIndex.minus(1))?.clipType == null) {
                                elapsedTime += videoSequence?.get(itemIndex.minus(1))?.durationAfterTrim?.toLong() ?: 0
                            }
                        }

                        (1 == itemIndex) -> {
                            elapsedTime += currentSelectedBonusCutLength
                        }

                        (0 < itemIndex) -> {
                            // Id k is sequence entry k-1, so the clip that just ended is entry
                            // k-2; reaching id 3 adds the trimmed length of entry 1.
                            elapsedTime += videoSequence?.get(itemIndex.minus(2))?.durationAfterTrim?.toLong() ?: 0
                        }
                    }
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // When the end is reached, the preview rewinds to 0, resets the fade and labels,
                // and waits for the next press instead of looping.
                if (playbackState == Player.STATE_ENDED) {
                    moviePlayer.playWhenReady = false
                    elapsedTime = 0L
                    binding.ivPlayButton.setImageResource(R.drawable.ic_movie_play)
                    moviePlayer.seekTo(0, 0)
                    updateTheAnimation(0L)
                    binding.tvPlayTime.text = "${ECCustomDateUtils.formatTimeDisplay(0)}"
                }
            }
        })
    }

    internal fun updateTimeUI(currentPosition: Long, setTimeToZero: Boolean = false) {
        binding.tvPlayTime.text = "${ECCustomDateUtils.formatTimeDisplay(currentPosition)}"
        // setTimeToZero shows 0 as the total, which the no-ending-cut case uses since its playlist
        // is empty.
        binding.tvTotalMovieDuration.text = "/ ${ECCustomDateUtils.formatTimeDisplay(if (setTimeToZero) 0 else totalMovieDuration)}"
        // Above 30500 ms the total turns red and the warning icon appears. Example: 25000 ms of
        // clips plus an 8000 ms opening clip gives 33000, so the warning shows.
        if (totalMovieDuration > 30500L) {
            binding.tvTotalMovieDuration.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorCommonRed,
                ),
            )
            binding.ivErrorIcon.show()
        } else {
            binding.tvTotalMovieDuration.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorCommonWhite,
                ),
            )
            binding.ivErrorIcon.gone()
        }
    }

    /**
     * The model carries selectedCut as its clipType, which makes updateMediaItemList add it
     * without trimming; a null uri gives an empty path and zero length.
     */
    internal fun generateModelForSelected(uri: Uri?): ECVideoEditModel {
        return when (val totalDuration = getTotalDurationOfVideo(uri)) {
            null -> ECVideoEditModel(
                videoPath = "",
                totalDuration = 0.0,
                clipType = selectedCut,
            )
            else -> ECVideoEditModel(
                videoPath = uri.toString(),
                totalDuration = totalDuration.toDouble(),
                durationAfterTrim = totalDuration.toDouble(),
                clipType = selectedCut,
            )
        }
    }

    override fun finish() {
        super.finish()
        transitionWithoutAnimation()
    }

    private fun getTotalDurationOfVideo(uri: Uri?): Long? {
        if (uri == null) return null
        // Sets the shared retriever's source, so it replaces whatever source was set before.
        mediaMetadataRetriever.setDataSource(this, Uri.parse(uri.toString()))
        // The duration metadata is a millisecond string; when it is missing the result is 0, not
        // null, so only a null uri gives null.
        return mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()?.toLong() ?: 0
    }

    /**
     * Each clip is truncated before summing. Example: 1500.7 and 2000.4 ms give 3500; a null
     * sequence gives null and the stored total is left unchanged.
     */
    private fun getTotalMovieDuration(): Long? {
        videoSequence?.let {
            var totalDuration = 0L
            for (video in it) {
                totalDuration += video.durationAfterTrim.toLong()
            }
            return totalDuration
        }
        return null
    }

    // Fades the preview in over the first 3000 ms of the movie
    fun updateTheAnimation(currentPosition: Long) {
        if (!isAnimationApplied) {
            binding.includeMediaPreview.videoView.alpha = 1.0f
            return
        }
        // Example: at item 0, 1500 ms in, alpha is 1500/3000 = 0.5; the fade is complete at 3000
        // ms.
        val elapsedTime = animationElapsedTime(moviePlayer.currentMediaItemIndex).plus(currentPosition)
        val elapsedFraction = elapsedTime.toFloat().div(3000f)
        binding.includeMediaPreview.videoView.alpha = elapsedFraction
    }

    private fun animationElapsedTime(currentMediaItemIndex: Int): Float {
        // Item 0 starts the movie, so no earlier time is counted.
        if (currentMediaItemIndex == 0) return 0f
        val endingCutIndex = videoSequence?.getOrNull(currentMediaItemIndex)?.clipType
        // An entry marked with the ending clip type counts as fully faded, giving alpha 1 at once.
        if (endingCutIndex != null && endingCutIndex == ECCreditClipType.ENDING_CUT.value) return 3000f
        var elapsed = 0.0
        // Sums the trimmed lengths of all sequence entries before the current item; this lines up
        // because the first opening cut puts no bonus clip in front.
        for (index in 0 until currentMediaItemIndex) {
            elapsed += videoSequence?.getOrNull(index)?.durationAfterTrim ?: 0.0
        }
        return elapsed.toFloat()
    }
    private fun loadImage(drawableResId: Int, imageView: ImageView) {
        Glide.with(this@ECOpeningAndEndCreditActivity)
            .load(drawableResId)
            .transform(RoundedCorners(20))
            .into(imageView)
    }

    private fun customizeCreditClipsUI() {
        val withCreditSelection = arrayOf(2131231149, 2131231150, 2131231151)
        val otherClips = arrayOf(2131231146, 2131231147, 2131231148)
        // The opening type uses the first set of three images; every other type, including null,
        // uses the second.
        val chosenItems = if (creditClipType == ECCreditClipType.OPENING_CUT.value) {
            withCreditSelection
        } else {
            otherClips
        }
        val imageViews = arrayOf(
            binding.ivBonusClipClear,
            binding.ivBonusClipOne,
            binding.ivBonusClipTwo
        )

        // Images are matched by position to the clear, first and second clip views.
        for (i in chosenItems.indices) {
            loadImage(chosenItems[i], imageViews[i])
        }
    }

    fun showDurationWaringMessage() {
        val durationWarningDialog = ECDialogUtil()
        // The dialog has a single confirm button whose callback is NoOpAction.
        durationWarningDialog.showCustomDialog(
            context = this,
            message = getString(R.string.str_max_movie_duration_warning_message),
            positiveText = getString(R.string.str_action_yes_ok),
            positiveCallback = NoOpAction,
        ).show()
    }

    private fun updateClipBorder() {
        // The clear option gets an unselected border only when its own selected marker is hidden,
        // so the two are never drawn together.
        when (binding.ivClearSelected.visibility) {
            View.VISIBLE -> {
                binding.ivBonusClipClear.background = null
            }

            else -> {
                binding.ivBonusClipClear.setBackgroundResource(R.drawable.shape_unselected_clip_border)
            }
        }
    }

    private fun updateSelectedTemplateTextColour(selectedTextID: Int) {
        val allTextViews = arrayOf(binding.tvOpeningClear.id, binding.tvBonusClipOne.id, binding.tvBonusClipTwo.id)
        allTextViews.forEach {
            // Views are looked up by id, and any that are not found are skipped.
            val textView = findViewById<TextView>(it)
            if (textView != null) {
                if (it == selectedTextID) {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.black))
                } else {
                    textView.setTextColor(ContextCompat.getColor(this, R.color.dark_purple))
                }
            }
        }
    }

    /**
     * Called on a new selection, and with isOnClick true from a click, where the bonus length
     * counted before is subtracted first so bonus lengths never add up.
     */
    fun updateValuesWithCurrentSelection(selectedCutType: ECCreditCuts, selectionViewID: Int, isOnClick: Boolean = false) {
        val cutWasSelected = selectedCutType.id
        // Any selection restarts the preview, so the time counted so far no longer applies.
        elapsedTime = 0
        if (isOnClick) {
            // Example: a 20000 ms movie with a 5000 ms opening cut shows 25000; choosing another
            // cut first brings it back to 20000.
            totalMovieDuration -= currentSelectedBonusCutLength
        }
        isPlayerPaused = false
        selectedCut = cutWasSelected
        when (selectedCut) {
            ECCreditCuts.NO_OP_CUT.id,
            ECCreditCuts.OPENING_CUT_1.id, -> {
                // These cuts add no clip; the list is rebuilt from the sequence alone, and the
                // first opening cut fades the preview in instead.
                currentSelectedBonusCutLength = 0
                updateTimeUI(0L)
                updateMediaItemList(null, true, false)
                setMediaItemsToPlayer(mediaItemList)
            }

            ECCreditCuts.OPENING_CUT_2.id -> {
                selectedCut?.let {
                    fetchBonusVideoCut(it)?.let { uri ->
                        mediaMetadataRetriever.setDataSource(this, uri)
                        // currentSelectedBonusCutLength is updated only when a duration was found;
                        // a null result keeps the old value.
                        getTotalDurationOfVideo(uri).let { time ->
                            if (time != null) {
                                currentSelectedBonusCutLength = time
                            }
                        }
                        // The opening clip plays before the sequence, so its length is added to
                        // the total.
                        totalMovieDuration += currentSelectedBonusCutLength
                        updateTimeUI(0L)
                        updateMediaItemList(uri, false, false)
                        setMediaItemsToPlayer(mediaItemList)
                    }
                }
            }

            ECCreditCuts.NO_END_CUT.id -> {
                currentSelectedBonusCutLength = 0
                // No ending clip means the preview has nothing to play, so the player gets an
                // empty list and the total is shown as zero.
                mediaItemList.clear()
                setMediaItemsToPlayer(mediaItemList)
                updateTimeUI(0L, true)
            }

            ECCreditCuts.ENDING_CUT_2.id,
            ECCreditCuts.ENDING_CUT_1.id, -> {
                selectedCut?.let {
                    fetchBonusVideoCut(it)?.let { uri ->
                        mediaMetadataRetriever.setDataSource(this, uri)
                        getTotalDurationOfVideo(uri).let { time ->
                            if (time != null) {
                                currentSelectedBonusCutLength = time
                            }
                        }
                        // The ending preview plays only the bonus clip, so the total becomes that
                        // clip's length rather than the sum.
                        totalMovieDuration = currentSelectedBonusCutLength
                        updateTimeUI(0L)
                        updateMediaItemList(uri, false, false)
                        setMediaItemsToPlayer(mediaItemList)
                    }
                }
            }
        }
        // A reloaded playlist is always paused, so the button resets to the play icon.
        binding.ivPlayButton.setImageResource(R.drawable.ic_movie_play)
        updateSelectionUI(selectionViewID)
        binding.includeMediaPreview.videoView.show()
    }

    private fun updateSelectionUI(selectedViewID: Int) {
        val allViews = arrayOf(binding.ivClearSelected.id, binding.ivSelectedClipOne.id, binding.ivSelectedClipTwo.id)
        allViews.forEach {
            // Only the marker whose id matches stays visible; any view not found is skipped.
            val view = findViewById<ImageView>(it)
            if (view != null) {
                when (it) {
                    selectedViewID -> view.show()
                    else -> view.gone()
                }
            }
        }
        when (selectedViewID) {
            binding.ivClearSelected.id -> updateSelectedTemplateTextColour(binding.tvOpeningClear.id)
            binding.ivSelectedClipOne.id -> updateSelectedTemplateTextColour(binding.tvBonusClipOne.id)
            binding.ivSelectedClipTwo.id -> updateSelectedTemplateTextColour(binding.tvBonusClipTwo.id)
        }
        updateClipBorder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        customiseDetailViewTopBar(
            binding.galleryTopBar,
            iconTopBarStart = R.drawable.ic_back,
            textTitle = getString(R.string.str_credit_page_title),
            iconTopBarEnd = null,
        )
        // The back icon returns the chosen credit to the editor.
        binding.galleryTopBar.ivTopBarStart.setSafeOnClickListener { CreditResultAction(this).invoke() }
        // The order here matters: the intent values feed the duration sum, and both feed
        // initialize, which builds the first playlist.
        getValuesFromIntent()
        // When the sequence is null the total keeps its initial value of 0.
        getTotalMovieDuration()?.let { totalMovieDuration = it }
        initialize()
        // Needs creditClipType from the intent to choose the image set.
        customizeCreditClipsUI()
        if (selectedCut == null) {
            selectedCut = when (creditClipType) {
                ECCreditClipType.OPENING_CUT.value -> ECCreditCuts.NO_OP_CUT.id
                else -> ECCreditCuts.NO_END_CUT.id
            }
        } else {
            // Runs after initialize because restoring a selection rebuilds the playlist on
            // moviePlayer.
            updateUIWithCreditReceived(selectedCut!!)
        }
        setClickListeners()
        // Shows a zero total when no ending cut is selected.
        updateTimeUI(0, selectedCut == ECCreditCuts.NO_END_CUT.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the poller before the player is released, so it stops updating the UI of a
        // destroyed screen.
        timeLineRunningJob?.cancel()
        moviePlayer.stop()
        moviePlayer.release()
        mediaMetadataRetriever.release()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback and stops the poller, so resuming needs a press on
        // the play button.
        pausePlayer()
    }

    companion object {
        /**
         * Sentinel returned by getIntExtra for a missing credit extra; getValuesFromIntent treats
         * it as no credit selected.
         */
        private const val DEFAULT_VALUE_FOR_NO_CREDIT_SELECTED = -2
        private const val VIDEO_ITEMS_INTENT_KEY = "video_items"
        private const val OP_CREDIT_CLIP_INTENT_KEY = "op_credit_clip"
        private const val END_CREDIT_CLIP_INTENT_KEY = "end_credit_clip"
        private const val CREDIT_CLIP_TYPE_INTENT_KEY = "credit_clip_type"
        private const val CREDIT_CLIP_THUMBNAIL_KEY = "credit_clip_thumbnail"
        private const val CHANGE_APPLIED = "change_applied"

        fun createIntent(
            context: Context,
            selectedVideoData: ArrayList<ECVideoEditModel>,
            creditClipType: ECCreditClipType,
            currentOpeningCredit: Int,
            currentEndCredit: Int,
        ): Intent {
            // Both credit ids are sent, and the receiving side picks one based on the clip type.
            return Intent(context, ECOpeningAndEndCreditActivity::class.java).apply {
                putParcelableArrayListExtra(VIDEO_ITEMS_INTENT_KEY, selectedVideoData)
                putExtra(OP_CREDIT_CLIP_INTENT_KEY, currentOpeningCredit)
                putExtra(END_CREDIT_CLIP_INTENT_KEY, currentEndCredit)
                putExtra(CREDIT_CLIP_TYPE_INTENT_KEY, creditClipType.value)
            }
        }
    }
}
