/*
 * Runs the repository's token generation for the given context and feeds each emitted result to
 * TokenResultCollector, suspending until the flow finishes.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.content.Context

class GenerateTokenCollector(
    private val viewModel: ECGalleryDetailViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        viewModel.generateTokenRepository.generateToken(context)
            .collect(TokenResultCollector(viewModel))
    }
}
