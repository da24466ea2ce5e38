/*
 * Feeds a ViewPager2 one ECGalleryFragment per ECGalleryTab, in list order, so page N shows
 * tabs[N].
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.ECGalleryFragment
import com.elsadex.instaxbo19.util.ECGalleryTab

class ECGalleryPagerAdapter(fragmentActivity: FragmentActivity, private val tabs: List<ECGalleryTab>) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions below getItemCount, so tabs[position] stays in range.
        return ECGalleryFragment.newInstance(tabs[position])
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
