/*
 * Immutable template holding a name, specification, icon and its list of SubTemplate entries.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class Template(
    val name: String,
    val specification: String,
    val icon: String,
    val sub_templates: List<SubTemplate>
)
