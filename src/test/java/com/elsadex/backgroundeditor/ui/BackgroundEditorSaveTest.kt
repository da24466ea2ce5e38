package com.elsadex.backgroundeditor.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.elsadex.backgroundeditor.R
import com.elsadex.datamodel.enumclass.AppThemeMode
import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import com.elsadex.datamodel.enumclass.InstaxFilmType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The background editor saves the framed print into the phone's Pictures as a PNG named after the print. */
@RunWith(RobolectricTestRunner::class)
class BackgroundEditorSaveTest {

    /** The phone's media store: remembers each new picture and takes its bytes. */
    class Gallery : ContentProvider() {
        companion object { val saved = mutableListOf<ContentValues>() }
        private val file get() = File(context!!.cacheDir, "gallery.png")
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor = MatrixCursor(p)
        override fun insert(u: Uri, v: ContentValues?): Uri { saved.add(ContentValues(v)); return Uri.withAppendedPath(u, "1") }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 1
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun savingTheFramedPrintPutsAPngIntoPictures() {
        val app = RuntimeEnvironment.getApplication()
        val print = File(app.cacheDir, "print_1.png")
        print.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY)

        // The extras the app's fragments hand over when they open the editor.
        val intent = Intent(app, SaveToGalleryEditScreenActivity::class.java)
            .putExtra("PreviewImagePath", print.path)
            .putExtra("BackgroundEditorType", BackgroundEditorAction.DOWNLOAD)
            .putExtra("InstaxFilmType", InstaxFilmType.MINI)
            .putExtra("AppThemeMode", AppThemeMode.DARK_THEME)
        val editor = Robolectric.buildActivity(SaveToGalleryEditScreenActivity::class.java, intent).setup().get()
        // The save button ignores taps in the first 1.5 s of the clock, which a phone is long past.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // The stand-in layout gives the framed preview no size of its own; a phone lays it out full width.
        editor.findViewById<android.view.View>(R.id.imagePreviewLayout).layout(0, 0, 540, 960)
        editor.findViewById<android.view.View>(R.id.btnAction).performClick()
        ShadowLooper.idleMainLooper()

        val picture = Gallery.saved.single()
        assertEquals("image/png", picture.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(picture.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("print_1"))
        assertTrue(File(app.cacheDir, "gallery.png").length() > 0)
    }
}
