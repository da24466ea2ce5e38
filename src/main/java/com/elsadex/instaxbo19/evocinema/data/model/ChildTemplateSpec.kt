/*
 * Combines one Base with a list of Child entries.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class ChildTemplateSpec(
    val base: Base,
    val children: List<Child>
)
