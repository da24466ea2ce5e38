package com.elsadex.backgroundeditor.ui

import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.databinding.GradientEditLayoutBinding
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.ImageCorrectionModes
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.util.ExceptionTracker
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.instaxbo19.ui.editscreen.util.InstaxImageCreator
import com.google.android.material.tabs.TabLayout

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {

    // Stores image bitmap for InstaxCard preview
    private var instaxImageBitmap: Bitmap? = null

    // Editing layout elements
    private lateinit var filterOptionsPage: ConstraintLayout
    private lateinit var colorEditAdjustmentBinding: GradientEditLayoutBinding
    /**
     * The default matches tab 0, which is selected when the tabs are first set up.
     */
    private var currentImageCorrectionMode: ImageCorrectionModes = ImageCorrectionModes.SCALE_ROTATE_EDIT

    //Image edit layout elements
    lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding
    private lateinit var imageEditOptionsTab: TabLayout
    private lateinit var trimOptionsPage: ConstraintLayout

    private lateinit var correctionOptionsPage: ConstraintLayout
    lateinit var tabLayout: TabLayout



    //**************************************************** Image Edit layout start *************************************************


    private fun setBgAlbumEditModeEditSeekBarListener() {

        // Programmatic progress changes are ignored so that the rotation is not applied twice.
        imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.setSeekBarProgressListener(
            onProgressChange = { seekBarLevel, isTriggeredByUser ->
                if (isTriggeredByUser)
                    binding.previewBackgroundImageView.rotateImage(seekBarLevel)

            },
        )

        // Only user drags rescale the image, so setting progress from code does not move it. The
        // image is fitted back into bounds once, when the finger lifts, instead of on every
        // progress step.
        imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.setSeekBarProgressListener(
            onProgressChange = { seekBarLevel, isTriggeredByUser ->
                if (isTriggeredByUser)
                    binding.previewBackgroundImageView.scaleImage(seekBarLevel)

            },
            onTouchUp = {
                binding.previewBackgroundImageView.wrapImageToBounds(true)
            })
    }


    private fun setGradientColorModeEditSeekBarListener() {

        colorEditAdjustmentBinding.colorGradientLayout.gradientHueSeekBarSaveToGallery.setSeekBarProgressListener(
            GradientHueSeekBarListener(
                colorEditAdjustmentBinding.colorGradientLayout,
                this
            )
        )

        colorEditAdjustmentBinding.colorGradientLayout.gradientSaturationSeekBarSaveToGallery.setSeekBarProgressListener(
            GradientSaturationSeekBarListener(
                colorEditAdjustmentBinding.colorGradientLayout,
                this
            )
        )

        colorEditAdjustmentBinding.colorGradientLayout.gradientBrightnessSeekBarSaveToGallery.setSeekBarProgressListener(
            GradientBrightnessSeekBarListener(
                colorEditAdjustmentBinding.colorGradientLayout,
                this
            )
        )

    }

    private fun setImagePathToInstaxCardView(imagePath: String) {
        val imageView = ImageView(this, null)

        // The view is attached before the image is created, so it stays in the card even if
        // creation throws.
        binding.previewInstaxCardView.addViewToCard(imageView)

        try {

            val instaxImageCreator = InstaxImageCreator(this, imagePath)
            // If creation throws, instaxImageBitmap keeps its previous value.
            instaxImageBitmap = instaxImageCreator.createImageWithFrame()

            val uri = Uri.parse(imagePath)
            val instaxImagePath = uri.path
            // Disk caching is off, so a file rewritten at the same path is read again from disk
            // instead of being served from the cache.
            Glide.with(this).load(instaxImagePath).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
        } catch (ex: java.lang.Exception) {
            ExceptionTracker.printExceptionTrackTrace(ex)
        }
    }

    //**************************************************** Image Edit layout end *************************************************

    private fun setTabTextStyle(tab: TabLayout.Tab?, textStyle: Int, textColor: Int) {
        // A null tab, or a tab with no custom view, is left untouched. The text view is looked up
        // inside the item inflated for each tab.
        tab?.customView?.apply {
            val titleTextView = this.findViewById<TextView>(com.elsadex.backgroundeditor.R.id.textview)
            titleTextView?.apply {
                this.setTextColor(textColor)
                this.setTypeface(null, textStyle)
            }
        }

    }

    private fun setUpImageEditOptionsTabLayout() {
        imageEditOptionsTab = imageEditAdjustmentBinding.tabLayout
        trimOptionsPage = imageEditAdjustmentBinding.trimLayout.editImageLayout
        filterOptionsPage = imageEditAdjustmentBinding.filterLayout.filterListLayout
        correctionOptionsPage = imageEditAdjustmentBinding.correctionsLayout.editImageLayout

        // The order of this list sets the tab positions 0, 1 and 2 that the listener below maps to
        // pages and correction modes.
        val icons = listOf(
            Pair(getString(com.elsadex.backgroundeditor.R.string.image), com.elsadex.backgroundeditor.R.drawable.img_edit),
            Pair(
                getString(com.elsadex.backgroundeditor.R.string.filter),
                com.elsadex.backgroundeditor.R.drawable.blend_mode
            ),
            Pair(
                getString(com.elsadex.backgroundeditor.R.string.correction),
                com.elsadex.backgroundeditor.R.drawable.tune
            )

        )

        fun resetView() {
            imageEditOptionsTab.removeAllTabs()
            ViewUtil.showContent(trimOptionsPage)
            ViewUtil.hideContentWithGone(filterOptionsPage)
            ViewUtil.hideContentWithGone(correctionOptionsPage)
        }

        // Clears any earlier tabs so that repeated setup does not stack duplicates, and shows only
        // the trim page to match tab 0, which is selected by default.
        resetView()

        for ((title, iconResId) in icons) {
            val tab: TabLayout.Tab = imageEditOptionsTab.newTab()
            val listItem = LayoutInflater.from(this).inflate(com.elsadex.backgroundeditor.R.layout.base_tab_view_item, null)
            val textView = listItem.findViewById<TextView>(com.elsadex.backgroundeditor.R.id.textview)
            val noteImgView = listItem.findViewById<ImageView>(com.elsadex.backgroundeditor.R.id.img_view)
            textView.text = title
            noteImgView.setImageResource(iconResId)
            tab.setCustomView(listItem)
            imageEditOptionsTab.addTab(tab)
        }


        // Only one page is visible at a time because onTabUnselected hides the previous page
        // before onTabSelected shows the new one. A null or unknown position leaves the current
        // mode unchanged.
        imageEditOptionsTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        ViewUtil.showContent(trimOptionsPage)
                        currentImageCorrectionMode = ImageCorrectionModes.SCALE_ROTATE_EDIT
                    }

                    1 -> {
                        ViewUtil.showContent(filterOptionsPage)
                        currentImageCorrectionMode = ImageCorrectionModes.FILTER

                    }

                    2 -> {
                        ViewUtil.showContent(correctionOptionsPage)
                        currentImageCorrectionMode = ImageCorrectionModes.COLOR_BLUR_CORRECTION

                    }
                }

                setTabTextStyle(
                    tab,
                    Typeface.BOLD,
                    BackgroundEditorHelper.parseColorFromAttr(this@SaveToGalleryEditScreenActivity, com.elsadex.backgroundeditor.R.attr.attr_tab_selected_color)
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> ViewUtil.hideContentWithGone(trimOptionsPage)
                    1 -> ViewUtil.hideContentWithGone(filterOptionsPage)
                    2 -> ViewUtil.hideContentWithGone(correctionOptionsPage)
                }
                setTabTextStyle(
                    tab,
                    Typeface.NORMAL,
                    BackgroundEditorHelper.parseColorFromAttr(this@SaveToGalleryEditScreenActivity, com.elsadex.backgroundeditor.R.attr.attr_base_color)
                )

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Adding the first tab to an empty TabLayout already selects it, and the listener was
        // attached afterwards, so onTabSelected never ran for tab 0. Calling select() here only
        // reaches the empty onTabReselected, so the bold style has to be applied by hand below.
        imageEditOptionsTab.getTabAt(0)?.select()


        setTabTextStyle(
            imageEditOptionsTab.getTabAt(0),
            Typeface.BOLD,
            BackgroundEditorHelper.parseColorFromAttr(this, com.elsadex.backgroundeditor.R.attr.attr_tab_selected_color)
        )
    }


}
