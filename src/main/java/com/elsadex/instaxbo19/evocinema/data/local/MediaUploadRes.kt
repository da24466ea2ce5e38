/*
 * Wraps a single expiration date-time, kept as an unparsed string.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class MediaUploadRes(val expirationDateTime: String)
