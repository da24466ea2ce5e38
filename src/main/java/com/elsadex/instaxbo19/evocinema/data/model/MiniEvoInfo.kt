/*
 * Bundles an image Uri, its resized Uri and optional ExifData, with a video flag defaulting to
 * false.
 */
package com.elsadex.instaxbo19.evocinema.data.model

import android.net.Uri
import com.elsadex.instaxbo19.util.print.ExifData

data class MiniEvoInfo(
    var imageUri: Uri? = null,
    var resizedImageUri: Uri? = null,
    var exifData: ExifData? = null,
    var isVideo: Boolean = false,
)
