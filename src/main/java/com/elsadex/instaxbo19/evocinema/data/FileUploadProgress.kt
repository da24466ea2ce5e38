/*
 * Upload progress: an observable uploaded size against a fixed total size.
 */
package com.elsadex.instaxbo19.evocinema.data

import kotlinx.coroutines.flow.MutableStateFlow

data class FileUploadProgress(
    val uploadedSize: MutableStateFlow<Long>,
    val totalSize: Long
)
