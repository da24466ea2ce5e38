/*
 * Passes a walkthrough flag to the fragment's walkthrough display; a null flag throws
 * NullPointerException.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

class WalkthroughCallback(private val fragment: TopGalleryFragment) : Function1<Boolean?, Unit> {
    override fun invoke(useWalkthrough: Boolean?) {
        fragment.showTopScreenWalkthrough(useWalkthrough!!)
    }
}
