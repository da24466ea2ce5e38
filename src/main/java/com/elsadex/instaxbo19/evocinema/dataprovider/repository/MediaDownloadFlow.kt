/*
 * Streams a media file from the unauthenticated download endpoint into destinationFile and emits
 * progress as an integer percent. A failed response or a null body throws IOException before the
 * file is opened. Both streams are closed by use even if a write or an emit throws. A percent is
 * emitted only when it differs from the last one emitted.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow extension function for downloading a media file.
 *
 * @param mediaId Media ID
 */
internal suspend inline fun FlowCollector<Int>.downloadMediaFile(
    repository: RestoreRepository,
    mediaId: String,
    destinationFile: File,
) {
    val response = repository.networkServiceNoAuth.downloadMediaFile(mediaId)

    if (!response.isSuccessful) {
        throw IOException("Failed to download file: ${response.code()}")
    }

    val responseBody = response.body() ?: throw IOException("Null body")
    val totalBytes = responseBody.contentLength()  // may be -1 if unknown
    Log.d(repository.TAG, "Total bytes to download: $totalBytes")
    if (totalBytes <= 0) {
        Log.w(repository.TAG, "Content length unknown or zero — progress tracking won't work properly")
    }

    responseBody.byteStream().use { inputStream ->
        FileOutputStream(destinationFile).use { outputStream ->
            val buffer = ByteArray(1024) // 1KB buffer
            var progressBytes = 0L
            var read: Int
            // Starting at -1 makes sure the first computed value is emitted, even when it is 0.
            var lastProgressPercent = -1

            // Example: with totalBytes 2048 and 1 KB reads, the percents are 1024*100/2048 = 50,
            // then 100. The product is a Long, so large files do not overflow, and the division
            // truncates. read returns -1 at the end of the stream, which ends the loop.
            while (inputStream.read(buffer).also { read = it } >= 0) {
                outputStream.write(buffer, 0, read)
                progressBytes += read

                // Calculate progress
                val progressPercent = if (totalBytes > 0) {
                    // Only relative progress if total is known
                    ((progressBytes * 100) / totalBytes).toInt()
                } else {
                    // If totalBytes unknown, report 100 once any data has arrived
                    if (progressBytes > 0) 100 else 0
                }

                if (progressPercent != lastProgressPercent) {
                    Log.d(repository.TAG, "Progress: $progressPercent% ($progressBytes / $totalBytes bytes)")
                    emit(progressPercent)
                    lastProgressPercent = progressPercent
                }
            }

            outputStream.flush()
        }
    }
}
