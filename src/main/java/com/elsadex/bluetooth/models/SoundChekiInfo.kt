/*
 * Bundles a received image with an optional audio file and upload address, and checks that all
 * three are usable.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.util.ReceivedMediaType
import java.io.File
import java.net.URI
import java.net.URISyntaxException

class SoundChekiInfo(var image: File, val type: ReceivedMediaType) {
    var audio: File? = null
    var uploadAddress: String? = null

    @Throws(URISyntaxException::class)
    fun getUidFromUploadAddress(): String {
        // Takes the first path segment. A path such as /abc/def splits into empty, abc and def, so
        // index 1 yields abc.
        return URI(uploadAddress).path.split("/")[1]
    }

    fun isValid(): Boolean {
        return (image.exists()
                && audio?.exists() ?: false
                && uploadAddress != null)
    }

    override fun toString(): String {
        return "Image = ${image.absolutePath} audio = ${audio?.absolutePath} uploadurl = ${uploadAddress}"
    }
}
