package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler

/**
 * [TokenProvider] supplies the current API auth token.
 */
interface TokenProvider {
    /**
     * Read-only for callers; an implementation may return a different value on each read.
     */
    val token: String
}
