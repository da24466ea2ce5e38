/*
 * Pairs each camera remote action with its analytics category and action name. All of them share
 * one category.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class CameraRemoteAction (val gaCategory: String, val gaAction: String)
{
    START_LIVE_VIEW("CAMERA_REMOTE", "live_view_on"),
    CAPTURE_IMAGE("CAMERA_REMOTE", "take_picture"),
    PRINT_IMAGE("CAMERA_REMOTE", "print"),
    SET_FLASH("CAMERA_REMOTE", "flash_settings"),
    SET_TIMER("CAMERA_REMOTE", "timer_settings")

}
