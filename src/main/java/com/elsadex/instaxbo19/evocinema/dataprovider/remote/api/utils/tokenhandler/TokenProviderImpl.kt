/*
 * Reads the auth token from InstaxPreferences on each access instead of caching it, so a newly
 * stored token takes effect at once.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.tokenhandler

import com.elsadex.instaxbo19.util.InstaxPreferences
import javax.inject.Inject

class TokenProviderImpl @Inject constructor(private val instaxPreferences: InstaxPreferences) : TokenProvider {
    override val token: String
        get() = instaxPreferences.apiToken
}
