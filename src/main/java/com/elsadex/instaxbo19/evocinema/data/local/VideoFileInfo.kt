/*
 * Holds a video file's name and its path as two plain strings.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class VideoFileInfo(
    val fileName: String,
    val filePath: String
)
