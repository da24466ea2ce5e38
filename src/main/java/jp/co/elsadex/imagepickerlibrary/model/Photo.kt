/*
 * Holds one picked media item's location, MIME type and metadata, and derives from the MIME type
 * its file extension and whether it counts as an image or a video. The image extension list is
 * shared and gets reassigned by the album list before these checks run.
 */
package jp.co.elsadex.imagepickerlibrary.model

import android.media.ExifInterface
import android.net.Uri
import jp.co.elsadex.imagepickerlibrary.v2.ImageTypes
import java.io.File

class Photo(@Deprecated("Not supported in android Q or above. Use Photo.pathUri") var path: String, var mime: String) {
    var orientation: Int = 0
    var pathUri: Uri? = null
    var thumbnail: String? = null
    var ID: String? = null
    var duration:String? = null

    val exifOrientation: Int
        get() = when (orientation) {
            90 -> ExifInterface.ORIENTATION_ROTATE_90
            180 -> ExifInterface.ORIENTATION_ROTATE_180
            270 -> ExifInterface.ORIENTATION_ROTATE_270
            else -> ExifInterface.ORIENTATION_UNDEFINED
        }

    val extension: String
        get() {
            // Image entries are checked before video entries, and the first one found as a
            // substring of mime wins; for example, if no image entry matches, "video/mp4" gives
            // ".mp4".
            for (e in IMAGE_EXTENSION + VIDEO_EXTENTION) {
                if (mime.contains(e)) {
                    return ".$e"
                }
            }
            return ".unknown"
        }

    val uri: Uri
        get() = pathUri ?: Uri.fromFile(File(path))

    val isValidImage: Boolean
        get() {
            for (e in IMAGE_EXTENSION) {
                if (mime.contains(e)) {
                    return true
                }
            }
            return false
        }

    val isVideo: Boolean
        get() {
            for (e in VIDEO_EXTENTION) {
                if (mime.contains(e)) {
                    return true
                }
            }
            return false
        }

    companion object {

        /**
         * Mutable so the album list can swap in the configured image type list; extension and
         * isValidImage read it at each call.
         */
        internal var IMAGE_EXTENSION = ImageTypes.BASIC2.value

        private val VIDEO_EXTENTION = arrayOf("mpg", "wmv", "mov", "mp4", "mts", "m2ts", "3gp","webm","mkv","3gpp")
    }
}
