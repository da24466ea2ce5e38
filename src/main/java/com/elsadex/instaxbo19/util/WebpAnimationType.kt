/*
 * Maps animations to WebP file names. The loading entries use remote_shoot file names rather than
 * names derived from their own.
 */
package com.elsadex.instaxbo19.util

enum class WebpAnimationType(val webpFile: String) {
    EVO_CINEMA_SPLASH("evo_cinema_splash.webp"),
    TOP_IMAGE_CAMERA_ACTIVE("top_img_camera_active.webp"),
    CAMERA_FORWARD_LOADING("remote_shoot.webp"),
    CAMERA_REVERSE_LOADING("remote_shoot_reverse.webp")
}
