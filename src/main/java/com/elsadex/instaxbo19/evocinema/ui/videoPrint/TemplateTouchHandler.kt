/*
 * Decides what a touch on a template photo does. For TEMPLATE_4 it checks the touch point against
 * each template text box, scaled by scaleX and scaleY. Hits go to the activity's single and double
 * click handling, which share one last-tap time. Otherwise it starts a position update for the
 * photo at index, and TEMPLATE_3 first forwards the raw event.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.MotionEvent
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.PhotoComponent
import kotlin.jvm.internal.Ref
import kotlin.math.floor

internal class TemplateTouchHandler(
    private val activity: ECVideoPrintActivity,
    private val index: Int,
    private val scaleX: Float,
    private val scaleY: Float,
    private val tapTimeRef: Ref.LongRef
) : (PhotoComponent, Boolean, MotionEvent?) -> Unit {
    override fun invoke(pComponent: PhotoComponent, positionStart: Boolean, motionEvent: MotionEvent?) {
        val updateStarter = UpdatePositionStarter(activity, index, pComponent)

        if (activity.selectedParentTemplate == activity.TEMPLATE_4) {
            val event = ArrayList<ECVideoPrintActivity.TemplateTextEvent>()
            for (position in activity.templateTextEvent) {
                // Box edges are scaled from template to view coordinates, and only the left edge
                // is floored.
                val xLeft = floor((position.positionLeft * scaleX))
                val yTop = position.positionTop * scaleY
                // Width is the absolute scaled difference, so reversed edges still work: left 10,
                // right 4 and scaleX 2 give 12. Height below is not made absolute, so a box whose
                // bottom lies above its top matches no touch.
                val width =
                    if (((position.positionLeft - position.positionRight) * scaleX) > ((position.positionRight - position.positionLeft) * scaleX)) {
                        ((position.positionLeft - position.positionRight) * scaleX)
                    } else {
                        ((position.positionRight - position.positionLeft) * scaleX)
                    }

                val height = (position.positionBottom - position.positionTop) * scaleY

                // A null event is treated as a touch at 0,0.
                val xCord = motionEvent?.x ?: 0F
                val yCord = motionEvent?.y ?: 0F

                if (xCord >= xLeft && xCord <= xLeft + width) {
                    if (yCord >= yTop && yCord <= yTop + height) {
                        event.add(position)
                    }
                }
            }

            // Set only when the selected template is TEMPLATE_3 and the index is 0, or the index
            // is 1 with no text hit.
            val dateClicked = (activity.selectedParentTemplate == activity.TEMPLATE_3 && index == 0) ||
                (activity.selectedParentTemplate == activity.TEMPLATE_3 && index == 1 && event.isEmpty())

            // Every hit box gets its own click dispatch. With no hits, or when dateClicked is set,
            // the photo position update starts instead.
            if (!event.isNullOrEmpty() && !dateClicked) {
                event.forEach {
                    activity.onSingleDoubleClickEvent(
                        tapTimeRef.element,
                        onSingleClick = TemplateTextSingleClickOnly(activity, it),
                        onDoubleClick = TemplateTextDoubleClickOnly(activity, it),
                        updateLastClickTime = SetLongValueAction(tapTimeRef)
                    )
                }
            } else {
                updateStarter.invoke()
            }
        } else if (activity.selectedParentTemplate == activity.TEMPLATE_3) {
            if (motionEvent != null) {
                activity.postDateMotionEvent(motionEvent)
            }
            updateStarter.invoke()
        } else {
            updateStarter.invoke()
        }
    }
}
