/*
 * Runs on its own thread to make one thumbnail per started second of each video in a list, giving
 * each bitmap and its millisecond timestamp to setBitmap. For each video, run works out the
 * video's length from the duration map and picks a step offset. It then points the shared
 * MediaMetadataRetriever at the video's URI and either replays matching cached Thumbnails or
 * decodes fresh frames. When every video succeeds, completion is posted to the main thread. The
 * single retriever is released once run ends, so it cannot be used after that.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.SwitchRunnable
import com.elsadex.instaxbo19.util.ImageUtil

class ThumbnailFrameExtractor(
    private val context: Context,
    val videoUris: ArrayList<String>,
    val duration: HashMap<Int, Long>,
    val alreadyExistframeCollection: List<Thumbnail>?,
    val hasFadeOutEffect: Boolean = false,
    val isFromVideoPrint: Boolean = false,
    val setBitmap: (Bitmap, Long) -> Unit,
    val threadComplete: () -> Unit,
) : Thread() {

    /**
     * Shared by every video in the loop: setDataSource switches it to each video in turn, and the
     * finally block in run releases it.
     */
    var mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()

    /**
     * Replays cached thumbnails in list order with the same timestamps that loadVideoFrameFromURI
     * would compute. An entry with a null image is skipped but still uses up its index.
     */
    private fun generateCollectionFromAlreadyLoadedFrame(
        frameCollection: List<Thumbnail>,
        stepSize: Long,
    ) {
        frameCollection.forEachIndexed { index, thumbnail ->
            val time = stepSize + index * 1000

            thumbnail.image?.let { bitmap ->
                setBitmap(bitmap, time)
            }
        }
    }

    private fun loadVideoFrameFromURI(
        totalThumbsCount: Long,
        stepSize: Long,
        hasFadeOutEffect: Boolean = false,
        fromVideoPrint: Boolean = false,
        setBitmap: (Bitmap, Long) -> Unit,
    ) {
        val rotation =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        // Height-to-width ratio; stays 0 when the size metadata is missing or malformed
        var aspectRatio: Float
        // The aspect ratio sets the decoded height for the fixed width of 200 pixels. For example,
        // a frame 1920 high and 1080 wide gives 1.78, so frames come out 200 by 355.
        try {
            val height =
                Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                    .toFloat()
            val width =
                Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
            aspectRatio = height / width.toFloat()
        } catch (e: NumberFormatException) {
            aspectRatio = 0.0f

        }
        for (i in 0 until totalThumbsCount) {
            Log.d("mediaMetadataRetriever", "current thumb: $i")
            // Thumb i sits at stepSize plus i whole seconds, measured in milliseconds.
            val timeStamp = stepSize + i * 1000
            Log.d("mediaMetadataRetriever in", "run: $timeStamp")
            // The exact-frame option is used only when both flags are set. Otherwise the nearest
            // sync frame is taken, which can differ from the requested time.
            val optionClosest = if (hasFadeOutEffect && fromVideoPrint) {
                MediaMetadataRetriever.OPTION_CLOSEST
            } else {
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            }
            // Converts the time to the microseconds the retriever expects, one millisecond before
            // the timestamp. A null frame is dropped, so fewer than totalThumbsCount callbacks can
            // arrive.
            mediaMetadataRetriever.getScaledFrameAtTime(
                (timeStamp - 1) * 1000,
                optionClosest,
                200,
                (200 * aspectRatio).toInt(),
            )
                ?.let {
                    // Rotation metadata, when present, is parsed as an integer. A non-numeric
                    // value throws here, outside the try above, and ends the whole run through
                    // run's catch.
                    val finalBitmap = rotation?.let { rotation: String ->
                        ImageUtil.rotate(
                            it,
                            Integer.parseInt(rotation)
                        )
                    } ?: it
                    Log.d("mediaMetadataRetriever out", "run: $timeStamp")

                    setBitmap(finalBitmap, timeStamp)
                }
        }
    }

    override fun run() {
        super.run()

        var thrownEx: Throwable? = null
        try {
            for (element in videoUris.withIndex()) {
                val videoFile = element.value
                val durationAtIndex: Long
                val duration1: Long?

                val hashMap = duration
                // The map holds cumulative end times keyed by video index, so each video's own
                // length is its entry minus the previous one; for example, {0: 5000, 1: 12500}
                // gives lengths of 5000 and 7500. A missing entry makes the !! below throw.
                val duration2: Long? = hashMap[element.index]
                durationAtIndex = if (element.index == 0) {
                    duration2
                } else {
                    duration1 = if (duration2 != null) {
                        duration2 - hashMap[element.index - 1]!!
                    } else {
                        null
                    }
                    duration1
                }!!

                // One thumb per started second: 7500 ms gives 7, plus 1 for the remainder, so 8
                // thumbs.
                val totalThumbsCount1 = (durationAtIndex / 1000)
                val totalThumbsCount = if (durationAtIndex % 1000 > 0) {
                    totalThumbsCount1 + 1L
                } else totalThumbsCount1
                // Offset of the first thumb: a fixed 200 ms for a single-thumb video, otherwise
                // the length divided by twice the thumb count. For example, 5000 ms with 5 thumbs
                // gives 500, placing thumbs at 500, 1500 and so on up to 4500, while 7500 ms with
                // 8 thumbs gives 468.
                val stepSize = if (totalThumbsCount == 1L) {
                    200L
                } else {
                    val startTime = 0
                    (durationAtIndex - startTime) / (totalThumbsCount * 2)
                }
                Log.d("mediaMetadataRetriever", "totalThumbsCount: $totalThumbsCount")
                // This runs before either branch, so the data source is opened even when cached
                // thumbnails are replayed.
                mediaMetadataRetriever.setDataSource(context, Uri.parse(videoFile))
                if (alreadyExistframeCollection != null) {
                    val collection = arrayListOf<Thumbnail>()


                    alreadyExistframeCollection.forEach {
                        if (element.index == it.videoIndex) {
                            collection.add(it)
                        }
                    }

                    // Cached thumbs are reused only when this video's count matches exactly;
                    // otherwise every frame is decoded again and the cached ones for this video
                    // are ignored.
                    if (collection.size.toLong() == totalThumbsCount) {
                        generateCollectionFromAlreadyLoadedFrame(collection, stepSize)
                    } else {
                        loadVideoFrameFromURI(
                            totalThumbsCount,
                            stepSize,
                            hasFadeOutEffect,
                            isFromVideoPrint,
                            setBitmap
                        )
                    }
                } else {
                    loadVideoFrameFromURI(
                        totalThumbsCount,
                        stepSize,
                        hasFadeOutEffect,
                        isFromVideoPrint,
                        setBitmap
                    )
                }
            }
            // Report completion on the main thread
            Handler(Looper.getMainLooper()).post(SwitchRunnable(this, 7))
        } catch (t: Throwable) {
            // Any failure, including the !! and rotation parsing above, stops the remaining videos
            // and skips the completion post.
            thrownEx = t
        } finally {
            // The retriever is released on both paths, after the completion post has been queued.
            mediaMetadataRetriever.release()
        }

        // The failure is logged and then handed to the default uncaught-exception handler once the
        // retriever is released, rather than being rethrown from run.
        if (thrownEx != null) {
            Log.d("ECThumbnailSelectionActivity", "run: $thrownEx")
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                currentThread(),
                thrownEx
            )
        }
    }

}
