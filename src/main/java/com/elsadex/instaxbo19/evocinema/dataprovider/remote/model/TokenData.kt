/*
 * Wraps a single token string, so instances with equal tokens compare equal.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

data class TokenData(val token: String)
