/*
 * Feeds a flat photo list to a grid, making one GridCollectionAdapterViewHolder per cell and
 * sending a tapped photo to the host's onImageSelected.
 */
package com.elsadex.instaxbo19.ui.imagepicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import jp.co.elsadex.imagepickerlibrary.model.Photo

class PhotoGridAdapter(
  val images: ArrayList<Photo>,
  val context: Context,
  val listner: MomentListFragment.MomentListCallback ) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridCollectionAdapterViewHolder {
    val viewHolder: GridCollectionAdapterViewHolder
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.item_photo_view, parent, false)
    viewHolder = GridCollectionAdapterViewHolder(view)
    return viewHolder
  }

  override fun getItemCount(): Int {
    // Equal to images.size; an empty list gives no cells.
    return if (this.images.size > 0) {
      this.images.size
    } else {
      0
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only makes this holder type.
    val viewHolder = holder as GridCollectionAdapterViewHolder
    val photo = images[position]
    viewHolder.bindItems(photo, context)

    // A tap hands the photo at this position to the host, which in ImagePickerActivity ends the
    // picker with it.
    holder.itemView.setOnClickListener {
      val item = images[position]
      listner.onImageSelected(item)
    }
  }
}
