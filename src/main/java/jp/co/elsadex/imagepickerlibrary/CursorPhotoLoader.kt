/*
 * Reads a MediaStore cursor row by row, builds a Photo for each row and groups the photos into the
 * supplied map by bucket display name. Column indices are looked up once, before the loop. A video
 * query also looks up the file-path and duration columns, and an image query also looks up
 * orientation. Each photo's pathUri is the content URI with the row ID appended. Rows that are
 * neither video nor a valid image are logged and skipped. An exception on a single row is printed
 * and the loop moves on to the next row. The map is only added to, never cleared, so calling this
 * again with another cursor merges more photos into the same groups.
 */
package jp.co.elsadex.imagepickerlibrary

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import jp.co.elsadex.imagepickerlibrary.model.Photo

class CursorPhotoLoader(val util: ImagePickerUtil,val map: kotlin.collections.HashMap<String, java.util.ArrayList<Photo>>)
    : Function3<Uri, Cursor, Boolean, Unit>
{
    override fun invoke(contentUri: Uri, cursor: Cursor, isVideoQuery: Boolean) {

        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
        val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        // Columns that are not looked up for this kind of query keep index 0.
        var thumbnailColumn = 0
        var durationColumn = 0
        var orientationColumn = 0

        if (isVideoQuery) {
            // For videos, the thumbnail field gets the row's file DATA path.
            thumbnailColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
            durationColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
        } else {
            orientationColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
        }

        while (cursor.moveToNext()) {

            try {

                val path = cursor.getString(dataColumn)
                val mime = cursor.getString(mimeColumn)
                // Rows without a bucket name are grouped under the key "0".
                val album = cursor.getString(bucketColumn) ?: "0"

                val photo = Photo(path, mime)
                photo.ID = cursor.getString(idColumn)
                photo.pathUri = Uri.withAppendedPath(contentUri, photo.ID)

                val validImage = photo.isValidImage
                val video = photo.isVideo

                if (video) {
                    photo.thumbnail = cursor.getString(thumbnailColumn)
                    // MediaStore stores DURATION in milliseconds; the raw value goes to
                    // util.formatDuration.
                    photo.duration = util.formatDuration(cursor.getLong(durationColumn))
                }

                if (validImage) {

                    // If orientation cannot be read, the error is swallowed, so the photo is still
                    // kept with its default orientation.
                    try {
                        photo.orientation = cursor.getInt(orientationColumn)

                    } catch (ignored: Exception) {

                    }
                }

                if (!video && !validImage) {

                    Log.w("ImagePicker", "File not supported " + photo.mime);
                    continue
                }

                // The first photo of a bucket starts a new one-element list, and later photos are
                // appended, so each album keeps the cursor's row order.
                if (map.containsKey(album)) {

                    map[album]?.add(photo)
                } else {

                    map[album] = arrayListOf(photo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
