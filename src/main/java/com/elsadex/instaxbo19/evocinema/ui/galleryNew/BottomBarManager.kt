/*
 * Redraws the gallery's selection bottom bar from the current selection: the title shows a prompt
 * or the selected count, and the trash and start buttons switch between active and inactive icons
 * with matching enabled state. The tab given at construction decides which start buttons appear
 * and what they do. The printed tab shows share plus a favorite toggle, the favorite tab only an
 * unfavorite button, and every other tab one favorite toggle. Each click listener is built with
 * this manager, which exposes bottomBarInterface as internal.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.view.View
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsVisible
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import android.widget.ImageView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.GalleryBottomBarBinding
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.callback.BottomBarInterface
import com.elsadex.instaxbo19.util.ECGalleryTab
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class BottomBarManager(
    private val binding: GalleryBottomBarBinding,
    private val galleryTabItem: ECGalleryTab,
    internal val bottomBarInterface: BottomBarInterface
) {

    /**
     * Sets isEnabled back to true, because the same views are reused on every update and may have
     * been disabled by an earlier call.
     */
    private fun setActiveImage(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
        imageView.isEnabled = true
    }

    /**
     * When the selection is empty, disabling is the only gate on clicks. The trash and share
     * listeners are set regardless, and the favorite-tab and other-tab branches attach no new
     * listener in that case.
     */
    private fun setInactiveImage(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
        imageView.isEnabled = false
    }

    /**
     * Takes the whole current selection, and an empty list puts every button into its inactive
     * state. For example, two selected items give the selected_item_of_total string formatted with
     * 2.
     */
    fun updateBottomBarForTab(selectedGalleryData: List<ECGalleryItem>) {
        binding.run {
            // Title and trash are made visible on every tab before their content is set.
            arrayOf<View>(tvTitle, ivBottomBarEnd3).setViewsVisible()
            if (selectedGalleryData.isEmpty()) {
                tvTitle.text = root.context.getString(R.string.select_item)
                setInactiveImage(ivBottomBarEnd3, R.drawable.ic_ea_trash_inactive)
            } else {
                tvTitle.text = root.context.getString(
                    R.string.selected_item_of_total,
                    selectedGalleryData.size
                )
                setActiveImage(ivBottomBarEnd3, R.drawable.ic_ea_trash_active)
            }
            // The delete listener is attached whether or not anything is selected; only the
            // enabled state set above differs.
            ivBottomBarEnd3.setSafeOnClickListener(
                BottomBarDeleteClickListener(
                    this@BottomBarManager
                )
            )

            when (galleryTabItem) {
                ECGalleryTab.PRINTED -> {
                    // The printed tab uses both start slots, with share in the first and the
                    // favorite toggle in the second.
                    arrayOf<View>(ivBottomBarStart, ivBottomBarStart1).setViewsVisible()

                    if (selectedGalleryData.isEmpty()) {
                        setInactiveImage(ivBottomBarStart, R.drawable.ic_ea_share_inactive)
                    } else {
                        setActiveImage(ivBottomBarStart, R.drawable.ic_ea_share_active)

                    }
                    ivBottomBarStart.setSafeOnClickListener(
                        BottomBarShareClickListener(
                            this@BottomBarManager
                        )
                    )

                    if (selectedGalleryData.isEmpty()) {
                        setInactiveImage(ivBottomBarStart1, R.drawable.ic_ea_favorite_inactive)
                    } else {
                        // Offer "favorite" while at least one selected item is not a favorite yet
                        if (selectedGalleryData.any { it.isFavorite == null || it.isFavorite == false }) {
                            setActiveImage(ivBottomBarStart1, R.drawable.ic_ea_favorite_active)
                            ivBottomBarStart1.setSafeOnClickListener(
                                PrintedTabFavoriteClickListener(
                                    this@BottomBarManager
                                )
                            )
                        } else {
                            // Reached only when every selected item has isFavorite true. Three
                            // items with one null still take the add-favorite branch above.
                            setActiveImage(ivBottomBarStart1, R.drawable.ic_ea_remove_favorite_active)
                            ivBottomBarStart1.setSafeOnClickListener(
                                PrintedTabUnFavoriteClickListener(
                                    this@BottomBarManager
                                )
                            )
                        }
                    }
                }

                ECGalleryTab.FAVORITE -> {
                    // The favorite tab uses a single start slot whose only action is unfavorite,
                    // and the second slot is hidden.
                    ivBottomBarStart.show()
                    ivBottomBarStart1.gone()

                    if (selectedGalleryData.isEmpty()) {
                        // No listener is set here, so any listener the button already had stays
                        // attached behind the disabled state.
                        setInactiveImage(ivBottomBarStart, R.drawable.ic_ea_unfavorite_inactive)
                    } else {
                        setActiveImage(ivBottomBarStart, R.drawable.ic_ea_remove_favorite_active)
                        ivBottomBarStart.setSafeOnClickListener(
                            FavoriteTabUnFavoriteClickListener(
                                this@BottomBarManager
                            )
                        )
                    }
                }

                else -> {
                    // Every other tab value takes this path, with one start button acting as the
                    // favorite toggle.
                    ivBottomBarStart.show()
                    ivBottomBarStart1.gone()

                    if (selectedGalleryData.isEmpty()) {
                        setInactiveImage(ivBottomBarStart, R.drawable.ic_ea_favorite_inactive)
                    } else {
                        // Same rule as the printed tab: a null isFavorite counts as not favorite,
                        // so any such item selects the add action.
                        if (selectedGalleryData.any { it.isFavorite == null || it.isFavorite == false }) {
                            setActiveImage(ivBottomBarStart, R.drawable.ic_ea_favorite_active)
                            ivBottomBarStart.setSafeOnClickListener(
                                FavoriteBtnClickListener(
                                    this@BottomBarManager
                                )
                            )
                        } else {
                            setActiveImage(ivBottomBarStart, R.drawable.ic_ea_remove_favorite_active)
                            ivBottomBarStart.setSafeOnClickListener(
                                UnFavoriteBtnClickListener(
                                    this@BottomBarManager
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
