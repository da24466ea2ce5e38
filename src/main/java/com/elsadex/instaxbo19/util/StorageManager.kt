/*
 * Resolves the app's storage folders and writes text files into them. A legacy path builds a
 * folder under the shared external storage root and gives it a .nomedia marker. The context-based
 * helpers use the app-specific external files directory, the external cache directory, or a
 * private internal directory. Each getter tries to create its folder before returning it. The save
 * helpers write into those folders and replace any file with the same name.
 */
package com.elsadex.instaxbo19.util

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

object StorageManager {

    const val externalFolderName = "instaxBO19"
    private const val videoAlbumName = "instaxBO19"

    fun imageDirectoryOld(context: Context): File {
        // The context is unused; the result is <external root>/instaxBO19/Images, with a .nomedia
        // file.
        return getDirectory("Images", true)
    }

    private fun getDirectory(directoryName: String, createNomedia: Boolean = false): File {
        val directory = File("${Environment.getExternalStorageDirectory().absolutePath}/instaxBO19/$directoryName")
        if (!directory.exists()) {
            val created = directory.mkdirs()
            if (!created) {
                // A failed mkdirs is only logged as a non-fatal event; the missing directory is
                // still returned.
                AppEventHandler.logNonFatalEvent(NonFatalErrorCodes.DIRECTORY_CREATION_FAILED.value, "Directory creation failed: ${directory.absolutePath}")
            }
        }
        try {
            // Errors from creating .nomedia are caught and printed, so callers still receive the
            // directory.
            if (directory.exists() && createNomedia) {
                val nomediaFile = File(directory, ".nomedia")
                if (!nomediaFile.exists()) {
                    nomediaFile.createNewFile()
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()

        }
        return directory
    }

    private fun getDirectory(context: Context, directoryName: String): File {
        val external = ContextCompat.getExternalFilesDirs(context, directoryName)
        // getExternalFilesDirs returns one entry per storage volume; the first is the primary
        // volume. The name is passed as the type, so "Images" resolves to that subfolder of the
        // files directory.
        val directory = external.first()
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    private fun getCacheDirectory(context: Context, directoryName: String): File {
        // The cache variant takes no type, so the subfolder is appended by hand, for example "Log"
        // becomes <cache>/Log.
        val external = ContextCompat.getExternalCacheDirs(context)
        val cacheDir = external.first()
        val directory = File(cacheDir, directoryName)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    fun cameraLogDirectory(context: Context): File {
        return getDirectory(context, "CameraLog")
    }

    fun imageDirectory(context: Context): File {
        return getDirectory(context, "Images")
    }

    fun logDirectory(context: Context): File {
        return getCacheDirectory(context, "Log")
    }

    fun tempDirectory(context: Context): File {
        return getDirectory(context, "Temp")
    }

    fun saveCameraLog(context: Context, log: String, filename: String): File {
        // FileOutputStream replaces an existing file, and any IOException reaches the caller.
        val file = File(cameraLogDirectory(context), filename)
        val fos = FileOutputStream(file)
        fos.use {
            it.write(log.toByteArray())
        }

        return file
    }

    fun createTempTextFile(context: Context, content: String, filename: String): File? {
        // Unlike saveCameraLog, write errors are caught here; the caller gets null instead of an
        // exception.
        try {
            val file = File(tempDirectory(context), filename)
            val writer = FileWriter(file)
            writer.use {
                it.append(content)
                it.flush()
            }
            return file
        } catch (exp: IOException) {
            exp.printStackTrace()
        }
        return null
    }

    fun getInternalDirectory(context: Context): File {
        // getDir creates the folder on demand; if the directory is still missing, the error is
        // logged and the directory is returned anyway.
        val directory = context.getDir("Images", Context.MODE_PRIVATE)
        if (!directory.exists() && !directory.mkdirs()) {
            Log.e("StorageManager", "Error creating directory $directory")
        }
        return directory
    }
}
