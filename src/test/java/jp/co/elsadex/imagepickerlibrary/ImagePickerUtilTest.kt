/*
 * Checks how ImagePickerUtil.getResourcesByAlbums sorts MediaStore rows into albums. It uses a
 * fake provider registered under the media authority instead of the device's media store. The fake
 * records each URI it is queried with and answers from fixed rows. Each test can therefore check
 * which tables were read, in what order, and where each row ended up.
 */
package jp.co.elsadex.imagepickerlibrary

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The picker's MediaStore queries against a media provider holding a few rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePickerUtilTest {

    class Media : ContentProvider() {
        val queried = ArrayList<Uri>()

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
            queried.add(uri)
            val cursor = MatrixCursor(projection)
            fun row(vararg values: Pair<String, Any?>) {
                val map = values.toMap()
                // Cells follow the projection the picker asks for, and any column the row does not
                // name comes out null, so the fake answers whatever columns are requested.
                cursor.addRow(projection!!.map { map[it] })
            }
            // Only the images table gets these three rows; any other URI, which here is the video
            // table, gets the single video row.
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) {
                row("_id" to 1, "_data" to "/sdcard/DCIM/a.jpg", "mime_type" to "image/jpeg", "bucket_display_name" to "Camera", "orientation" to 90)
                row("_id" to 2, "_data" to "/sdcard/Download/b.pdf", "mime_type" to "application/pdf", "bucket_display_name" to "Download")
                row("_id" to 3, "_data" to "/sdcard/c.png", "mime_type" to "image/png", "bucket_display_name" to null)
            } else {
                // 3723000 ms is 3723 s, which is one hour, two minutes and three seconds, so the
                // first test expects the duration "01:02:03".
                row("_id" to 4, "_data" to "/sdcard/DCIM/d.mp4", "mime_type" to "video/mp4", "bucket_display_name" to "Camera", "duration" to 3723000L)
            }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun albumsGroupSupportedImagesAndVideosByBucket() {
        // Registers a new instance of the fake under MediaStore.AUTHORITY, so the picker's media
        // queries reach it and queried starts empty.
        val media = Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)

        val albums = ImagePickerUtil.sharedInstance.getResourcesByAlbums(RuntimeEnvironment.getApplication(), true)

        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), media.queried)
        // The PDF row gives no Download album, and the PNG row with a null bucket name is filed
        // under the key "0".
        assertEquals(setOf("Camera", "0"), albums.keys)
        val camera = albums.getValue("Camera")
        assertEquals(listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/d.mp4"), camera.map { it.path })
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), camera[0].pathUri)
        assertEquals(90, camera[0].orientation)
        assertNull(camera[0].duration)
        assertEquals("01:02:03", camera[1].duration)
        assertEquals("/sdcard/c.png", albums.getValue("0").single().path)
    }

    @Test
    fun imagesOnlyLeavesVideosOut() {
        val media = Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)

        val albums = ImagePickerUtil.sharedInstance.getResourcesByAlbums(RuntimeEnvironment.getApplication(), false)

        // With false the video table is never queried, so the Camera album keeps only the JPEG.
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI), media.queried)
        assertEquals(listOf("/sdcard/DCIM/a.jpg"), albums.getValue("Camera").map { it.path })
    }
}
