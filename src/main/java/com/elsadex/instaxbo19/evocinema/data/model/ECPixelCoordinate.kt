/*
 * Immutable pixel position as integer x and y, compared by value.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class ECPixelCoordinate(
    val x: Int,
    val y: Int
)
