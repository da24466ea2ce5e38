/*
 * Click handler that delegates entirely to the fragment's animateHideLayout.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.view.View

class HideLayoutClick(val fragment: ImageEditFilterFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.animateHideLayout()
    }
}
