/*
 * Shows one or more videos in an ExoPlayer above a horizontal strip of frame thumbnails, lets the
 * user scrub the strip to seek, and captures the frame at the chosen point. It runs in two modes.
 * Opened from video print, it plays the raw files whole. Otherwise it plays trimmed clips built
 * from edit models. durationArray, videoDuration, seekPosition and factor link strip pixels to
 * milliseconds across all clips. onCreate builds the player first, then starts the thumbnail
 * extractor, whose completion callback measures the scroll factor and enables the action buttons.
 * A captured frame is either returned to the caller or passed on to another screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcThumbnailSelectionBinding
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail
import com.elsadex.instaxbo19.dialog.TouchDispatcher
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.DeferredUiTask
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoFramePreviewActivity
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.ECVideoPrintActivity
import com.elsadex.instaxbo19.evocinema.utility.ApngAnimationHandler
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.player.PlayerViewBitmapGeneration.playerViewBitmapGenerate
import com.elsadex.instaxbo19.evocinema.utility.player.PlayerViewBitmapGenerationResponse
import com.elsadex.instaxbo19.util.ApngAnimationType
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter

import kotlin.math.abs

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECThumbnailSelectionActivity : ECBaseActivity() {

    /**
     * Both lateinit. player is assigned only inside loadVideoPlayer, so it stays unset when no
     * video path list was passed.
     */
    internal lateinit var binding: ActivityEcThumbnailSelectionBinding
    internal lateinit var player: ExoPlayer
    lateinit var adapter: BaseAdapter<Frame>
    /**
     * Backing list for the strip adapter. Here it is only read, on tap, for each frame's time.
     */
    var imageList = ArrayList<Frame>()
    private val mediaMetadataRetriever = MediaMetadataRetriever()
    /**
     * Clip index to cumulative end time in ms, with keys 0..n-1 in order. Clips of 10000 and 5000
     * ms give {0: 10000, 1: 15000}.
     */
    private val durationArray = HashMap<Int, Long>()
    private lateinit var thumbnailMakerThread: ThumbnailFrameExtractor
    /**
     * Sum of all clip durations in ms, built up in the same loop that fills durationArray.
     */
    var videoDuration: Long = 0
    /**
     * Running sum of every horizontal scroll delta on the strip, in pixels. Programmatic scrolls
     * are included.
     */
    var seekPosition: Long = 0
    /**
     * Milliseconds per strip pixel. It stays 0 until setSeekFactor runs.
     */
    var factor = 0f
    private var isFromVideoPrint = false
    var handlerCurrentFrame: Handler? = null
    /**
     * Duration of the clips before the one now playing. It is refreshed by updatePositionRunnable
     * and zeroed on scroll while paused.
     */
    var completedDuration = 0L
    private var apngPbAnimation: APNGDrawable? = null
    private var galleryItem: ECGalleryItem? = null

    /**
     * One strip entry: a thumbnail bitmap and its position in ms on the combined timeline.
     */
    data class Frame(var image: Bitmap?, var timeInMillis: Long)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcThumbnailSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startLoadingProgress()
        /**
         * A missing extra counts as video-print mode.
         */
        isFromVideoPrint = intent.getBooleanExtra(IS_FROM_VIDEO_PRINT, true)
        val filesPathList = intent.getStringArrayListExtra(VIDEO_PATH_LIST)
        val frameCollection = intent.getStringExtra(FRAME_COLLECTIONS)
        galleryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                GALLERY_ITEM_KEY,
                ECGalleryItem::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ECGalleryItem>(GALLERY_ITEM_KEY)
        }
        /**
         * The frame collection arrives as JSON. Dummy entries are dropped before any trimming by
         * index.
         */
        val listType: Type = object : TypeToken<ArrayList<Thumbnail>>() {}.type
        val returnThumbnailList: List<Thumbnail>? =
            frameCollection?.let { Gson().fromJson<ArrayList<Thumbnail>>(it, listType) }?.filter {
                !it.isDummy
            }
        val volumeList = intent.getStringExtra(VOLUME_LIST)
        /**
         * Per-clip volumes as JSON. This stays null when the extra is absent, and playback then
         * uses volume 1.0.
         */
        val videoVolumeList = volumeList?.let {
            val listType2: Type = object : TypeToken<List<Float>>() {}.type
            Gson().fromJson<List<Float>>(it, listType2)
        }
        val videoEditList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                VIDEO_EDIT_LIST,
                ECVideoEditModel::class.java
            ) ?: ArrayList()
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<ECVideoEditModel>(VIDEO_EDIT_LIST) ?: ArrayList()
        }

        /**
         * Without a path list, neither the player nor the strip is set up.
         */
        if (filesPathList != null) {
            loadVideoPlayer(filesPathList, returnThumbnailList, videoVolumeList, videoEditList)
        }
        if (!isFromVideoPrint) {
            binding.tvTitle.gone()
            binding.imgvZoom.gone()
            binding.tvTopBarEnd.text = getString(R.string.next)
        }
        /**
         * The action buttons and the strip start locked. Only the extractor's completion callback
         * enables the top bar end and zoom buttons.
         */
        addListeners()
        disableVideoFramesRV()
        binding.tvTopBarEnd.disable()
        binding.imgvZoom.disable()
        binding.tvPlayPause.disable()
        /**
         * Another screen can close this one by sending this local broadcast action. onDestroy
         * unregisters the receiver.
         */
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(broadcastReceiver, IntentFilter("THUMBNAIL_SELECTION_BROADCAST_RECEIVER_NAME"))
    }

    /**
     * Finishes the activity only for the matching action string.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "THUMBNAIL_SELECTION_BROADCAST_RECEIVER_NAME") {
                finish()
            }
        }
    }

    /**
     * Builds the media item list and cumulative durations, then the player, adapter and scroll
     * sync. Print mode uses whole files. Edit mode uses the clipping ranges from videoEditList.
     * Thumbnail extraction starts last, once durationArray is complete.
     */
    @OptIn(UnstableApi::class)
    @SuppressLint("NotifyDataSetChanged")
    private fun loadVideoPlayer(videoUri: ArrayList<String>,
            thumbnailList: List<Thumbnail>?,
            videoVolumeList: List<Float>?,
            videoEditList: List<ECVideoEditModel>?,
    ) {
        val frameCollectionList = ArrayList<Thumbnail>() // List of frame collection
        val mediaItems = ArrayList<MediaItem>()
        var videoCount = 0

        if (isFromVideoPrint) {
            // Each file's duration is read from its metadata. A missing value counts as 0 ms but
            // still takes a slot in durationArray.
            for (videoPath in videoUri) {
                mediaMetadataRetriever.setDataSource(this, Uri.parse(videoPath))
                val durationStr =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
                videoDuration += durationStr.toLong()
                durationArray[videoCount] = videoDuration
                val mediaItem = MediaItem.fromUri(videoPath)
                mediaItems.add(mediaItem)
                videoCount++
            }
        } else {
            // Trim offsets are in ms and taken as absolute values. With totalDuration 20000, start
            // 2000 and end 3000, the clip plays from 2000 to 17000 ms. Its thumbnails lose 2 from
            // the front and 3 from the back.
            videoEditList?.forEachIndexed { index, videoEditModel ->
                val endSecond = abs(videoEditModel.endTrimTimeOffset.toLong())
                val startSecond = abs(videoEditModel.startTrimTimeOffset.toLong())
                val videoTotalDuration = videoEditModel.totalDuration.toDouble() - abs(videoEditModel.endTrimTimeOffset.toLong())
                thumbnailList?.let { thumbnail ->
                    val filteredThumbnail = thumbnail.filter { it.videoIndex == index }
                    // One thumbnail per second of video
                    frameCollectionList.addAll(filteredThumbnail.drop((startSecond / 1000).toInt())
                            .dropLast((endSecond / 1000).toInt()))
                }
                val mediaItem = MediaItem.Builder().setUri(videoEditModel.videoPath).setMediaId(index.toString())
                        .setClippingConfiguration(
                                MediaItem.ClippingConfiguration.Builder().setStartPositionMs(startSecond)
                                        .setEndPositionMs(videoTotalDuration.toLong()).build()
                        ).build()
                mediaItems.add(mediaItem)
                // The cumulative time uses durationAfterTrim, not the clipping range computed
                // above.
                videoDuration += videoEditModel.durationAfterTrim.toLong()
                durationArray[index] = videoDuration
            }
        }
        // Decoder fallback lets playback try another decoder when the first one fails to start.
        player = ExoPlayer.Builder(this)
                .setRenderersFactory(DefaultRenderersFactory(this).setEnableDecoderFallback(true))
                .build()
        player.repeatMode = Player.REPEAT_MODE_OFF
        // EXACT seeking lands on the requested time rather than a nearby sync frame, so the shown
        // and captured frame matches the strip.
        player.setSeekParameters(SeekParameters.EXACT)
        binding.videoView.requestFocus()

        // Deferred by posting to the view, so the player is attached and prepared on the UI thread
        // after the current work.
        binding.videoView.post {
            binding.videoView.player = player
            binding.videoView.setKeepContentOnPlayerReset(true)
            player.setMediaItems(mediaItems) // Set the list of media items
            player.prepare()
            // Set initial volume based on the first video
            val initialVolume = videoVolumeList?.getOrNull(0) ?: 1.0f
            player.volume = initialVolume
            // On each clip change, the volume of the new index is applied. A missing entry falls
            // back to 1.0.
            player.addListener(object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    // Get the current media item index
                    val mediaItemIndex = player.currentMediaItemIndex
                    // Get volume for the corresponding video
                    val volume = videoVolumeList?.getOrNull(mediaItemIndex) ?: 1.0f
                    // Set volume for the player
                    player.volume = volume
                }
            })
        }

        adapter = BaseAdapter(
                imageList,
                R.layout.view_thumbnail,
                object : BaseAdapter.BaseAdapterCallback<Frame> {
                    override fun onBindModel(itemView: View, model: Frame, position: Int) {
                        // A failed bind stops thumbnail extraction by interrupting the extractor.
                        try {
                            val view = itemView.findViewById<ImageView>(R.id.image_view)
                            Glide.with(this@ECThumbnailSelectionActivity).load(model.image)
                                .apply(RequestOptions().centerCrop()).into(view)
                        } catch (e: Exception) {
                            thumbnailMakerThread.interrupt()
                        }
                    }

                    override fun onClickedAt(position: Int) {
                        // Taps seek only while paused in print mode. The time is rounded to a
                        // whole second, so 2600 ms seeks to 3000 ms.
                        if (!player.playWhenReady && isFromVideoPrint) {
                            // Navigate only when video is not playing
                            player.seekTo((Math.round(imageList[position].timeInMillis / 1000f) * 1000).toLong())
                            binding.videoFramesRecyclerView.smoothScrollToPosition(position)
                        }
                    }
                }
        )
        binding.videoFramesRecyclerView.adapter = adapter

        // Half-screen padding on each side lets the first and last thumbnails scroll to the
        // centre.
        val width: Int = resources.displayMetrics.widthPixels
        binding.videoFramesRecyclerView.setPadding(
                width / 2, 0, width / 2, 0
        )
        // Converts the strip's accumulated scroll into a timeline position and seeks the player
        // there.
        binding.videoFramesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                seekPosition += dx
                var actualPositionToSeek = seekPosition * factor
                if (!player.playWhenReady) {
                    // While paused, the position is treated as starting from clip 0, so the
                    // comparison below uses only the player's in-clip position.
                    completedDuration = 0L
                }
                // The seek runs unless the button's drawable equals a freshly loaded play
                // drawable.
                if ((binding.tvPlayPause.drawable == ContextCompat.getDrawable(
                                this@ECThumbnailSelectionActivity,
                                R.drawable.video_play_new
                        ))
                        .not()
                ) {
                    // A seek happens only when the target is more than 100 ms from the current
                    // absolute position. Scrolls made by updatePositionRunnable to follow playback
                    // stay within that gap and do not re-seek.
                    if (abs(completedDuration + player.currentPosition - actualPositionToSeek) > 100) {
                        actualPositionToSeek = actualPositionToSeek.coerceAtMost(videoDuration.toFloat())
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            Log.d(TAG, "seekTo: $actualPositionToSeek")
                            // Maps the global time to a clip and an offset. With {0: 10000, 1:
                            // 15000}, 12000 ms gives clip 1 at 2000 ms.
                            val index = getVideoIndex(actualPositionToSeek)
                            player.seekTo(index, (actualPositionToSeek - getCompletedCount(index)).toLong())
                            binding.videoView.requestFocus()
                        }
                        // A user scroll during playback pauses it.
                        if (player.playWhenReady) {
                            player.playWhenReady = false
                        }
                    }

                }
            }

        })
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Check if the video has reached the end
                if (playbackState == Player.STATE_ENDED) {
                    binding.tvPlayPause.setImageResource(R.drawable.video_play_new)
                    enableVideoFramesRV()
                    player.playWhenReady = false
                    movieEditScrollToFirstFrame(binding.tvPlayTime, binding.videoFramesRecyclerView)
                }
            }
        })
        if (isFromVideoPrint) {
            // In print mode, thumbnails load only when a gallery item was passed. Fade-out is
            // flagged when any of its videos has it applied.
            galleryItem?.let { item ->
                val hasFadeOut = item.videoInfo?.any { it.isFadeOutApplied } ?: false
                // An empty collection is passed as null, which means no background frames.
                loadThumbnails(videoUri, frameCollectionList.ifEmpty { null }, hasFadeOut, isFromVideoPrint)
            }
        } else {
            loadThumbnails(videoUri, frameCollectionList.ifEmpty { null })
        }
    }

    /**
     * Takes the frame collection (for background) and video files (for frames) and puts them on the recycler view.
     *
     * @param videoUri the video file paths
     * @param frameCollection the list of frame collection (null for no background)
     * @param hasFadeOutEffect whether a fade out effect is applied to the video
     * @param isFromVideoPrint whether the screen was opened from video print
     * */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadThumbnails(videoUri: ArrayList<String>,
            frameCollection: List<Thumbnail>?,
            hasFadeOutEffect: Boolean = false,
            isFromVideoPrint: Boolean = false
    ) {
        Log.d(TAG, "loadThumbnails: $videoUri")
        // The completion callback is posted to the strip. Measuring the scroll range and enabling
        // the buttons then happen on the UI thread after the extractor reports it is done.
        thumbnailMakerThread =
                ThumbnailFrameExtractor(this, videoUri, durationArray, frameCollection, hasFadeOutEffect,isFromVideoPrint,
                        FrameReadyCallback(this),
                        {
                            binding.videoFramesRecyclerView.post {
                                setSeekFactor()
                                binding.tvTopBarEnd.enable()
                                binding.imgvZoom.enable()
                                stopLoadingProgress()
                            }
                        }
                )
        thumbnailMakerThread.start()
    }

    internal fun setSeekFactor() {
        // factor is total ms divided by the strip's scroll range in pixels. For example, 30000 ms
        // over 6000 px gives 5 ms per pixel. The one-pixel scroll runs before the measurement.
        binding.videoFramesRecyclerView.scrollBy(1, 0)
        try {
            factor =
                    videoDuration.toFloat() / binding.videoFramesRecyclerView.computeHorizontalScrollRange()
                            .toFloat()
        } catch (e: Exception) { }
        binding.videoFramesRecyclerView.scrollBy(0, 0)
    }

    private fun addListeners() {
        // The top bar back icon and the system back action both go through backPressFinish.
        binding.ivTopBarStart.setSafeOnClickListener { backPressFinish() }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressFinish()
            }
        })
        // Top bar end captures a frame as the thumbnail. Zoom captures one for preview.
        binding.tvTopBarEnd.setSafeOnClickListener {
            handleFrameExtraction(true)
        }
        binding.imgvZoom.setSafeOnClickListener {
            handleFrameExtraction(false)
        }
        binding.ivErrorIcon.setSafeOnClickListener {
            // The duration warning is only offered in edit mode, where the error icon can appear.
            if (isFromVideoPrint.not()) {
                showDurationWaringMessage()
            }
        }
    }

    /**
     * Rounds to the nearest second, then formats as mm:ss, or as hh:mm:ss from one hour up. For
     * example, 65400 ms gives "01:05" and 3725000 ms gives "01:02:05".
     */
    private fun formatTimeDisplay(actualTimeInMillis: Long): String {
        val formattedString: String
        val timeInMillis = Math.round(actualTimeInMillis.toDouble() / 1000) * 1000
        formattedString = if (MILLISECONDS.toHours(timeInMillis) > 0) {
            "%02d:%02d:%02d".format(Locale.ENGLISH,MILLISECONDS.toHours(timeInMillis),
                    MILLISECONDS.toMinutes(timeInMillis) % HOURS.toMinutes(1),
                    MILLISECONDS.toSeconds(timeInMillis) % MINUTES.toSeconds(1))
        } else {
            "%02d:%02d".format(Locale.ENGLISH,MILLISECONDS.toMinutes(timeInMillis),
                    MILLISECONDS.toSeconds(timeInMillis) % MINUTES.toSeconds(1))
        }
        return formattedString
    }

    private fun formatTimeDurationSimple(original: String): CharSequence {
        // Appends a closing font tag to the trimmed text and parses it with the legacy HTML mode,
        // so markup from the string resource is rendered.
        return Html.fromHtml(original.trim() + "</font>", Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Returns the first clip whose cumulative end is at or after seekTo. A time past the total
     * falls back to clip 0. The !! relies on keys running 0..size-1, which both fill loops
     * guarantee.
     */
    fun getVideoIndex(seekTo: Float): Int {
        for (index in 0 until durationArray.size) {
            if (seekTo <= durationArray[index]!!) {
                return index
            }
        }
        return 0
    }

    /**
     * Start time of a clip on the combined timeline, which is the previous clip's cumulative end.
     * Clip 0 starts at 0.
     */
    internal fun getCompletedCount(videoIndex: Int): Long {
        return if (videoIndex > 0) {
            durationArray[videoIndex - 1]!!
        } else {
            0L
        }
    }

    /**
     * Only edit mode rewinds to clip 0 and refreshes the time label and strip. Print mode leaves
     * the end position shown.
     */
    internal fun movieEditScrollToFirstFrame(tvPlayTime: TextView, videoFramesRecyclerView: RecyclerView) {
        if (isFromVideoPrint.not()) {
            player.seekTo(0, 0)
            handleTheDurationLimit(formatTimeDisplay(player.currentPosition), formatTimeDisplay(videoDuration), videoDuration)
            videoFramesRecyclerView.smoothScrollToPosition(0)
        }
    }

    private fun startLoadingProgress() {
        binding.ivProgress.show()
        // The returned drawable is kept so stopLoadingProgress can stop it.
        apngPbAnimation = ApngAnimationHandler.startApngAnimation(this,
                ApngAnimationType.LOADING_UI, binding.ivProgress)
    }

    internal fun stopLoadingProgress() {
        binding.ivProgress.gone()
        apngPbAnimation?.stop()
        apngPbAnimation = null
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    internal fun disableVideoFramesRV() {
        // Installs a TouchDispatcher built with 4 on the strip. enableVideoFramesRV installs one
        // built with 5, and each call replaces the previous listener.
        binding.videoFramesRecyclerView.setOnTouchListener(TouchDispatcher(4))
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    internal fun enableVideoFramesRV() {
        binding.videoFramesRecyclerView.setOnTouchListener(TouchDispatcher(5))
    }
    private fun handleTheDurationLimit(formatTime: String, formatTime1: String, videoDuration: Long) {
        // In edit mode, a total over 30500 ms shows the error icon and renders the label through
        // the HTML path. Otherwise the label is plain text.
        if (videoDuration > 30500L && !isFromVideoPrint) {
            binding.ivErrorIcon.show()
            binding.tvPlayTime.text = formatTimeDurationSimple(getString(R.string.video_duration_time, formatTime, formatTime1))
        } else {
            binding.ivErrorIcon.gone()
            binding.tvPlayTime.text = getString(R.string.video_duration_time, formatTime, formatTime1)
        }
    }
    fun backPressFinish() {
        // Print mode launches ECVideoPrintActivity, entering from the left, instead of finishing.
        if (!isFromVideoPrint) finish()
        else ECVideoPrintActivity.start(this, ecGalleryItem = galleryItem, shouldEnterFromLeft = true)
    }

    override fun finish() {
        super.finish()
        // In edit mode, the closing transition is replaced by transitionWithoutAnimation.
        if (!isFromVideoPrint) {
            transitionWithoutAnimation()
        }
    }

    private fun gotoVideoFramePreviewActivity(videoFrameUri: Uri) {
        ECVideoFramePreviewActivity.start(this, videoFrameUri.toString())
    }
    internal fun goBackToEditing(imageUri: Uri) {
        // Edit mode returns the frame Uri under "selected_thumbnail" with RESULT_OK. Print mode
        // passes it to ECVideoPrintActivity as a newly chosen thumbnail.
        if (!isFromVideoPrint) {
            val backgroundSelectionIntent = Intent()
            backgroundSelectionIntent.putExtra("selected_thumbnail", imageUri)
            setResult(Activity.RESULT_OK, backgroundSelectionIntent)
            finish()
        } else {
            ECVideoPrintActivity.start(this, imageUri.toString(), galleryItem, isComingAfterSelectingNewThumbnail = true, shouldEnterFromLeft = true)
        }
    }

    /**
     * The dialog is returned so the capture path can dismiss it on success, failure or giving up.
     */
    private fun showCustomLoadingDialog(): ECCustomProgressDialog {
        val loadingDialog = ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
        loadingDialog.show()
        return loadingDialog
    }

    internal fun showDurationWaringMessage() {
        ECDialogUtil().showCustomDialog(
                context = this,
                message = getString(R.string.video_frame_duration_alert),
                positiveText = getString(R.string.ok),
                positiveCallback = {},
        ).show()
    }

    /**
     * Pauses playback, restores the play icon and unlocks the strip before capture. The dialog is
     * then handed to DeferredUiTask along with the selection flag.
     */
    internal fun handleFrameExtraction(isThumbnailSelected: Boolean) {
        // Extract frames
        BTLog.i("ECThumbnailSelectionActivity, taking frame from video")
        val loadingThread = showCustomLoadingDialog()
        binding.tvPlayPause.setImageResource(R.drawable.video_play_new)
        player.playWhenReady = false
        enableVideoFramesRV()
        DeferredUiTask(this, 5, loadingThread, isThumbnailSelected).run()
    }

    @OptIn(UnstableApi::class)
    private fun extractFrame(waitingDialog: ECCustomProgressDialog, position: Long, isThumbnailSelected: Boolean) {
        try {
            // Positions past the total duration are clamped to it.
            val seekTo = if (position > videoDuration) videoDuration else position
            Log.d(TAG, "seekTo: extractFrame $seekTo")
            player.seekTo(seekTo)
            binding.videoView.playerViewBitmapGenerate(object : PlayerViewBitmapGenerationResponse {
                // Both outcomes dismiss the dialog. On success, the flag chooses between returning
                // the frame and opening the preview.
                override fun onSuccess(savedImageUri: Uri) {
                    waitingDialog.dismiss()
                    if (isThumbnailSelected) {
                        goBackToEditing(savedImageUri)
                    } else {
                        gotoVideoFramePreviewActivity(savedImageUri)
                    }
                }

                override fun onFailure() {
                    waitingDialog.dismiss()
                }
            }, this)
        } catch (e: Exception) {
            Log.d(TAG, "seekTo: exception " + e.localizedMessage)
            // Retry slightly earlier in the video
            if (position > 0) {
                extractFrame(waitingDialog, position - 20,isThumbnailSelected)
            } else {
                waitingDialog.dismiss()
            }
        }
    }

    /**
     * Does nothing while the timeline is empty. Otherwise it pauses and seeks 5 ms before the
     * given position within the current clip.
     */
    fun seekToEndAndPause(player: ExoPlayer, seekPosition: Long) {
        if (player.currentTimeline.isEmpty) return
        player.pause()
        player.seekTo(player.currentMediaItemIndex, seekPosition - 5)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback and the position updates while in the background.
        player.playWhenReady = false
        binding.tvPlayPause.setImageResource(R.drawable.video_play_new)
        handlerCurrentFrame?.removeCallbacks(updatePositionRunnable)
    }

    override fun onResume() {
        super.onResume()
        runOnUiThread {
            // In print mode on the last clip, the player is re-paused a few ms back from where it
            // stood.
            if (player.currentMediaItemIndex == player.mediaItemCount - 1 && isFromVideoPrint) {
                seekToEndAndPause(player, player.currentPosition)
            }
            handlerCurrentFrame?.post(updatePositionRunnable)
            // The strip is unlocked again only if the play button is enabled.
            if (binding.tvPlayPause.isEnabled) {
                enableVideoFramesRV()
            }
        }
    }

    /**
     * Keeps the time label and strip in step with playback. It reschedules itself every 10 ms on
     * handlerCurrentFrame while that is non-null.
     */
    val updatePositionRunnable = object : Runnable {
        override fun run() {
            // Get the current position of the video in milliseconds
            val playingInfo = player.currentPosition
            Log.e(TAG, "playingInfo: ${playingInfo}")
            val currentPosition: Long
            // Absolute position is the previous clips' total plus the in-clip position. In clip 1
            // with {0: 10000}, 3000 ms gives 13000 ms.
            completedDuration = if (player.currentMediaItemIndex > 0) {
               durationArray[player.currentMediaItemIndex - 1]!!
            } else {
                0L
            }
            currentPosition = completedDuration + playingInfo
            Log.e(TAG, "playingInfo: ${currentPosition}")

            if (currentPosition < videoDuration) {
                handleTheDurationLimit(formatTimeDisplay(currentPosition), formatTimeDisplay(videoDuration), videoDuration)
                if (player.playWhenReady && player.playbackState != Player.STATE_ENDED) {
                    // Scroll the RecyclerView based on the current position of the player
                    binding.videoFramesRecyclerView.scrollBy(calculateSeeking(currentPosition), 0)
                }
            } else {
                // Reset if the video ends
                completedDuration = 0L // Reset the elapsed time
                // Update the play time
                handleTheDurationLimit(formatTimeDisplay(videoDuration), formatTimeDisplay(videoDuration), videoDuration)
            }
            // Continue to post it after the given time interval again
            handlerCurrentFrame?.postDelayed(this, 10)
        }
    }

    internal fun isEndOfMovie(): Boolean {
        // True only on the last clip within 20 ms of its end.
        val endCri = player.currentMediaItemIndex == player.mediaItemCount - 1
                && player.currentPosition >= player.duration - 20
        return endCri
    }

    private fun calculateSeeking(currentPosition: Long): Int {
        // Pixel delta from the strip's accumulated offset to the target. With factor 5, 13000 ms
        // maps to 2600 px, and with seekPosition 2500 this gives 100.
        return ((currentPosition / factor).toLong() - seekPosition).toInt()
    }

    override fun onStop() {
        super.onStop()
        player.playWhenReady = false
        binding.tvPlayPause.setImageResource(R.drawable.video_play_new)
    }

    override fun onDestroy() {
        // The isInitialized checks cover an activity that never loaded a video. The empty catch
        // lets super.onDestroy always run.
        try {
            if (::thumbnailMakerThread.isInitialized) thumbnailMakerThread.interrupt()
            mediaMetadataRetriever.release()
            if (::player.isInitialized) player.release()
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) { }
        super.onDestroy()
    }

    companion object {

        /** Locked frame strip: every touch is consumed. */
        @JvmStatic
        fun onThumbnailStripTouch(view: View, event: MotionEvent): Boolean = true

        /** Unlocked frame strip: touches go on to the list. */
        @JvmStatic
        fun passVideoFrameTouch(view: View, event: MotionEvent): Boolean = false

        /** Captures the frame at the player's current position; run through DeferredUiTask. */
        @JvmStatic
        fun extractFrameDeferred(activity: ECThumbnailSelectionActivity, waitingDialog: ECCustomProgressDialog, isThumbnailSelected: Boolean) {
            // Captures at the player's position within the current clip.
            activity.extractFrame(waitingDialog, activity.player.currentPosition, isThumbnailSelected)
        }

        private const val FRAME_COLLECTIONS = "frameCollections"
        private const val VIDEO_PATH_LIST = "videoPathList"
        private const val VOLUME_LIST = "volumeList"
        private const val VIDEO_EDIT_LIST = "videoEditList"
        private const val IS_FROM_VIDEO_PRINT = "isFromVideoPrint"
        private const val GALLERY_ITEM_KEY = "ecGalleryItem"
        private const val TAG = "ECThumbnailSelectionActivity"
        fun createIntent(
            context: Context,
            filesPath: ArrayList<String>? = null,
            isFromVideoPrint: Boolean = true,
            frameCollection: ArrayList<Thumbnail>? = null,
            galleryItem: ECGalleryItem? = null,
            volumeList: List<Float>? = null,
            videoList: ArrayList<ECVideoEditModel>? = null

        ): Intent = Intent(context, ECThumbnailSelectionActivity::class.java).apply {
            filesPath?.let { putStringArrayListExtra(VIDEO_PATH_LIST, it) }
            putExtra(IS_FROM_VIDEO_PRINT, isFromVideoPrint)
            galleryItem?.let { putExtra(GALLERY_ITEM_KEY, it) }
            // Serialized even when the list is null, but stored only when it is non-null.
            val frameCollectionsJson = Gson().toJson(frameCollection)
            frameCollection?.let {
                putExtra(FRAME_COLLECTIONS, frameCollectionsJson)
            }
            volumeList?.let {
                val volumeListJson = Gson().toJson(it)
                volumeListJson?.let { putExtra(VOLUME_LIST, it) }
            }
            videoList?.let {
                putParcelableArrayListExtra(VIDEO_EDIT_LIST, it)
            }
            // An existing instance of this activity is brought forward rather than created.
            // onCreate does not run again then, so the new extras are not read here.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }
}
