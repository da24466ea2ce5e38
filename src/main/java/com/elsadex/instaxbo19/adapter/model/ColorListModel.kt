/*
 * Pairs a drawable and a colour name with a colour resource id, which is resolved to a colour int
 * through a Context.
 */
package com.elsadex.instaxbo19.adapter.model

import android.content.Context
import androidx.core.content.ContextCompat

class ColorListModel(val drawableResId: Int, private val colorId: Int, val colorName: String, val isGradientSelect: Boolean = false) {
    fun getColorFromRes(context: Context) = ContextCompat.getColor(context, colorId)
}
