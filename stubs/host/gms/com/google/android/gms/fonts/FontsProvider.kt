/*
 * Stand-in for Google Play services' downloadable-font provider (authority com.google.android.gms.fonts in the
 * package com.google.android.gms), a host that is not rebuilt here. It answers every family it is asked for with a
 * font this machine has (Debian's DejaVu Sans), copied under the requested family's name. PlayServicesFonts installs
 * it under Robolectric.
 */
package com.google.android.gms.fonts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

class FontsProvider : ContentProvider() {

    /** Families asked for so far; a family's file id is its place in this list. */
    private val families = mutableListOf<String>()

    override fun onCreate() = true

    /** The font request's selection is "query = ?" with the family as its one argument. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val family = selectionArgs!!.single()
        val id = synchronized(families) { families.indexOf(family).takeIf { it >= 0 } ?: families.size.also { families += family } }
        return MatrixCursor(COLUMNS).apply { addRow(arrayOf<Any?>(id, id, 0, null, 400, 0, RESULT_CODE_OK)) }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val family = synchronized(families) { families[ContentUris.parseId(uri).toInt()] }
        val font = File(context!!.cacheDir, "gms_fonts/$family.ttf")
        if (!font.exists()) MACHINE_FONT.copyTo(font)
        return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri): String = "font/ttf"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    private companion object {
        val MACHINE_FONT = File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf")
        val COLUMNS = arrayOf("_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code")
        const val RESULT_CODE_OK = 0
    }
}
