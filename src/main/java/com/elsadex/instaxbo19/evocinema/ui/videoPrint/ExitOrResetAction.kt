/*
 * A callback that either resets the template editing or leaves the video print screen, chosen by
 * resetTemplate.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

class ExitOrResetAction(val resetTemplate: Boolean, val activity: ECVideoPrintActivity) :
    () -> Unit {

    override fun invoke() {
        if (resetTemplate) {
            // For TEMPLATE_3 the first-image flag is cleared before the template is reloaded from
            // the original image and the filter selections are reset.
            if (activity.savedTemplate?.selectedTemplate == activity.TEMPLATE_3) {
                activity.isFirstImageviewFromTemplate3 = false
            }
            activity.dismissOpenOptions()
            activity.loadSelectedTemplateWithNewFrame(activity.originalImageUri)
            activity.imageEditFilterFragment.resetAllSelections()
        } else {
            activity.finishVideoPrint()
        }
    }

}
