/*
 * Gives the log string for a color or user-image background.
 */
package com.elsadex.instaxbo19.analytics

enum class BgTypeForLogCollection (val value: String) {
    COLOR("color"),
    USER_IMAGE("user_image");
}
