/*
 * Runs a six-page onboarding pager with a dot indicator, a next/finish button and a skip button.
 * onCreate builds the page list before it sets the adapter, because both the adapter's count and
 * the dot loop read that list. A page-change listener keeps the button label, the button
 * background and the completion flag in step with the current page. The static click handlers read
 * that flag to either advance one page or leave. Leaving starts the top screen and finishes the
 * task's activities, and back press finishes them without opening anything.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcWalkthroughScreenBinding
import com.elsadex.instaxbo19.databinding.EcItemWalkThroughBinding
import com.elsadex.instaxbo19.evocinema.data.model.WalkthroughModel
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import com.elsadex.instaxbo19.util.Helper

class ECWalkThroughScreenActivity : ECBaseActivity() {

    /**
     * Set only by the page-change listener, and true exactly while the last page is shown.
     */
    private var isWalkThroughCompleted = false

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, ECWalkThroughScreenActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Skip leaves at once, whatever page is showing.
         */
        @JvmStatic
        fun onSkipClick(activity: ECWalkThroughScreenActivity, v: View?) {
            activity.handleNavigation()
        }

        @JvmStatic
        fun onNextClick(activity: ECWalkThroughScreenActivity, v: View?) {
            // Example: on page index 2 of 6 a tap moves to index 3; on index 5 the flag is set, so
            // the tap leaves instead.
            if (activity.isWalkThroughCompleted) activity.handleNavigation() else activity.binding.guidanceViewPager.currentItem = activity.binding.guidanceViewPager.currentItem + 1
        }
    }

    private val binding by lazy { ActivityEcWalkthroughScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        walkthroughList = getWalkthroughContents()
        binding.guidanceViewPager.adapter = WalkthroughAdapter(StartupNoOpListener)
        // The indicator takes a 1-based page, so 1 marks the first of the six dots before any page
        // change fires.
        manageDots(1)
        binding.guidanceViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                binding.btnNext.run {
                    // For six pages, walkthroughList.size - 1 is index 5, so only the last page
                    // turns the button into finish.
                    if( position == walkthroughList.size - 1) {
                        setBackgroundResource(R.drawable.ec_btn_default_active_theme_changed)
                        text = this@ECWalkThroughScreenActivity.getString(R.string.finish)
                        isWalkThroughCompleted = true
                    } else {
                        text = this@ECWalkThroughScreenActivity.getString(R.string.next)
                        setBackgroundResource(R.drawable.ec_btn_dark_grey)
                        isWalkThroughCompleted = false
                    }
                }
                // onPageSelected gives a 0-based position, while manageDots expects a 1-based
                // page.
                manageDots(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // finishAffinity finishes this activity and the ones below it in the task, so back
                // ends the startup flow instead of returning to earlier screens.
                finishAffinity()
            }
        })
        binding.btnNext.setOnClickListener(WalkThroughClickListener(this, 0))
        binding.btnSkip.setOnClickListener(WalkThroughClickListener(this, 1))
    }

    private fun handleNavigation() {
        ECTopScreenActivity.start(this)
        // Finishing the task's activities after starting the top screen means back from the top
        // screen cannot return to earlier startup screens.
        finishAffinity()
    }

    private var walkthroughList: List<WalkthroughModel> = emptyList()

    private fun getWalkthroughContents() : List<WalkthroughModel> =
        listOf(
            WalkthroughModel(R.string.walkthrough_header_1, R.string.walkthrough_description_1, R.drawable.ec_walk_through_1),
            WalkthroughModel(R.string.walkthrough_header_2, R.string.walkthrough_description_2, R.drawable.ec_walk_through_2),
            WalkthroughModel(R.string.walkthrough_header_3, R.string.walkthrough_description_3, R.drawable.ec_walk_through_3),
            WalkthroughModel(R.string.walkthrough_header_4, R.string.walkthrough_description_4, R.drawable.ec_walk_through_4),
            WalkthroughModel(R.string.walkthrough_header_5, R.string.walkthrough_description_5, R.drawable.ec_walk_through_5),
            WalkthroughModel(R.string.walkthrough_header_6, R.string.walkthrough_description_6, R.drawable.ec_walk_through_6)
        )

    inner class WalkthroughAdapter(
        private var onItemInstantiated: (v: View, position: Int) -> Unit
    ) : PagerAdapter() {

        private var layoutInflater: LayoutInflater? = null

        override fun getCount(): Int = walkthroughList.size

        // instantiateItem returns the page's root view as its key, so a view matches only its own
        // key.
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val root = EcItemWalkThroughBinding.inflate(layoutInflater!!, container, false).apply {
                container.addView(this.root)
                with(walkthroughList[position]) {
                    walkthroughHeading.text = getString(heading)
                    walkthroughDescription.text = getString(description)
                    displayImage.setImageResource(imageResId)
                    // The callback receives the page root after the heading, description and image
                    // are bound.
                    onItemInstantiated(root, position)
                }
            }.root
            return root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the root view that instantiateItem returned, so it can be removed from
            // the container directly.
            container.removeView(`object` as View)
        }

    }

    /**
     * Rebuilds every dot on each call instead of updating the existing ones. The dot at
     * currentPage - 1 gets a background drawable, and the others have their image set again.
     */
    private fun manageDots(currentPage: Int) {
        binding.layoutDots.removeAllViews()

        for (i in walkthroughList.indices) {
            val isActive = i == currentPage - 1

            val dot = getDotImageView()

            binding.layoutDots.addView(dot)

            if (isActive) {
                dot.setBackgroundResource(R.drawable.ec_ic_indicator_inactive)
            } else {
                dot.setImageResource(R.drawable.ec_ic_indicator_active)
            }
        }
    }

    private fun getDotImageView() : ImageView {
        val dot = ImageView(this)
        dot.setImageResource(R.drawable.ec_ic_indicator_active)
        // 16 dp is converted to pixels once and used for both minimum sides, which keeps the dot
        // square.
        val size = Helper.dpToPx(16f)
        dot.minimumHeight = size
        dot.minimumWidth = size
        return dot
    }

}
