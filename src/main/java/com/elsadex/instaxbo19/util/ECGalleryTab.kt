package com.elsadex.instaxbo19.util

import com.elsadex.instaxbo19.R

/**
 * Tabs of the gallery screen, in the order the tab layout shows them; tabId is the tab's
 * position (value is the same number, as the item-selection screen takes it), stringId its title.
 */
enum class ECGalleryTab(val tabId: Int, val stringId: Int) {
    RECENT_ITEMS(0, R.string.ec_gallery_tab_recent_items),
    FAVORITE(1, R.string.ec_gallery_tab_favorite),
    PRINTED(2, R.string.ec_gallery_tab_printed),
    VIDEOS(3, R.string.ec_gallery_tab_videos),
    PHOTOGRAPH(4, R.string.ec_gallery_tab_photograph),
    PROJECT(5, R.string.ec_gallery_tab_project);

    val value: Int get() = tabId

    companion object {
        /** An unknown position reads as the first tab. */
        fun getGalleryTabItem(tabId: Int): ECGalleryTab =
            entries.find { it.tabId == tabId } ?: RECENT_ITEMS
    }
}
