/*
 * Pairs a token string with an OPERATIONS value as one immutable value.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import com.elsadex.instaxbo19.util.OPERATIONS

data class TokenGenerated(
        val operations: OPERATIONS,
        val token: String
)
