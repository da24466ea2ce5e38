/*
 * Asks the master's token repository for a token flow and collects every emitted result through a
 * TokenResultCollector.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import android.content.Context

class CollectTokenFlow(val master: VideoUploadMaster, val context: Context) {

    suspend operator fun invoke() {
        val result = master.generateTokenRepository.generateToken(context)

        result.collect(TokenResultCollector(master))
    }

}
