/*
 * Holds one file to upload with its media type; checkSum and uid default to empty and stay
 * mutable.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import com.elsadex.instaxbo19.util.MediaType
import java.io.File

data class MediaUpload(
    val mediaType: MediaType, val file: File, var checkSum: String = "", var uid: String = ""
)
