/*
 * Portrait card that inflates its own layout and places it centered horizontally. A styleable flag
 * decides whether the card is vertically centered or aligned to the top. Five full-size holders
 * are stacked in the binding's content holder. The loading image sits centered in the top layer
 * and starts hidden. The QR getters return constants.
 */
package com.elsadex.backgroundeditor.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.elsadex.backgroundeditor.R
import com.elsadex.backgroundeditor.databinding.InstaxPortraitCardLayoutBinding
import com.elsadex.backgroundeditor.util.ViewUtil

class InstaxLinkPortraitCardView(context: Context, attrs: AttributeSet?) : InstaxCardBaseView(context, attrs) {

    private lateinit var instaxPortraitBinding: InstaxPortraitCardLayoutBinding

    override fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {

        //load attributes
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.InstaxCardView,
            0,
            0
        )

        // Index 0 is the first InstaxCardView attribute. When it is not set, the default true
        // applies, so the card content is vertically centered.
        val isCardContentVCenter = typedArray.getBoolean(
            0,
            true
        )
        // The TypedArray is recycled once read and must not be touched afterwards.
        typedArray.recycle()

        imageHolder = RelativeLayout(context)
        textViewHolder = RelativeLayout(context)
        imageMagnifierHolder = RelativeLayout(context)
        topLayer = RelativeLayout(context)
        loadingApng = ImageView(context)
        qrCodeViewHolder = RelativeLayout(context)
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        instaxPortraitBinding = InstaxPortraitCardLayoutBinding.inflate(inflater)
        addView(instaxPortraitBinding.root)
        cardLayout = instaxPortraitBinding.portraitCardContainer
        contentShadow = instaxPortraitBinding.contentShadow
        val containerParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        containerParams.setMargins(0, 0, 0, 0)
        containerParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Centering vertically and aligning to the parent's top are exclusive, so only one of the
        // two rules is added.
        if (isCardContentVCenter) {
            containerParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        } else {
            containerParams.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }
        cardLayout.layoutParams = containerParams

        //add children views to same layout
        val childLP = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        childLP.addRule(CENTER_IN_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageHolder.layoutParams = childLP
        textViewHolder.layoutParams = childLP
        imageMagnifierHolder.layoutParams = childLP
        topLayer.layoutParams = childLP
        qrCodeViewHolder.layoutParams = childLP

        // Square size from ViewUtil's toPx of 40, used for both width and height.
        val progressDimen = with(ViewUtil) { 40F.toPx() }
        val loadingLayoutParams = RelativeLayout.LayoutParams(progressDimen, progressDimen)
        loadingLayoutParams.addRule(CENTER_IN_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingApng?.layoutParams = loadingLayoutParams
        // Add order sets z-order: imageHolder is drawn lowest, then text, magnifier and top layer,
        // and qrCodeViewHolder is on top.
        instaxPortraitBinding.contentHolder.addView(imageHolder)
        instaxPortraitBinding.contentHolder.addView(textViewHolder)
        instaxPortraitBinding.contentHolder.addView(imageMagnifierHolder)
        instaxPortraitBinding.contentHolder.addView(topLayer)
        instaxPortraitBinding.contentHolder.addView(qrCodeViewHolder)
        topLayer.addView(loadingApng)
        loadingApng?.visibility = View.GONE
        // A clickable view consumes touch events that reach it, so touches on the image area are
        // not passed to views behind it.
        imageHolder.setClickable(true)
    }

    /**
     * For example, the QR code takes 0.304 of the card dimension, with margins of 0.054 on the
     * right and 0.058 at the bottom.
     */
    override fun getQrCodeMarginPercentRight(): Float = 0.054F

    override fun getQrCodeMarginPercentBottom(): Float = 0.058F

    override fun getQrCodeDimenPercent(): Float = 0.304F
}
