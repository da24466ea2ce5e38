/*
 * Mutable, Serializable record for one thumbnail: an optional bitmap plus its video index, size
 * and position flags.
 */
package com.elsadex.instaxbo19.evocinema.data.model

import android.graphics.Bitmap
import com.elsadex.instaxbo19.util.ECMovieTrimType
import java.io.Serializable

data class Thumbnail(
    var id: Int = 0,
    var image: Bitmap?,
    var videoIndex: Int,
    var width: Int,
    var height: Int,
    var isFirstItem: Boolean = false,
    var isLastItem: Boolean = false,
    var isDummy: Boolean = false,
    var clipType: Int = 0,
    var cropThumbType: Int= ECMovieTrimType.NO_TRIM.ordinal
) : Serializable
