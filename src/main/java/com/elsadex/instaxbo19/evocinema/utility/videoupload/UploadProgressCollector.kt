/*
 * Turns combined upload progress into a percentage from 0 to 100 on the master.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class UploadProgressCollector(
    val progressFlows: Map<String, MutableStateFlow<Long>>,
    val totalSize: Long,
    val master: VideoUploadMaster
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val totalUploaded = progressFlows.values.sumOf { it.value }

        // The emitted value is unused, and bytes are summed over all flows; for example, 250 of
        // 1000 bytes gives 25.
        val progress = ((totalUploaded.toDouble() / totalSize) * 100).toInt()

        master.progressPercent.value = progress.coerceIn(0, 100)
    }


}
