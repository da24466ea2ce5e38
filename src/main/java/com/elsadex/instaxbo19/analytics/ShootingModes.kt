package com.elsadex.instaxbo19.analytics

/**
 * Maps the photo and video shooting modes to lowercase strings in value.
 */
enum class ShootingModes(val value: String) {
    PHOTO("photo"),
    VIDEO("video")
}
