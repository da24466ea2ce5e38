package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elsadex.instaxbo19.util.VideoListType

/**
 * There is one page per VideoListType entry.
 */
class SelectiveMediaPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    /**
     * Creates a new fragment instance for the given tab position.
     *
     * @param position The current page position in the ViewPager.
     * @return A new SelectiveMediaListFragment for the given list type.
     */
    override fun createFragment(position: Int): Fragment {
        // Each position gets a fresh fragment, and the list type from VideoListType.getListType is
        // carried in its arguments.
        return SelectiveMediaListFragment.newInstance(
            VideoListType.getListType(
                position
            ).value
        )
    }


    /**
     * Returns the total number of tabs in the ViewPager.
     *
     * @return The count of available VideoListType entries.
     */
    override fun getItemCount(): Int = VideoListType.entries.size
}
