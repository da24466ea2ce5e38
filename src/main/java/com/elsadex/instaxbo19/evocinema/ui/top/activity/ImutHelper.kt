package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import kotlinx.coroutines.flow.Flow

/**
 * Written for this build from its caller (ECTopScreenActivity): the number of gallery items whose
 * QR video upload is still pending, as the database reports it.
 */
class ImutHelper private constructor() {

    fun getQrCodeUploadCount(): Flow<Int> = InstaxDatabaseClient.shared.getQRCodeUploadPendingCount()

    companion object {
        private val instance by lazy { ImutHelper() }

        fun getIns(): ImutHelper = instance
    }
}
