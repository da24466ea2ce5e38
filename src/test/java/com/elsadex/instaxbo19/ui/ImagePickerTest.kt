/*
 * Tests the app's image picker and the library pickers against a fake media store.
 * MediaStoreProvider is registered under the media store authority and serves one JPEG in the
 * album Camera, whose bytes the test writes to the cache first. clickRow lays out a list so its
 * rows exist and taps one. The tests then read the picker's result, its state after recreation, or
 * the texts of an album row.
 */
package com.elsadex.instaxbo19.ui

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.ui.imagepicker.ImagePickerActivity
import jp.co.elsadex.imagepickerlibrary.v3.ImagePickerV3Activity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Picking a photo from an album copies it into the app and hands its path back to the caller.
 * The library's own picker lists the albums by name and count.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {

    /** The phone's media store holding one JPEG in the album "Camera". */
    class MediaStoreProvider : ContentProvider() {
        /**
         * A getter, so the path is worked out from the provider's context at each use and points
         * at the file mediaStoreWithOnePhoto writes.
         */
        private val photo get() = File(context!!.cacheDir, "IMG_1.jpg")
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Only the images collection gets a row; any other uri gets an empty cursor with the
         * requested columns.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            val cursor = MatrixCursor(p)
            // Each listed column gets a value of its own type, and any column not listed gets the
            // same fixed long; a null projection fails on the double bang.
            if (u == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) cursor.addRow(p!!.map {
                when (it) {
                    MediaStore.MediaColumns.DATA -> photo.path
                    MediaStore.MediaColumns.MIME_TYPE -> "image/jpeg"
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> "Camera"
                    MediaStore.MediaColumns._ID -> "1"
                    MediaStore.MediaColumns.ORIENTATION -> 0
                    else -> 1765929600000L
                }
            })
            return cursor
        }
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    private fun clickRow(activity: Activity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Without a measure and layout the list creates no view holders and the lookup below
        // returns null; 1080 by 1920 gives room for the rows the tests use.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * JPEG start and end markers around three filler bytes, enough for a byte-for-byte check of
     * the copy.
     */
    private val bytes = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())

    private fun mediaStoreWithOnePhoto() {
        File(RuntimeEnvironment.getApplication().cacheDir, "IMG_1.jpg").writeBytes(bytes)
        // Registering under MediaStore.AUTHORITY makes the media store uris the pickers query
        // resolve to this provider.
        Robolectric.buildContentProvider(MediaStoreProvider::class.java).create(MediaStore.AUTHORITY)
    }

    @Test
    fun pickingAnAlbumPhotoReturnsItsCopiedPath() {
        val app = RuntimeEnvironment.getApplication()
        mediaStoreWithOnePhoto()

        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java,
            ImagePickerActivity.startIntent(app, ImagePickerActivity.DIRECT_PRINT_REQUEST)).setup().get()
        ShadowLooper.idleMainLooper()
        clickRow(picker, 3) // Recents, Moments, Albums, then the album "Camera"
        // Position 0 in the album is its only photo.
        clickRow(picker, 0)

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val path = shadowOf(picker).resultIntent.getStringExtra(ImagePickerActivity.IMAGE_PATH_KEY)!!
        // The returned path names the picker's copy; its bytes must match the original.
        assertArrayEquals(bytes, File(Uri.parse(path).path!!).readBytes())
    }

    @Test
    fun afterTurningThePhoneOnAnAlbumBackFromTheAlbumsClosesThePicker() {
        mediaStoreWithOnePhoto()
        val app = RuntimeEnvironment.getApplication()
        // Runs once for the app's picker and once for the library's v2 picker.
        for (open in listOf(ImagePickerActivity.startIntent(app, ImagePickerActivity.DIRECT_PRINT_REQUEST),
                jp.co.elsadex.imagepickerlibrary.v2.ImagePickerActivity.startIntent(app))) {
            val controller = Robolectric.buildActivity(Class.forName(open.component!!.className).asSubclass(Activity::class.java), open).setup()
            clickRow(controller.get(), 3)

            // recreate destroys and rebuilds the activity as a rotation would, with the album
            // open.
            val picker = controller.recreate().get()
            ShadowLooper.idleMainLooper()
            picker.onBackPressed()
            assertEquals(open.component!!.className, true, picker.isFinishing)
        }
    }

    @Test
    fun libraryPickerListsTheAlbums() {
        mediaStoreWithOnePhoto()
        val app = RuntimeEnvironment.getApplication()
        val picker = Robolectric.buildActivity(ImagePickerV3Activity::class.java,
            ImagePickerV3Activity.startIntent(app)).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerViewAlbums)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val shown = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown) shown += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(row)
        // An album row shows its name and its photo count, here one.
        assertEquals(listOf("Camera", "1"), shown)
    }
}
