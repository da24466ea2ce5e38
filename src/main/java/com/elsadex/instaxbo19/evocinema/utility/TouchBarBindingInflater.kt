/*
 * Function object that inflates the custom touch bar binding attached to the given TouchBarView,
 * usable wherever a lambda producing that binding is expected.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.view.LayoutInflater
import com.elsadex.instaxbo19.databinding.EcCustomTouchbarBinding

class TouchBarBindingInflater(
    val context: Context,
    val touchBarView: TouchBarView
): () -> EcCustomTouchbarBinding {
    override fun invoke(): EcCustomTouchbarBinding {
        return EcCustomTouchbarBinding.inflate(LayoutInflater.from(context), touchBarView, true)
    }
}
