/*
 * A named list of Content entries; data class equality also compares the list.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class Child(
    val name: String,
    val contents: List<Content>
)
