package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api

/**
 * Base URLs end with "/", as Retrofit requires.
 */
object ServerConstants {
    /** Production environment URL */
    const val wwBackupAndRestoreBaseURLProduction = "https://backup.example/"
    const val wwBackupAndRestoreAPIKeyProduction = "WW_BACKUP_API_KEY_PLACEHOLDER"
    /**
     * Register URLs end in "/v1/". A relative path like "smartphone" resolves to
     * ".../v1/smartphone", while a path starting with "/" would drop "/v1/".
     */
    const val wwRegisterBaseURLProduction = "https://register.example/v1/"
    const val wwRegisterAPIKeyProduction = "WW_REGISTER_API_KEY_PLACEHOLDER"

    const val cnBackupAndRestoreBaseURLProduction = "https://backup-region2.example/"
    const val cnBackupAndRestoreAPIKeyProduction = "REGION2_BACKUP_API_KEY_PLACEHOLDER"
    const val cnRegisterBaseURLProduction = "https://register-region2.example/v1/"
    const val cnRegisterAPIKeyProduction = "REGION2_REGISTER_API_KEY_PLACEHOLDER"

    /** Staging environment URL */
    const val stgBackupAndRestoreBaseURL = "https://backup-test.example/"
    const val stgBackupAndRestoreAPIKey = "TEST_BACKUP_API_KEY_PLACEHOLDER"
    const val stgRegisterBaseURL = "https://register-test.example/v1/"
    const val stgRegisterAPIKey = "TEST_REGISTER_API_KEY_PLACEHOLDER"

    const val cnStgBackupAndRestoreBaseURL = "https://backup-region2-test.example/"
    const val cnStgBackupAndRestoreAPIKey = "REGION2_TEST_BACKUP_API_KEY_PLACEHOLDER"
    const val cnStgRegisterBaseURL = "https://register-region2-test.example/v1/"
    const val cnStgRegisterAPIKey = "REGION2_TEST_REGISTER_API_KEY_PLACEHOLDER"

    /**
     * One address for every server (register, backup and restore, old API), from the system
     * property "instax.server", for example "http://127.0.0.1:8080/" (a stand-in on this
     * machine); null when it is not set, and the addresses above stand.
     */
    val serverAddress: String? get() = System.getProperty("instax.server")

    /* Common server values across all regions */
    const val EC_SMART_PHONE_ID_PREFIX = "BO41_"

    const val PRODUCT_ID = "bo-41"

    /**
     * Plain Long counts, with units set by the caller.
     */
    const val CONNECTION_TIMEOUT = 30L

    const val READ_WRITE_TIMEOUT = 90L

    const val RETRY_COUNT = 3L

    const val RETRY_COUNT_BACK_UP = 2L
}
