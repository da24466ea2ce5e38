/*
 * Holds one grid cell and, on each bind, passes its photo and image view to the picker library's
 * shared loader in the dark theme.
 */
package com.elsadex.instaxbo19.ui.imagepicker

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.model.Photo
import jp.co.elsadex.imagepickerlibrary.v2.ColorTheme

class GridCollectionAdapterViewHolder(itemView: View) :
  RecyclerView.ViewHolder(itemView) {

  fun bindItems(value: Photo, context: Context) {
    // The image view is looked up again on every bind, not kept in a field.
    val imageView = itemView.findViewById<ImageView>(R.id.imageView)
    ImagePickerUtil.sharedInstance.loadImage(context, value, imageView!!, ColorTheme.DARK)
  }
}
