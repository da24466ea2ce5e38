/*
 * Color list entry: a drawable resource, an optional color resource id, and mutable selection and
 * type flags.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model

import android.content.Context
import androidx.core.content.ContextCompat

data class TEColorListModel(
    val drawable: Int,
    var colorId: Int?,
    var isSelected: Boolean = false,
    var isCustomColor: Boolean = false,
    var colorType: ColorType = ColorType.NORMAL_COLOR,
    var indexForLog: String? = null
)
{
   /**
    * Null when colorId is null, else the resolved color int.
    */
   fun getColorFromRes(context : Context) : Int? =
      colorId?.let {
         ContextCompat.getColor(context,it)
      }
}
