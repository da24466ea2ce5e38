/*
 * Turns a still image and an audio file into an MP4 whose length follows the audio. An AVC
 * encoder, fed through its input surface, encodes the image repeatedly at 2 fps into a temporary
 * video file. The first audio track is copied unchanged into a second temporary MPEG-4 file, and
 * both are then muxed into the output before the temporaries are deleted. The drain loop reports
 * end of stream through the instance field encoderDone, which createVideoFromImage resets, so
 * calls on one instance must not overlap.
 */
package com.dordato.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.view.Surface

import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer

class VideoCreateUseCase(private val context: Context) {

    /**
     * Set by drainEncoder when the encoder emits its end-of-stream buffer; read by the final drain
     * loop in createVideoFromImage.
     */
    private var encoderDone = false

    fun execute(
        image: File,
        audio: File,
        output: File
    ) {

        // decodeFile gives null for a file it can't decode, and the !! then throws a
        // NullPointerException.
        val bitmap = BitmapFactory.decodeFile(image.absolutePath)!!

        execute(
            bitmap,
            audio,
            output
        )

    }

    fun execute(
        bitmap: Bitmap,
        audio: File,
        output: File
    ) {

        // Fixed names in the app's files directory, so each call overwrites the previous
        // temporaries.
        val tempVideo = File(context.filesDir, "temp_video.mp4")
        val tempAudio = File(context.filesDir, "temp_audio.aac")

        // Duration is in milliseconds; it is 0 when it can't be read, in which case no frame is
        // drawn.
        val duration = getDuration(audio)

        createVideoFromImage(
            bitmap,
            tempVideo,
            duration
        )

        extractAudio(
            audio,
            tempAudio
        )

        muxVideoAndAudio(
            tempVideo,
            tempAudio,
            output
        )

        // Deletion is only reached when every step above returned without throwing.
        tempVideo.delete()
        tempAudio.delete()

    }

    private fun createVideoFromImage(
        bitmap: Bitmap,
        outputPath: File,
        durationMs: Long
    ) {

        val width = bitmap.width
        val height = bitmap.height

        val format = MediaFormat.createVideoFormat(
            MediaFormat.MIMETYPE_VIDEO_AVC,
            width,
            height
        )

        // The surface color format is required because frames arrive through createInputSurface
        // rather than input buffers.
        format.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )

        format.setInteger(
            MediaFormat.KEY_BIT_RATE,
            2_000_000
        )

        format.setInteger(
            MediaFormat.KEY_FRAME_RATE,
            2
        )

        format.setInteger(
            MediaFormat.KEY_I_FRAME_INTERVAL,
            1
        )

        val codec =
            MediaCodec.createEncoderByType(
                MediaFormat.MIMETYPE_VIDEO_AVC
            )

        // configure must run before createInputSurface, and createInputSurface before start, as
        // MediaCodec requires.
        codec.configure(
            format,
            null,
            null,
            MediaCodec.CONFIGURE_FLAG_ENCODE
        )

        val surface = codec.createInputSurface()

        codec.start()

        // No track is added here; drainEncoder adds the single video track and starts the muxer
        // when the encoder reports its output format.
        val muxer =
            MediaMuxer(
                outputPath.absolutePath,
                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
            )

        // 500,000 µs per frame matches the 2 fps set on the format.
        val frameDuration = 500_000L // 2 FPS

        var time = 0L

        encoderDone = false

        try {

            // Worked example: durationMs 3200 gives a limit of 3,200,000 µs, so frames are drawn
            // at 0, 0.5, ... 3.0 s, seven in all, and time ends at 3,500,000.
            while (time < durationMs * 1000) {

                drawFrame(
                    surface,
                    bitmap,
                    width,
                    height
                )

                drainEncoder(
                    codec,
                    muxer,
                    time
                )

                time += frameDuration
            }

            // After end of input the encoder still holds frames, so draining repeats until the
            // end-of-stream buffer sets encoderDone.
            codec.signalEndOfInputStream()

            while (!encoderDone) {
                drainEncoder(
                    codec,
                    muxer,
                    time
                )
            }

            // stop runs only after a full encode; the finally block releases the codec, surface
            // and muxer either way.
            muxer.stop()

        } finally {

            codec.stop()
            codec.release()

            surface.release()

            muxer.release()

        }

    }

    private fun drainEncoder(
        codec: MediaCodec,
        muxer: MediaMuxer,
        timeUs: Long
    ) {

        val bufferInfo = MediaCodec.BufferInfo()

        val buffers = codec.outputBuffers

        while (true) {

            // A timeout of 0 polls without waiting. Any other negative index, including buffer
            // changes, ends this drain.
            val index =
                codec.dequeueOutputBuffer(
                    bufferInfo,
                    0
                )

            when {

                index >= 0 -> {

                    val buffer = buffers[index]

                    // Position and limit restrict the write to the encoded bytes from offset to
                    // offset+size. The sample carries the computed frame time, not the surface's
                    // clock.
                    if (bufferInfo.size != 0) {

                        bufferInfo.presentationTimeUs = timeUs

                        (buffer as Buffer).position(
                            bufferInfo.offset
                        )

                        (buffer as Buffer).limit(
                            bufferInfo.offset +
                                    bufferInfo.size
                        )

                        // Track 0 is the only track, added in the format-changed branch.
                        muxer.writeSampleData(
                            0,
                            buffer,
                            bufferInfo
                        )

                    }

                    codec.releaseOutputBuffer(
                        index,
                        false
                    )

                    if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                        encoderDone = true

                }

                // The muxer must have its track added and be started before writeSampleData in the
                // branch above can succeed.
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    muxer.addTrack(codec.outputFormat)
                    muxer.start()
                }

                else -> break
            }

        }

    }

    private fun drawFrame(
        surface: android.view.Surface,
        bitmap: Bitmap,
        width: Int,
        height: Int
    ) {

        // Locks the whole surface; each post hands one frame to the encoder.
        val canvas =
            surface.lockCanvas(null)

        // width and height are the bitmap's own size here, so the scaled copy keeps its
        // dimensions.
        canvas.drawBitmap(
            Bitmap.createScaledBitmap(
                bitmap,
                width,
                height,
                false
            ),
            0f,
            0f,
            null
        )

        surface.unlockCanvasAndPost(canvas)

    }

    /**
     * Suppresses the lint constant check on copying extractor sample flags into BufferInfo.flags.
     */
    @SuppressLint("WrongConstant")
    private fun extractAudio(
        inputPath: File,
        outputPath: File
    ) {

        val extractor = MediaExtractor()

        extractor.setDataSource(
            inputPath.absolutePath
        )

        var index = -1

        // Picks the first track whose MIME type starts with audio/; if none is found, the
        // extractor is released and a RuntimeException is thrown.
        for (i in 0 until extractor.trackCount) {

            val format =
                extractor.getTrackFormat(i)

            if (
                format.getString(
                    MediaFormat.KEY_MIME
                )?.startsWith("audio/") == true
            ) {
                index = i
                break
            }

        }

        if (index == -1) {
            extractor.release()
            throw RuntimeException(
                "No audio track found."
            )
        }

        extractor.selectTrack(index)

        // The track keeps its encoded format; samples are copied without re-encoding.
        val muxer =
            MediaMuxer(
                outputPath.absolutePath,
                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
            )

        val audioTrackIndex =
            muxer.addTrack(
                extractor.getTrackFormat(index)
            )

        muxer.start()

        val buffer =
            ByteBuffer.allocate(1024 * 1024)

        val info =
            MediaCodec.BufferInfo()

        while (true) {

            info.offset = 0

            info.size =
                extractor.readSampleData(
                    buffer,
                    0
                )

            // readSampleData returns a negative size once the selected track has no more samples.
            if (info.size < 0)
                break

            info.presentationTimeUs =
                extractor.sampleTime

            info.flags =
                extractor.sampleFlags

            muxer.writeSampleData(
                audioTrackIndex,
                buffer,
                info
            )

            extractor.advance()

        }

        extractor.release()

        muxer.stop()
        muxer.release()

    }

    /**
     * Reads the container duration in milliseconds; a missing or unparsable value or any exception
     * gives 0, and the retriever is released in all cases.
     */
    private fun getDuration(audio: File): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(audio.absolutePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            retriever.release()
        }
    }

    private fun muxVideoAndAudio(
        video: File,
        audio: File,
        output: File
    ) {

        val videoExtractor = MediaExtractor().apply {
            setDataSource(video.absolutePath)
        }

        val audioExtractor = MediaExtractor().apply {
            setDataSource(audio.absolutePath)
        }

        val muxer = MediaMuxer(
            output.absolutePath,
            MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
        )

        // Index 0 in each temporary file is its one track, written by createVideoFromImage and
        // extractAudio; both tracks are added before start, as MediaMuxer requires.
        val videoTrack = muxer.addTrack(videoExtractor.getTrackFormat(0))
        val audioTrack = muxer.addTrack(audioExtractor.getTrackFormat(0))
        videoExtractor.selectTrack(0)
        audioExtractor.selectTrack(0)

        muxer.start()

        // The video track is copied in full before the audio track.
        copyStream(videoExtractor, muxer, videoTrack)
        copyStream(audioExtractor, muxer, audioTrack)

        muxer.stop()
        muxer.release()
        videoExtractor.release()
        audioExtractor.release()
    }

    /**
     * Copies every sample of the extractor's selected track into the muxer track, keeping each
     * sample's time and flags.
     */
    @SuppressLint("WrongConstant")
    private fun copyStream(
        extractor: MediaExtractor,
        muxer: MediaMuxer,
        trackIndex: Int
    ) {

        val buffer = ByteBuffer.allocate(1024 * 1024)
        val info = MediaCodec.BufferInfo()

        while (true) {

            info.offset = 0
            // Offset is reset each pass because every sample is read into the start of the buffer.
            info.size = extractor.readSampleData(buffer, 0)

            if (info.size < 0) break

            info.presentationTimeUs = extractor.sampleTime
            info.flags = extractor.sampleFlags

            muxer.writeSampleData(trackIndex, buffer, info)

            extractor.advance()
        }
    }

}
