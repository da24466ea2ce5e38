/*
 * Forwards touch events to the image-touch handler of the wrapped layout, chosen by mode, and a
 * cast fails if the layout is the wrong type. The down time and coordinates are passed as mutable
 * Ref holders, so values a handler writes persist across events.
 */
package com.elsadex.instaxbo19.components

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinemaBGEdit

import kotlin.jvm.internal.Ref

class TouchDragListener(@JvmField val layout: FrameLayout, @JvmField val downTime: Ref.LongRef, @JvmField val downX: Ref.FloatRef, @JvmField val downY: Ref.FloatRef, @JvmField val mode: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Any mode other than 0 goes to the background-edit handler.
        return when(mode){
            0 -> CustomImageView.onImageTouch(this.layout as CustomImageView, this.downTime, this.downX, this.downY, view, event)
            else -> (this.layout as CustomImageViewCinemaBGEdit).onImageTouch(this.downTime, this.downX, this.downY, view, event)
        }
    }
}
