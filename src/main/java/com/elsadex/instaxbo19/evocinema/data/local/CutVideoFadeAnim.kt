/*
 * Describes one video clip's editing settings: size, merge flag and order, trim offsets in
 * milliseconds, and volume.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import android.net.Uri

data class CutVideoFadeAnim(
    var videoUri: Uri,
    var videoSize: Long = 0,
    var isMergeNeeded: Boolean = false,
    var mergeOrder: Int = -1,
    var isTrimmed : Boolean = false,
    var startTrimTimeOffsetMilliSec: Double = 0.0,
    var endTrimTimeOffsetMilliSec: Double = 0.0,
    var volume: Float = 100f
)
