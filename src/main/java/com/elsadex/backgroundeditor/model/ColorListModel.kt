/*
 * Holds one color option: a drawable resource, a private color resource and its
 * BackgroundColorName; getColorFromRes resolves that color against a Context.
 */
package com.elsadex.backgroundeditor.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.elsadex.datamodel.enumclass.BackgroundColorName

class ColorListModel(
    val drawableResId: Int,
    private val colorId: Int,
    val color: BackgroundColorName,
    val isGradientSelect: Boolean = false
) {

    fun getColorFromRes(context: Context): Int = ContextCompat.getColor(context, colorId)
}
