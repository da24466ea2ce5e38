/*
 * Turns each upload progress update into one 0–100 percent on the view model, measuring all
 * tracked flows together against a fixed total.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Aggregates per-file upload flows into a single percent progress. */
class CombinedProgressCollector(
    private val flows: Map<String, MutableStateFlow<Long>>,
    private val total: Long,
    private val viewModel: ECGalleryViewModel
) : FlowCollector<Long> {

    override suspend fun emit(progress: Long) {
        // The emitted value is ignored and every flow's current value is re-read, e.g. 30 and 20
        // uploaded of total 200 gives 50/200 = 25%.
        val totalUploaded = flows.values.sumOf { it.value }
        val percent = ((totalUploaded.toDouble() / total) * 100)
            .toInt()
            .coerceIn(0, 100)
        viewModel.progressPercent.value = percent
        Log.d(
            viewModel.TAG,
            "Combined Progress: total uploaded: $totalUploaded, total size: $total, percent: $percent"
        )
    }
}
