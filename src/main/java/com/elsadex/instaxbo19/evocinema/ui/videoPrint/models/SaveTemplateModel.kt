package com.elsadex.instaxbo19.evocinema.ui.videoPrint.models

/**
 * The template chosen on the video print screen, kept so the same template is applied again
 * once the card is laid out: its name and the row and column passed to applyTemplate.
 */
data class SaveTemplateModel(
    val selectedTemplate: String,
    val childItemPosition: Int,
    val mainItemPosition: Int
)
