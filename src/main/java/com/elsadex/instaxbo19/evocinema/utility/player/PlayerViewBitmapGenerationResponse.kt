/*
 * Callback contract for a frame capture: the saved image's Uri, or a bare failure.
 */
package com.elsadex.instaxbo19.evocinema.utility.player

import android.net.Uri

interface PlayerViewBitmapGenerationResponse{

    fun onSuccess(savedImageUri: Uri)

    fun onFailure()
}
