package com.elsadex.instaxbo19.util

// Video operation the user performs:
// Add/Replace Video
// Remove Video
enum class ECVideoOperation {
    VIDEO_ADDITION,
    VIDEO_REMOVE
}
