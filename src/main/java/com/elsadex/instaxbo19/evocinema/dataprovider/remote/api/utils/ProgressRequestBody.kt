/*
 * Streams a file as an OkHttp request body in 8192-byte chunks. After each chunk is written, the
 * callback receives the total number of bytes sent so far.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val onProgress: (Long) -> Unit
) : RequestBody() {

    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(8192)
        var uploaded = 0L
        file.inputStream().use { input ->
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // The callback gets the running total, not the chunk size. If each read fills the
                // buffer, a 20000-byte file reports 8192, then 16384, then 20000.
                onProgress(uploaded)
            }
        }
    }
}
