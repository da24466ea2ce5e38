/*
 * Holds a video's dimensions, duration and rotation as plain values.
 */
package com.dordato.data.model

data class VideoMetadata(
    val width: Int,
    val height: Int,
    val duration: Double,
    val rotation: Int
)
