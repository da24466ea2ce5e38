/*
 * Distinguishes video media from image media with two constants.
 */
package com.elsadex.instaxbo19.util

enum class MediaType {
    MEDIA_VIDEO,
    MEDIA_IMAGE
}
