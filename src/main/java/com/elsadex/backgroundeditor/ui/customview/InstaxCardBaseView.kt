/*
 * Base for card views built from stacked RelativeLayout holders. Every constructor calls the
 * abstract init, which must assign each lateinit holder before addViewToCard or the fields are
 * used. addViewToCard moves a view into the photo-film holder or the image holder. After a post,
 * it resets that view to fill and center in its holder, then runs the optional callback.
 */
package com.elsadex.backgroundeditor.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

abstract class InstaxCardBaseView : RelativeLayout {
    lateinit var cardLayout: View
    lateinit var contentShadow: ImageView
    lateinit var imageHolder: RelativeLayout
    lateinit var photoFilmImageHolder: RelativeLayout
    lateinit var textViewHolder: RelativeLayout
    lateinit var imageMagnifierHolder: RelativeLayout
    lateinit var topLayer: RelativeLayout
    lateinit var qrCodeViewHolder: RelativeLayout
    /**
     * Nullable and not lateinit, so subclasses may omit the loading image.
     */
    var loadingApng: ImageView? = null
    var isPhotoFilmCardView: Boolean = false

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    /**
     * Runs inside the superclass constructor, before subclass property initializers execute, so
     * subclass properties with initializers would overwrite values set here.
     */
    abstract fun init(context: Context, attrs: AttributeSet?, defStyle: Int)
    /**
     * Subclasses return fixed fractions for the QR code's right margin, bottom margin and size.
     */
    abstract fun getQrCodeMarginPercentRight(): Float
    abstract fun getQrCodeMarginPercentBottom(): Float
    abstract fun getQrCodeDimenPercent(): Float

    fun addViewToCard(
        view: View,
        isPhotoFilmCard: Boolean = false,
        onComplete: (() -> Unit)? = null
    ) {
        // A view can have only one parent, and addView throws if it is still attached elsewhere.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        if (isPhotoFilmCard) {
            photoFilmImageHolder.addView(view)
        } else {
            imageHolder.addView(view)
        }

        // Layout params are replaced on a later pass of the view's message queue, and onComplete
        // runs only after that.
        view.post {
            val containerParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            // MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so this turns centering
            // on.
            containerParams.addRule(CENTER_IN_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.layoutParams = containerParams

            onComplete?.invoke()
        }
    }
}
