/*
 * Groups MediaStore cursor rows into lists of photos keyed by formatted calendar day, and is
 * called as a function with a content URI, a cursor and a video flag. Column indexes are resolved
 * once, then each row becomes a Photo whose date is truncated to local midnight and formatted into
 * a key. Rows that Photo classes as an image or a video are appended to the caller's map. Since
 * the map is a LinkedHashMap, day keys keep the order in which the cursor first yields them.
 */
package jp.co.elsadex.imagepickerlibrary

import android.database.Cursor
import android.net.Uri
import android.util.Log

import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

import jp.co.elsadex.imagepickerlibrary.model.Photo

class DateResourceCollector(
    val imagePickerUtil: ImagePickerUtil,
    val dateFormat: DateFormat,
    val photosByDate: LinkedHashMap<String, ArrayList<Photo>>
) : (Uri, Cursor, Boolean) -> Unit {
    override fun invoke(uri: Uri, cursor: Cursor, isVideo: Boolean) {
        val contentIdIdx = cursor.getColumnIndexOrThrow("_id")
        val contentPathIdx = cursor.getColumnIndexOrThrow("_data")
        val contentMimeIdx = cursor.getColumnIndexOrThrow("mime_type")
        val contentDateTakenIdx = cursor.getColumnIndexOrThrow("datetaken")
        val contentDateAddedIdx = cursor.getColumnIndexOrThrow("date_added")
        // Only checks that the column exists
        cursor.getColumnIndexOrThrow("date_modified")
        // These zero defaults are read only on branches picked by the Photo's own image/video
        // check, not by this parameter.
        var thumbnailIdx = 0
        var durationIdx = 0
        val orientationIdx = if (isVideo) {
            thumbnailIdx = cursor.getColumnIndexOrThrow("_data")
            durationIdx = cursor.getColumnIndexOrThrow("duration")
            0
        } else {
            cursor.getColumnIndexOrThrow("orientation")
        }
        while (cursor.moveToNext()) {
            // A failure on one row prints its stack trace and moves on to the next row, so a
            // single bad row never aborts the scan.
            try {
                val photoPath = cursor.getString(contentPathIdx)
                val photoMime = cursor.getString(contentMimeIdx)
                val photo = Photo(photoPath, photoMime)
                photo.ID = cursor.getString(contentIdIdx)
                photo.pathUri = Uri.withAppendedPath(uri, photo.ID)
                var date: Long = cursor.getLong(contentDateTakenIdx)
                // A datetaken of zero falls back to date_added, and only a 10-digit value is
                // scaled, so 1234567890 becomes 1234567890000 while longer values stay as they
                // are.
                if (date == 0L) {
                    date = cursor.getLong(contentDateAddedIdx)
                    // date_added is stored in seconds; convert to milliseconds
                    if (date.toString().length == 10) {
                        date *= 1000
                    }
                }
                // Clearing the time fields makes every item from the same local day give the same
                // instant, so they share one formatted key whatever the format's precision.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = date
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val formattedDate = dateFormat.format(calendar.time)
                val isImage = photo.isValidImage
                val isVideo = photo.isVideo
                if (isVideo) {
                    photo.thumbnail = cursor.getString(thumbnailIdx)
                    photo.duration = imagePickerUtil.formatDuration(cursor.getLong(durationIdx))
                }
                if (isImage) {
                    // If orientation cannot be read, the error is swallowed and the Photo keeps
                    // its default orientation.
                    try {
                        photo.orientation = cursor.getInt(orientationIdx)
                    } catch (ex: Exception) {
                    }
                }
                if (!isVideo && !isImage) { // Check supported mimes
                    Log.w("ImagePicker", "File not supported ${photo.mime}")
                } else {
                    // This appends to the day's list if it exists, or else starts a new
                    // single-item list under that key.
                    if (photosByDate.containsKey(formattedDate)) {
                        val photos = photosByDate[formattedDate]
                        photos?.add(photo)
                    } else {
                        photosByDate[formattedDate] = arrayListOf(photo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
