/*
 * Cuts a URL to its first limit characters, and shorter input comes back unchanged.
 */
package com.elsadex.instaxbo19.util.extensions

object StringExtensions {
    fun truncateUrl(url: String, limit: Int): String {
        return url.take(limit)
    }
}
