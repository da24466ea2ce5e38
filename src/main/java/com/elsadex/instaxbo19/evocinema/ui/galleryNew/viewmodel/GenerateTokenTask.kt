/*
 * Requests a token through the view model's repository and hands each result to a
 * TokenResultCollector tagged with the requesting operation.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import android.content.Context

import com.elsadex.instaxbo19.util.OPERATIONS

class GenerateTokenTask(
    private val viewModel: ECGalleryViewModel,
    private val context: Context,
    private val operations: OPERATIONS
) {
    suspend fun execute() {
        val result = viewModel.generateTokenRepository.generateToken(context)
        result.collect(TokenResultCollector(viewModel, operations))
    }
}
