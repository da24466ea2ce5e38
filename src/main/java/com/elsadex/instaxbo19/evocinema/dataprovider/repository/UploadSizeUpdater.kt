/*
 * Returns a callback that overwrites the shared state flow with each reported byte count and logs
 * it.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.repository

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

internal fun VideoUploadRepository.UploadSizeUpdater(
    uploadSize: MutableStateFlow<Long>
): (Long) -> Unit {
    return { byteWritten ->
        uploadSize.value = byteWritten
        Log.d(TAG, "uploadMedia: byteWritten: $byteWritten uploadSize: ${uploadSize.value}")
    }
}
