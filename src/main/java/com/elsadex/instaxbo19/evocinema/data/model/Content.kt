/*
 * Holds one named content element: its type and position, plus optional border, colours, text and
 * editability, null when absent.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class Content(
    val type: String,
    val is_editable: Boolean? = null,
    val name: String,
    val position: Position,
    val border_position: BorderPosition? = null,
    val color: String? = null,
    val bg_color: String? = null,
    val qr_color: String? = null,
    val text: Text? = null
)
