/*
 * Immutable name-and-icon pair, with value equality supplied by the data class.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class SubTemplate(
    val name: String,
    val icon: String
)
