/*
 * Holds optional resized-image and video Uris, both null until assigned.
 */
package com.elsadex.instaxbo19.evocinema.data.model

import android.net.Uri

data class EvoCinemaInfo(
    var resizedImageUri: Uri? = null,
    var videoUri: Uri? = null,
)
