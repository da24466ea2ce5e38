package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.evocinema.ui.videoPrint.models.SaveTemplateModel

/**
 * Builds a [SaveTemplateModel] for the chosen template, records it as the
 * saved template, clears isFirstImageviewFromTemplate3 for template 3 and then
 * applies the template.
 *
 * [templateName] is the selected template identifier; [templateRow] and
 * [templateColumn] are passed on unchanged to the model and to applyTemplate.
 */
internal class ApplyTemplateAction(
    private val activity: ECVideoPrintActivity,
    private val templateName: String,
    private val templateRow: Int,
    private val templateColumn: Int
) : () -> Unit {

    override fun invoke() {
        val saveTemplateModel = SaveTemplateModel(templateName, templateRow, templateColumn)
        // Saved before applyTemplate runs, so the new model is already stored when the template is
        // applied.
        activity.savedTemplate = saveTemplateModel
        // Compared by string value. Only template 3 clears the flag, and other templates leave it
        // unchanged.
        if (templateName == activity.TEMPLATE_3) {
            activity.isFirstImageviewFromTemplate3 = false
        }
        activity.applyTemplate(templateName, templateRow, templateColumn)
    }
}
