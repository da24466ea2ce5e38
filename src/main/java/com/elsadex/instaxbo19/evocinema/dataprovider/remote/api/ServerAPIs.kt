/*
 * Picks server endpoints and API keys by build type and region. Each constant bundles a
 * backup-and-restore URL and key and a register URL and key from ServerConstants, and
 * getServerAPIs chooses one. When ServerConstants.serverAddress is set it replaces both URLs,
 * while the keys still come from the constants.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

import com.elsadex.instaxbo19.BuildConfig
import com.elsadex.instaxbo19.util.Helper

/**
 * The two URL parameters are plain constructor parameters, not properties; the properties of the
 * same name below fall back to them.
 */
enum class ServerAPIs(
    backupAndRestoreBaseURL: String,
    val backupAndRestoreAPIKey: String,
    registerBaseURL: String,
    val registerAPIKey: String
) {
    STAGING(
        backupAndRestoreBaseURL = ServerConstants.stgBackupAndRestoreBaseURL,
        backupAndRestoreAPIKey = ServerConstants.stgBackupAndRestoreAPIKey,
        registerBaseURL = ServerConstants.stgRegisterBaseURL,
        registerAPIKey = ServerConstants.stgRegisterAPIKey
    ),
    CN_STAGING(
        backupAndRestoreBaseURL = ServerConstants.cnStgBackupAndRestoreBaseURL,
        backupAndRestoreAPIKey = ServerConstants.cnStgBackupAndRestoreAPIKey,
        registerBaseURL = ServerConstants.cnStgRegisterBaseURL,
        registerAPIKey = ServerConstants.cnStgRegisterAPIKey
    ),
    WW_PRODUCTION(
        backupAndRestoreBaseURL = ServerConstants.wwBackupAndRestoreBaseURLProduction,
        backupAndRestoreAPIKey = ServerConstants.wwBackupAndRestoreAPIKeyProduction,
        registerBaseURL = ServerConstants.wwRegisterBaseURLProduction,
        registerAPIKey = ServerConstants.wwRegisterAPIKeyProduction
    ),
    CN_PRODUCTION(
        backupAndRestoreBaseURL = ServerConstants.cnBackupAndRestoreBaseURLProduction,
        backupAndRestoreAPIKey = ServerConstants.cnBackupAndRestoreAPIKeyProduction,
        registerBaseURL = ServerConstants.cnRegisterBaseURLProduction,
        registerAPIKey = ServerConstants.cnRegisterAPIKeyProduction
    );

    /** With the servers' address set (ServerConstants.serverAddress), every environment uses it. */
    val backupAndRestoreBaseURL = ServerConstants.serverAddress ?: backupAndRestoreBaseURL
    /**
     * These initializers run once when the enum is loaded, so setting the instax.server property
     * afterwards has no effect; an address ending in a slash gets v1/ appended for the register
     * URL.
     */
    val registerBaseURL = ServerConstants.serverAddress?.plus("v1/") ?: registerBaseURL

    companion object {

        /**
         * BuildConfig chooses production or staging, and Helper.isChineseRegion chooses the
         * region. For example, a production build in the Chinese region gets CN_PRODUCTION.
         */
        fun getServerAPIs(): ServerAPIs {
            val isProduction = BuildConfig.isProduction
            val isChineseRegion = Helper.isChineseRegion
            // Branches are checked in order and the four cover every combination, so else is
            // reached only for a non-production build outside the Chinese region.
            return when {
                isProduction && isChineseRegion -> CN_PRODUCTION
                isProduction && !isChineseRegion -> WW_PRODUCTION
                !isProduction && isChineseRegion -> CN_STAGING
                else -> STAGING
            }
        }

    }
}
