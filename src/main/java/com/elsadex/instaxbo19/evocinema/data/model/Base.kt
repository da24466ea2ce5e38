/*
 * Immutable value that holds a type, a name and a Position.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class Base(
    val type: String,
    val name: String,
    val position: Position
)
