/*
 * Appends log messages as HTML paragraphs to a file in a given directory, and offers helpers to
 * locate, clear and export those files. log creates the directory if needed and appends one
 * timestamped paragraph per call, naming the file by date when no name was given. The companion
 * resolves a per-day folder under the external cache and collects .html files recursively. It then
 * copies them into a user-picked document tree obtained through exportLogRequestIntent.
 */
package com.elsadex.bluetooth.util.logger

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.OutputStream
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A fileName given at construction is always used; when it is null, each call picks a
 * dd-MM-yyyy.html name, so entries roll over to a new file each day.
 */
class FileLogger(private val directory: File, private var fileName: String?): Logger() {
    /**
     * Returns null when the directory neither exists nor can be created, in which case log drops
     * the message.
     */
    private fun generateFile(path: String, fileName: String?): File? {
        val directory = File(path)
        var isAvailable = directory.exists()
        if (!isAvailable)
            isAvailable = directory.mkdirs()
        return if (isAvailable)
            File(directory, fileName)
        else null
    }

    override fun log(priority: Int, message: String?, t: Throwable?) {
        val currentDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val fileName = this.fileName ?: "$currentDate".plus(".html")
        val directory = this@FileLogger.directory.absolutePath
        val genFile = generateFile(directory, fileName)
        if (genFile != null) {
            try {
                // The file is opened in append mode and closed by use on every call, so no handle
                // is held between messages.
                val writer: Writer = FileWriter(genFile, true)
                writer.use {
                    val timeStamp = SimpleDateFormat("E MMM dd yyyy 'at' hh:mm:ss:SSS aaa", Locale.getDefault()).format(Date())
                    // The message follows the timestamp and an empty bold span; a null message is
                    // written as the text null by Writer.append.
                    writer.append("""<p style="background:#e4e4e4;"><strong style="background:#e4e4e4;">&nbsp&nbsp""").apply {
                        append(timeStamp)
                        append(""" :&nbsp&nbsp</strong><strong>&nbsp&nbsp""")
                        append("""</strong> - """)
                        append(message)
                        append("</p>")
                    }
                    writer.flush()
                }

            } catch (e: Exception) {
                // Write failures are only printed and never reach the caller.
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Builds a dated path under the external storage root without creating it.
         */
        @Deprecated("This is diprecated from android Q use getLogDir(context: Context)")
        fun getLogDir(isBod: Boolean): File {
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val directory = if (isBod) {
                File(Environment.getExternalStorageDirectory().absolutePath + "/InstaxBod/Log/" + currentDate)
            } else {
                File(Environment.getExternalStorageDirectory().absolutePath + "/InstaxMini/Log/" + currentDate)
            }
            return directory
        }

        /**
         * Uses the first external cache directory and creates its Log/yyyy-MM-dd folder, so a call
         * on a new day yields a new folder.
         */
        fun getLogDir(context: Context): File {
            val storageDir = ContextCompat.getExternalCacheDirs(context).first()
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val directory = File(storageDir, "Log/$currentDate")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            return directory
        }

        /**
         * Copies the whole file into a new text/html document of the same name; if creating or
         * opening it fails, nothing is written.
         */
        private fun exportFile(file: File, toFolder: DocumentFile, usingContext: Context) {
            try {
                val newFile: DocumentFile? = toFolder.createFile("text/html", file.name)
                val resolver = usingContext.contentResolver
                val outputStream: OutputStream? = newFile?.let { resolver.openOutputStream(it.uri) }
                if (outputStream != null) {
                    outputStream.use {
                        val inputStream = FileInputStream(file)
                        inputStream.use { outputStream.write(inputStream.readBytes()) }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        fun clearLog(context: Context) {
            // Only the current day's folder is removed, since getLogDir resolves to today's date.
            getLogDir(context).deleteRecursively()
        }

        fun exportLogRequestIntent(): Intent {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // Requests write and persistable grants on the tree the user selects.
            intent.flags = (Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            return intent
        }

        /**
         * Returns true once the tree resolves, even if single files fail to copy, and exports only
         * the files found under today's folder.
         */
        fun exportLogsTo(uri: Uri, usingContext: Context): Boolean {
            val file = getLogFiles(usingContext)
            val toFolder = DocumentFile.fromTreeUri(usingContext, uri)
            if (toFolder != null) {
                for (preference in file) {
                    exportFile(preference, toFolder, usingContext)
                }
                return true
            }
            return false
        }

        fun getLogFileName(): String {
            val timeStamp = SimpleDateFormat("yyyy-MM-dd-hh_mm_ss", Locale.getDefault()).format(Date())
            return "$timeStamp".plus(".html")
        }

        fun getLogFiles(context: Context, directory: File? = null): ArrayList<File> {
            val array = ArrayList<File>()
            // Without a directory, the scan starts at today's log folder; subfolders are searched
            // recursively and only files with the html extension are kept.
            val files = directory?.listFiles() ?: getLogDir(context).listFiles()
            for (file in files) {
                if (file.isDirectory) {
                    array.addAll(getLogFiles(context, file))
                } else if (file.extension == "html") {
                    array.add(file)
                }
            }
            return array
        }
    }
}
