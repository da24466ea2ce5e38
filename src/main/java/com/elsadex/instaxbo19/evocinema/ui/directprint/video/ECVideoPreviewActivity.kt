/*
 * Plays a selected video in an ExoPlayer view above a horizontal strip of thumbnails, lets the
 * user scrub by scrolling that strip, and saves the frame on screen as a JPEG for either a frame
 * preview screen or the direct print screen. onCreate turns the intent's path into a file path,
 * builds the player, reads metadata for the duration and starts a ThumbnailExtractThread that
 * fills the strip. The scroll offset in pixels (seekPosition) and the milliseconds-per-pixel
 * factor are shared by the scroll listener, updatePositionRunnable and calculateSeeking. This
 * keeps the strip and the player position in step in both directions. The strip and the action
 * buttons start disabled. Frame capture runs through DeferredUiTask and then handleProgressDialog,
 * which calls extractFrame.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.TextureView
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.OptIn
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcVideoPreviewBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.DeferredUiTask
import com.elsadex.instaxbo19.evocinema.ui.directprint.ECDirectPrintActivity
import com.elsadex.instaxbo19.evocinema.utility.ApngAnimationHandler
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ImageUtility
import com.elsadex.instaxbo19.util.ApngAnimationType
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.dordato.data.model.VideoMetadata
import com.dordato.data.usecase.GetVideoMetaDataUseCase

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter

import kotlin.math.abs
import kotlin.math.min

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECVideoPreviewActivity : ECBaseActivity() {

    /**
     * Stays null unless an intent carries IS_FROM_DP. Only true makes back navigation open direct
     * print instead of finishing.
     */
    private var isFromDP: Boolean? = null
    /**
     * Set only when the metadata read succeeds. It is handed to the thumbnail thread.
     */
    private var videoMetaData: VideoMetadata? = null
    lateinit var binding: ActivityEcVideoPreviewBinding
    lateinit var player: ExoPlayer
    lateinit var adapter: BaseAdapter<Frame>
    /**
     * Backing list of the strip adapter. onClickedAt reads timeInMillis from it by adapter
     * position.
     */
    var imageList = arrayListOf<Frame>()
    /**
     * Total horizontal scroll of the strip in pixels, summed from every onScrolled dx, including
     * scrolls made by updatePositionRunnable.
     */
    var seekPosition = 0L
    /**
     * Milliseconds of video per pixel of strip scroll range, set by setSeekFactor. While it is 0,
     * every scroll-driven seek target is 0. For example, 60000 ms over a 12000 px range gives 5.
     */
    var factor = 0f
    /**
     * While null, onResume and onPause neither start nor stop the position updates.
     */
    var handlerCurrentFrame: Handler? = null
    /**
     * Duration in milliseconds. The metadata duration is multiplied by 1000, so it is read as
     * seconds.
     */
    var videoDuration = 0L
    private var apngPbAnimation: APNGDrawable? = null
    /**
     * Assigned in loadThumbnails. It is interrupted in onDestroy and when binding a thumbnail
     * throws.
     */
    private lateinit var thumbnailMakerThread: ThumbnailExtractThread

    companion object {

        /**
         * Takes the frame now on screen; the dialog is dismissed once the frame is saved.
         */
        @JvmStatic
        fun handleProgressDialog(activity: ECVideoPreviewActivity, waitingDialog: ECCustomProgressDialog, gotoDirectPrint: Boolean) {
            // Reads the player position at call time, after handleFrameExtraction has paused
            // playback.
            activity.extractFrame(waitingDialog, activity.player.currentPosition, gotoDirectPrint)
        }

        /**
         * Builds the intent with only the extras that are non-null. It launches through the result
         * launcher when one is given, so the caller can get a result. Otherwise it starts the
         * activity directly. Both paths use the slide animation.
         */
        fun start(
            context: Context,
            filePath: String? = null,
            isFromDP: Boolean? = null,
            topActivityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(context, ECVideoPreviewActivity::class.java)

            if (filePath != null) {
                intent.putExtra(VIDEO_PATH, filePath)
            }
            if (isFromDP != null) {
                intent.putExtra(IS_FROM_DP, isFromDP)
            }
            val options = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
            // Brings a running instance forward instead of creating a new one. That instance gets
            // the intent in onNewIntent, which rereads only IS_FROM_DP.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            if (topActivityResultLauncher != null) {
                topActivityResultLauncher.launch(intent, options)
            } else {
                context.startActivity(intent, options.toBundle())
            }
        }

        private const val VIDEO_PATH: String = "videoPath"
        private const val IS_FROM_DP = "isFromDirectPrint"

        private const val TAG = "ECVideoPreviewActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcVideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The loading animation plays until stopLoadingProgress hides it.
        startLoadingProgress()
        val contentUri = intent.getStringExtra(VIDEO_PATH)?.toUri()

        val path = if (contentUri?.scheme == ContentResolver.SCHEME_CONTENT) {
            getStringPathFromUri(this, contentUri)
        } else intent.getStringExtra(VIDEO_PATH)

        // When no path resolves, no player is built. The lifecycle methods check isInitialized for
        // this case.
        path?.toUri()?.let {
            loadVideoPlayer(it)
        }

        addListeners()
        disableVideoFramesRV()
        binding.apply {
            tvTopBarEnd.disable()
            imgvZoom.disable()
            tvPlayPause.disable()
        }
        if (intent != null && intent.hasExtra(IS_FROM_DP)) {
            isFromDP = intent?.getBooleanExtra(IS_FROM_DP, false)
        }

        // Any local broadcast with this action finishes the screen. It is unregistered in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("VIDEO_PREVIEW_BROADCAST_RECEIVER_NAME")
        )
    }

    @OptIn(UnstableApi::class)
    private fun loadVideoPlayer(selectedVideoUri: Uri) {
        // Decoder fallback lets ExoPlayer try another decoder when the preferred one fails to
        // initialise.
        player = ExoPlayer.Builder(this).setRenderersFactory(
            DefaultRenderersFactory(this).setEnableDecoderFallback(true)
        ).build()
        // When the metadata read returns null, videoDuration stays 0, and with it the clamps in
        // the scroll listener and extractFrame.
        selectedVideoUri.path?.let {
            val videoMetadataResult = GetVideoMetaDataUseCase().execute(File(it))
            if (videoMetadataResult != null) {
                // A duration of 12 becomes 12000 ms.
                videoDuration = videoMetadataResult.duration.toLong() * 1000
                videoMetaData = videoMetadataResult
            }
        }
        binding.apply {
            // PLAYING VID
            val mediaItem = MediaItem.fromUri(selectedVideoUri)
            binding.includeMediaPreview.videoView.apply {
                requestFocus()
                player = this@ECVideoPreviewActivity.player
            }
            player.apply {
                setMediaItem(mediaItem)
                prepare()
            }

            includeMediaPreview.mediaArea.hide()
            tvPlayTime.hide()

            adapter = BaseAdapter(imageList, R.layout.item_video_frames,
                object : BaseAdapter.BaseAdapterCallback<Frame> {
                    // Loads the frame bitmap centre-cropped. Any exception here stops thumbnail
                    // extraction by interrupting the thread.
                    override fun onBindModel(itemView: View, model: Frame, position: Int) {
                        try {
                            val baseImageView = itemView.findViewById<ImageView>(R.id.baseImageView)
                            Glide.with(this@ECVideoPreviewActivity)
                                .load(model.image)
                                .apply(RequestOptions().centerCrop())
                                .into(baseImageView)
                        } catch (e: Exception) {
                            thumbnailMakerThread.interrupt()
                        }
                    }

                    override fun onClickedAt(position: Int) {
                        // Taps seek only while paused. The time is rounded to the nearest whole
                        // second, so 2499 ms seeks to 2000 and 2500 ms seeks to 3000.
                        if (!player.playWhenReady) {
                            val seekPosition =
                                imageList[position].timeInMillis
                            player.seekTo(
                                (Math.round(
                                    seekPosition / 1000.0f
                                ) * 1000).toLong()
                            )
                            videoFramesRecyclerView.smoothScrollToPosition(
                                position
                            )
                        }
                    }
                })
            videoFramesRecyclerView.adapter = adapter
            // Half-screen padding on both sides lets the strip scroll its first and last
            // thumbnails to the middle of the screen.
            val desiredScreenWidth = resources.displayMetrics.widthPixels
            videoFramesRecyclerView.setPadding(
                desiredScreenWidth / 2,
                0,
                desiredScreenWidth / 2,
                0
            )
            videoFramesRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Adds each dx, so seekPosition tracks the strip's total offset whether the
                    // user or the code scrolled it.
                    seekPosition += dx
                    val seekTo = factor * seekPosition
                    val playPauseImage = ContextCompat.getDrawable(
                        this@ECVideoPreviewActivity,
                        R.drawable.ic_play_btn
                    )
                    val isPlayButton =
                        binding.tvPlayPause.drawable != playPauseImage
                    // Seeks only when the scroll target is more than 100 ms from the player
                    // position. Strip scrolls driven by playback land close to the current
                    // position, so they do not trigger seeks. The target is capped 200 ms before
                    // the end: with a duration of 10000, a target of 9950 becomes 9800. The seek
                    // is posted to the main looper, so it runs after this callback returns.
                    // Playback is paused at the same time.
                    if (isPlayButton && abs(player.currentPosition - seekTo) > 100) {
                        val upTo = min(seekTo, (videoDuration - 200).toFloat())
                        Handler(Looper.getMainLooper()).post {
                            seekToScrollTarget(upTo, this@ECVideoPreviewActivity, binding)
                        }
                        if (player.playWhenReady) {
                            player.playWhenReady = false
                        }
                    }
                }
            })
            // At the end of playback, the icon returns to play and the strip can be scrolled
            // again.
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_ENDED) {
                        binding.tvPlayPause.setImageResource(R.drawable.ic_play_btn)
                        enableVideoFramesRV()
                    }
                }
            })
            // Passes the metadata captured above, which may be null.
            loadThumbnails(selectedVideoUri, videoMetaData)
        }
    }


    /**
     * The top-bar back arrow and the system back both go to handleBackPress. The top-bar end
     * button and the zoom button both capture a frame. They differ only in where the saved image
     * is sent.
     */
    private fun addListeners() {
        binding.apply {
            ivTopBarStart.setSafeOnClickListener {
                handleBackPress()
            }

            onBackPressedDispatcher.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackPress()
                    }
                })
            tvTopBarEnd.setSafeOnClickListener {
                handleFrameExtraction(true)
            }
            imgvZoom.setSafeOnClickListener {
                handleFrameExtraction(false)
            }
        }
    }

    fun handleBackPress() {
        // Coming from direct print, this opens ECDirectPrintActivity and does not finish this
        // screen itself.
        if (isFromDP == true) {
            ECDirectPrintActivity.start(this, isForDPFlagCheck = true)
        } else
            finish()
    }

    fun handleFrameExtraction(gotoDirectPrint: Boolean) {
        BTLog.i("ECVideoPreviewActivity, taking frame from video")
        val waitingDialog = showCustomLoadingDialog()
        binding.apply {
            // Playback is paused and the strip unlocked before the frame is taken, so the captured
            // image matches the paused view.
            tvPlayPause.setImageResource(R.drawable.ic_play_btn)
            player.playWhenReady = false

            enableVideoFramesRV()
            // run() executes synchronously on the calling thread, so extraction happens
            // on the main thread right after playback is paused.
            DeferredUiTask(this@ECVideoPreviewActivity, gotoDirectPrint, waitingDialog, 3).run()
        }
    }

    private fun gotoVideoFramePreviewActivity(videoFrameUri: Uri) {
        ECVideoFramePreviewActivity.start(this, videoFrameUri.toString())
    }

    private fun gotoDirectPrint(imageUri: Uri) {
            ECDirectPrintActivity.start(this, imageUri.toString(), true)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun disableVideoFramesRV() {
        binding.apply {
            // Swallow all touches so the frame strip cannot be scrolled
            videoFramesRecyclerView.setOnTouchListener { _, _ -> true }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableVideoFramesRV() {
        binding.apply {
            // Returning false passes touches on, so normal scrolling works again.
            videoFramesRecyclerView.setOnTouchListener { _, _ -> false }
        }
    }

    @OptIn(UnstableApi::class)
    private fun extractFrame(
        waitingDialog: ECCustomProgressDialog,
        lastPositionOfVideo: Long,
        gotoDirectPrint: Boolean
    ) {
        // The TextureView bitmap is taken before seekTo, so the saved image is the frame on
        // screen, not one decoded at newPosition. A surface that is not a TextureView throws at
        // the cast and goes to the catch. When the bitmap is null, nothing is saved, nothing opens
        // and the dialog stays open.
        try {
            binding.apply {
                var newPosition = lastPositionOfVideo
                // Clamps the position to the duration.
                if (newPosition > videoDuration) {
                    newPosition = videoDuration
                }
                Log.d(TAG, "seekTo: extractFrame $newPosition")

                val videoSurfaceView =
                    includeMediaPreview.videoView.videoSurfaceView as TextureView
                val videoRepresentation = videoSurfaceView.bitmap
                player.seekTo(newPosition)

                if (videoRepresentation != null) {
                    val uri = FileSaveUtil.saveImageToStorage(
                        videoRepresentation,
                        FileSaveUtil.tempDirectory(this@ECVideoPreviewActivity),
                        "video_image.jpg"
                    )
                    waitingDialog.dismiss()
                    if (gotoDirectPrint)
                        gotoDirectPrint(uri)
                    else
                        gotoVideoFramePreviewActivity(uri)
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "seekTo: exception ${e.localizedMessage}")
            // Retry slightly earlier in the video
            if (lastPositionOfVideo > 0) {
                // Each failure retries 20 ms earlier, recursively, until the position is no longer
                // positive. Starting at 50, it tries 50, 30, 10 and -10, then dismisses the
                // dialog.
                extractFrame(waitingDialog, lastPositionOfVideo - 20, gotoDirectPrint)
            } else {
                waitingDialog.dismiss()
            }
        }
    }

    /**
     * Reschedules itself every 10 ms on handlerCurrentFrame. It shows "current / total", or "total
     * / total" once the position reaches the duration. While playing, it scrolls the strip to
     * match the player.
     */
    internal val updatePositionRunnable = object : Runnable {
        override fun run() {
            binding.apply {
                val currentPosition = player.currentPosition
                if (currentPosition < videoDuration) {
                    tvPlayTime.text = getString(
                        R.string.play_time,
                        formatTimeDisplay(currentPosition),
                        formatTimeDisplay(videoDuration)
                    )
                    if (player.playWhenReady && player.playbackState != Player.STATE_ENDED) {
                        // The resulting onScrolled brings factor × seekPosition close to the
                        // current position, so the listener's 100 ms check skips a seek.
                        videoFramesRecyclerView.scrollBy(calculateSeeking(currentPosition), 0)
                    }
                } else {
                    tvPlayTime.text = getString(
                        R.string.play_time, formatTimeDisplay(videoDuration),
                        formatTimeDisplay(videoDuration)
                    )
                }
            }
            handlerCurrentFrame?.postDelayed(this, 10)
        }
    }

    /**
     * Converts the time to a pixel offset and subtracts the offset already scrolled. With a factor
     * of 5, 10000 ms maps to 2000 px, and a seekPosition of 1980 gives a scroll of 20.
     */
    private fun calculateSeeking(currentPosition: Long): Int {
        val out = (currentPosition / factor).toLong() - seekPosition
        return out.toInt()
    }

    private fun formatTimeDisplay(millis: Long): String {
        var finalMillis = millis
        val multiplier = 1000
        // Rounds to the nearest second first. For example, 59500 ms becomes 60000 and shows as
        // "01:00".
        finalMillis = (Math.round(
            finalMillis / multiplier.toDouble()
        ) * multiplier)
        // Hours appear only from one hour up: 3725000 ms shows as "01:02:05".
        return if (TimeUnit.MILLISECONDS.toHours(finalMillis) > 0) {
            String.format(
                Locale.ENGLISH, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(finalMillis),
                TimeUnit.MILLISECONDS.toMinutes(finalMillis) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(finalMillis) % TimeUnit.MINUTES.toSeconds(1)
            )
        } else {
            String.format(
                Locale.ENGLISH, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(finalMillis),
                TimeUnit.MILLISECONDS.toSeconds(finalMillis) % TimeUnit.MINUTES.toSeconds(1)
            )
        }
    }

    /**
     * One strip thumbnail and its video time in milliseconds. The bitmap may be null.
     */
    data class Frame(var image: Bitmap?, var timeInMillis: Long)

    /**
     * Queries the MediaStore DATA column. It returns null for a null URI or an empty result. When
     * DATA is null, it asks ImageUtility for a path, using the extension for the URI's MIME type
     * and "mp4" when none is known. getColumnIndexOrThrow throws if the column is missing. The
     * finally block closes the cursor on every return and exception.
     */
    private fun getStringPathFromUri(context: Context, uri: Uri?): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        var cursor: Cursor? = null
        try {
            cursor = if (uri != null) {
                context.contentResolver
                    .query(uri, projection, null, null, null)
            } else null
            if (cursor == null || !cursor.moveToFirst()) {
                return null
            }
            val column_index = cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val mimeType: String? = if (uri != null) contentResolver.getType(uri) else null
            var ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            if (ext == null) {
                ext = "mp4"
            }
            return if (cursor.getString(column_index) == null) {
                ImageUtility.getAbsoluteFilePathForContentUri(context, uri, ext)
            } else {
                cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadThumbnails(finalMediaUri: Uri, videoMetadata: VideoMetadata?) {
        Log.d(TAG, "loadThumbnails: $finalMediaUri")
        binding.apply {
            // The thread gets the current videoDuration, so it must be created after
            // loadVideoPlayer has read the metadata.
            thumbnailMakerThread = ThumbnailExtractThread(
                this@ECVideoPreviewActivity,
                videoMetadata,
                finalMediaUri,
                videoDuration,
                FrameAddedCallback(this@ECVideoPreviewActivity),
                PlayerSetupAction(this@ECVideoPreviewActivity, binding)
            )
            thumbnailMakerThread.start()
        }
    }

    private fun seekToScrollTarget(
        seekTo: Float,
        activity: ECVideoPreviewActivity,
        binding: ActivityEcVideoPreviewBinding
    ) {
        Log.d(TAG, "seekTo: $seekTo")
        // The float target is truncated to whole milliseconds.
        activity.player.seekTo(seekTo.toLong())
        binding.includeMediaPreview.videoView.requestFocus()
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "VIDEO_PREVIEW_BROADCAST_RECEIVER_NAME") {
                finish()
            }
        }
    }

    private fun showCustomLoadingDialog(): ECCustomProgressDialog {
        val customDialog = ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
        customDialog.show()
        return customDialog
    }

    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    fun setSeekFactor() {
        binding.apply {
            // Scrolls by one pixel before measuring the scroll range, then divides the duration by
            // it. A duration of 30000 ms over a 6000 px range gives 5 ms per px. An exception
            // leaves the factor unchanged.
            videoFramesRecyclerView.scrollBy(1, 0)
            try {
                val range = videoFramesRecyclerView.computeHorizontalScrollRange()
                factor = videoDuration.toFloat() / range
            } catch (e: Exception) {
            }
            videoFramesRecyclerView.scrollBy(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is hidden when the screen was opened from direct print.
        if (isFromDP == true) {
            binding.apply {
                tvTitle.gone()
            }
        }


        // Restarts the position updates stopped in onPause.
        handlerCurrentFrame?.post(updatePositionRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Guarded because the player is built only when a path resolved.
        if (::player.isInitialized) player.playWhenReady = false
        binding.apply {
            tvPlayPause.setImageResource(R.drawable.ic_play_btn)
        }
        handlerCurrentFrame?.removeCallbacks(updatePositionRunnable)
    }

    override fun onStop() {
        super.onStop()
        if (::player.isInitialized) player.playWhenReady = false
        binding.apply {
            tvPlayPause.setImageResource(R.drawable.ic_play_btn)
        }
    }

    override fun onDestroy() {
        // Unregistered first so no broadcast can finish the screen during teardown. Interrupt,
        // stop and release share one try, so an exception at any step skips the steps after it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        try {
            thumbnailMakerThread.interrupt()
            player.stop()
            player.release()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the earlier isFromDP when the new intent has no such extra.
        if (intent != null && intent.hasExtra(IS_FROM_DP)) {
            isFromDP = intent.getBooleanExtra(IS_FROM_DP, false)
        }
    }

    private fun startLoadingProgress() {
        binding.includeMediaPreview.ivProgress.show()
        // The handle is kept so stopLoadingProgress can stop the animation.
        apngPbAnimation = ApngAnimationHandler.startApngAnimation(this, ApngAnimationType.LOADING_UI, binding.includeMediaPreview.ivProgress)
    }

    fun stopLoadingProgress() {
        binding.includeMediaPreview.ivProgress.gone()
        // Cleared after stopping, so a second call does nothing to the animation.
        apngPbAnimation?.stop()
        apngPbAnimation = null
    }
}
