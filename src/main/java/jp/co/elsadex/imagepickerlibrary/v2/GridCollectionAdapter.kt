package jp.co.elsadex.imagepickerlibrary.v2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import jp.co.elsadex.imagepickerlibrary.R
import jp.co.elsadex.imagepickerlibrary.model.Photo

/**
 * This class populates the grid element with content get from the images array.
 * @param images Array of images to show inside the grid elements.
 * @param context Context reference.
 * @param listner Passed listener.
 */
class GridCollectionAdapter(val images: ArrayList<Photo>,
                            val context: Context,
                            val listner: MomentListFragment.MomentListCallback,
                            val colorTheme: ColorTheme
                            ) : RecyclerView.Adapter<GridCollectionAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_list, parent, false)
        return ViewHolder(
            view
        )
    }

    /**
     * Always equals images.size, which is read live from the shared list. An empty list shows no
     * cells.
     */
    override fun getItemCount() = if (images.size > 0) images.size else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(this.images[position], this.context, this.colorTheme)
        // Each bind installs a new listener capturing this position, replacing the one left by any
        // earlier bind of this holder.
        holder.itemView.setOnClickListener(ImageClickListener(this,position))
    }

    /**
     * This class holds the ui component references (ImageView, TextView)
     * @param itemView itemView reference.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

        fun bindItems(value: Photo, context: Context, colorTheme: ColorTheme) {
            // Views are looked up on every bind, not cached in the holder.
            val imageView = itemView.findViewById<ImageView>(R.id.imgThumbnail)
            val txtVideoDuration = itemView.findViewById<TextView>(R.id.txtVideoDuration)
            ImagePickerUtil.sharedInstance.loadImage(context,value,imageView,colorTheme)
            // Recycled holders may have shown a video before, so the duration label is hidden
            // again for non-videos.
            if (value.isVideo) {
                txtVideoDuration.visibility = View.VISIBLE
                txtVideoDuration.text = value.duration
            } else {
                txtVideoDuration.visibility = View.GONE
            }
        }

    }

}
