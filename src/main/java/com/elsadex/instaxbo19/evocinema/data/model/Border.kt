/*
 * Immutable pair of a border colour string and a Long width.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class Border(
    val border_color: String,
    val border_width: Long
)
