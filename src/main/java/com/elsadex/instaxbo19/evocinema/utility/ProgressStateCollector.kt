/*
 * Feeds each progress value from the StateFlow into the dialog binding through
 * ProgressFlowCollector.
 */
package com.elsadex.instaxbo19.evocinema.utility

import com.elsadex.instaxbo19.databinding.CustomProgressDialogBinding
import kotlinx.coroutines.flow.StateFlow

class ProgressStateCollector(
    private val flow: StateFlow<Int>,
    private val binding: CustomProgressDialogBinding
) {
    /**
     * A StateFlow never completes, so this suspends until the calling coroutine is cancelled.
     */
    suspend fun collect() {
        flow.collect(ProgressFlowCollector(binding))
    }
}
