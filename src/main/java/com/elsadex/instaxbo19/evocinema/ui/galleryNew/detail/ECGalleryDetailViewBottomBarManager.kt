/*
 * Sets up the gallery detail bottom bar for one ECGalleryItem and later swaps its icons as
 * playback, sound and favorite state change. updateBottomBarForTab sets visibility, padding, icons
 * and click handlers for the whole bar. The other three methods only change icons, and they assume
 * the button roles it has already assigned. Click handlers are separate objects built with this
 * manager, and bottomBarInterface is public so they can reach it through the manager. An image
 * item uses ivStartBtn1 for favorite or share, while any other item type uses ivStartBtn1 and
 * ivStartBtn2 for play and mute and ivEndBtn1 for favorite or share.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.view.View
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsVisible
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsGone
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.LayoutGalleryDetailBottomBarBinding
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.callback.ECGalleryDetailBottomBarInterface
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECGalleryDetailViewBottomBarManager(
    private val binding: LayoutGalleryDetailBottomBarBinding, val bottomBarInterface: ECGalleryDetailBottomBarInterface
) {
    /**
     * The same manager can be reconfigured for each selected item, so every branch sets
     * visibility, padding, icon and listener again instead of relying on earlier state.
     */
    fun updateBottomBarForTab(selectedGalleryData: ECGalleryItem) {
        // Print and delete are shown for every item type before the branch on type.
        arrayOf<View>(binding.ivPrintButton, binding.ivEndBtn2).setViewsVisible()
        binding.ivEndBtn2.setBackgroundResource(R.drawable.bg_delete)
        // Delete passes no numeric argument, so setSafeOnClickListener's default applies, while
        // print passes 2000.
        binding.ivEndBtn2.setSafeOnClickListener(action = BottomBarDeleteClickAction(this))
        binding.ivPrintButton.setSafeOnClickListener(2000, BottomBarPrintClickAction(this))

        // Only the exact IMAGE value takes the first branch; VIDEO, PROJECT and any other value
        // get the video layout.
        when (selectedGalleryData.galleryItemType == ECGalleryItemType.IMAGE.value) {
            true -> {
                arrayOf<View>(binding.ivStartBtn2, binding.ivEndBtn1).setViewsGone()
                binding.ivStartBtn1.show()
                // setPadding takes pixels; the image layout pads the inner sides of its outer
                // buttons by 39 and the video layout by 30.
                binding.ivStartBtn1.setPadding(0, 0, 39, 0)
                binding.ivEndBtn2.setPadding(39, 0, 0, 0)
                when (selectedGalleryData.printType == ECPrintType.DEFAULT.value) {
                    true -> {
                        // isFavorite is compared with true, so null shows the unfavorite icon. For
                        // images the icon is the background of ivStartBtn1, and updateFavButton
                        // writes the background in the same way.
                        if (selectedGalleryData.isFavorite == true) binding.ivStartBtn1.setBackgroundResource(R.drawable.ic_favourite) else binding.ivStartBtn1.setBackgroundResource(
                            R.drawable.ic_unfavorite
                        )
                        binding.ivStartBtn1.setSafeOnClickListener(500, ImageFavoriteButtonHandler(this))
                    }

                    else -> {
                        // Any printType other than DEFAULT, such as the print types, gets a share
                        // action in place of favorite.
                        binding.ivStartBtn1.setBackgroundResource(R.drawable.ic_send)
                        binding.ivStartBtn1.setSafeOnClickListener(
                            action = ImageShareButtonHandler(this@ECGalleryDetailViewBottomBarManager)
                        )
                    }
                }
            }

            else -> {

                // All five buttons are listed because a previous image configuration may have
                // hidden ivStartBtn2 and ivEndBtn1.
                arrayOf<View>(binding.ivStartBtn1, binding.ivStartBtn2, binding.ivPrintButton, binding.ivEndBtn1, binding.ivEndBtn2).setViewsVisible()
                binding.ivStartBtn1.setPadding(0, 0, 30, 0)
                binding.ivEndBtn2.setPadding(30, 0, 0, 0)
                binding.ivStartBtn1.setBackgroundResource(R.drawable.ic_play_btn)
                binding.ivStartBtn2.setImageResource(R.drawable.ic_mute)
                when (selectedGalleryData.printType == ECPrintType.DEFAULT.value) {
                    true -> {
                        // For non-image items the favorite icon is the image of ivEndBtn1, not its
                        // background, which updateFavButton mirrors.
                        if (selectedGalleryData.isFavorite == true) binding.ivEndBtn1.setImageResource(R.drawable.ic_favourite) else binding.ivEndBtn1.setImageResource(
                            R.drawable.ic_unfavorite
                        )
                        binding.ivEndBtn1.setSafeOnClickListener(500, VideoFavoriteButtonHandler(this))
                    }

                    else -> {
                        binding.ivEndBtn1.setImageResource(R.drawable.ic_send)
                        binding.ivEndBtn1.setSafeOnClickListener(
                            action = VideoShareButtonHandler(this@ECGalleryDetailViewBottomBarManager)
                        )
                    }
                }

                // Play and mute get their listeners in both printType cases, each with 100 as the
                // numeric argument.
                binding.ivStartBtn1.setSafeOnClickListener(100, PlayButtonClickListener(this))
                binding.ivStartBtn2.setSafeOnClickListener(100, MuteButtonClickListener(this))
            }
        }

    }

    /**
     * Looks only at galleryItemType, not printType; an item type other than IMAGE, VIDEO or
     * PROJECT changes nothing.
     */
    fun updateFavButton(selectedGalleryData: ECGalleryItem) {
        when (selectedGalleryData.galleryItemType) {
            ECGalleryItemType.IMAGE.value -> {
                when (selectedGalleryData.isFavorite == true) {
                    true -> binding.ivStartBtn1.setBackgroundResource(R.drawable.ic_favourite)
                    else -> binding.ivStartBtn1.setBackgroundResource(R.drawable.ic_unfavorite)
                }


            }

            ECGalleryItemType.VIDEO.value, ECGalleryItemType.PROJECT.value -> {
                when (selectedGalleryData.isFavorite == true) {
                    true -> binding.ivEndBtn1.setImageResource(R.drawable.ic_favourite)
                    else -> binding.ivEndBtn1.setImageResource(R.drawable.ic_unfavorite)
                }


            }
        }
    }

    /**
     * Called with no argument it shows the play icon.
     */
    fun updatePlayButtonUI(isPlaying: Boolean = false) {
        if (isPlaying) binding.ivStartBtn1.setBackgroundResource(R.drawable.ic_pause_btn) else binding.ivStartBtn1.setBackgroundResource(
            R.drawable.ic_play_btn
        )
    }

    /**
     * The default of true shows the mute icon, matching the ic_mute that updateBottomBarForTab
     * sets first.
     */
    fun updateSoundButton(isMuted: Boolean = true) {
        if (isMuted) binding.ivStartBtn2.setImageResource(R.drawable.ic_mute) else binding.ivStartBtn2.setImageResource(
            R.drawable.ic_sound
        )

    }
}
