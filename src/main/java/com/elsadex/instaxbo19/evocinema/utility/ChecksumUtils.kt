package com.elsadex.instaxbo19.evocinema.utility

import android.util.Base64
import java.io.File
import java.security.MessageDigest

/**
 * Written for this build from its callers: the MD5 of a file sent with uploads and backups,
 * Base64 (as a Content-MD5 value) when asked, else lower-case hex. Null when the file cannot be read.
 */
object ChecksumUtils {

    fun calculateMD5(file: File?, base64: Boolean): String? {
        if (file == null || !file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            val bytes = digest.digest()
            if (base64) Base64.encodeToString(bytes, Base64.NO_WRAP)
            else bytes.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
