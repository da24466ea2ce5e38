/*
 * Styled text entry: word, font name, alignment and gravity can change after construction, while
 * the other fields stay fixed.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class Text(
    val type: String,
    var word: String,
    var android_font_name: String,
    val font_size: Long,
    val fontWeight: Long,
    var text_align: String,
    var text_gravity: String? = "center",
    val color: String,
    val opacity: Long,
    val border: Border? = null,
    val bg_color: String? = null,
    val allow_emojis: Boolean,
    val number_of_lines: Int,
    val character_limit: Int
)
