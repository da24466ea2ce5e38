/*
 * Holds one video clip's editing state (source path, frame times, volume, trim offsets, timeline
 * widths, thumbnail) as a Parcelable data class, so it can travel through Android Bundles or
 * Intents.
 */
package com.elsadex.instaxbo19.evocinema.data.model

import android.net.Uri
import android.os.Parcelable
import java.util.Date
import kotlin.random.Random
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling code from the constructor properties. The default id adds a
 * random Int to the current epoch milliseconds, so clips made in the same millisecond usually
 * differ.
 */
@Parcelize
data class ECVideoEditModel(
    val videoPath: String? = null,
    val totalDuration: Double = 0.0,
    val startFrameTime: Double = 0.0,
    val endFrameTime: Double = 0.0,
    var volume: Float = 100F,
    val isSplitVideo: Boolean = false,
    var isVideoTrimmed: Boolean = false,
    var startTrimTimeOffset: Double = 0.0,
    var endTrimTimeOffset: Double = 0.0,
    var durationAfterTrim: Double = 0.0,
    var endOffset: Float = 0f,
    var startOffset: Float = 0f,
    var scrollLength: Float = 0f,
    var scrollLengthAfterTrim: Float = 0f,
    var initialWidth: Float = 0f,
    var clipType: Int? = null,
    var trimOffsetStart: Float = 0f,
    var trimOffsetEnd: Float = 0f,
    var thumbnail: Uri? = null,
    var zydial: Int? = null,
    var degree: Int? = null,
    val id: Long = Date().time + Random.nextInt()
) : Parcelable
