/*
 * Holds one video clip's file details, dates, selection flag and edit settings (trim offsets,
 * fade-out, volume) as a mutable Parcelable record.
 */
package com.elsadex.instaxbo19.database.entity.evocinema

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The Parcelize plugin generates the Parcelable code from the constructor properties, so each one
 * here is written to and read from the parcel.
 */
@Parcelize
data class ECVideoInfo(
        var fileName: String? = null,
        var insertDate: Date? = null,
        var thumbnail: String? = null,
        var filePath: String? = null,
        var videoDuration: Double? = null,
        var shootingDate: Date? = null,
        var isSelected: Boolean = true,
        var zydial: Int = -1,
        var degree: Int = -1,

        var isTrimmed: Boolean = false,
        var startTrimTimeOffsetMilliSec: Double = 0.0,
        var endTrimTimeOffsetMilliSec: Double = 0.0,
        var isFadeOutApplied: Boolean = false,
        var volume: Float = 100f,
        var width: Int? = null,
        var height: Int? = null
) : Parcelable
