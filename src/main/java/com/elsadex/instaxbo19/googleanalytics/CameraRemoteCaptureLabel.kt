/*
 * Labels the outcome of a remote capture as print, cancel or failure for analytics.
 */
package com.elsadex.instaxbo19.googleanalytics

enum class CameraRemoteCaptureLabel (val gaLabel: String)
{
    PRINT("print"),
    CANCEL("cancel"),
    FAILED("failure")
}
