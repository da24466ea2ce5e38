package com.elsadex.instaxbo19.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import java.io.File

/**
 * Shows gallery images loaded from their file paths. With a null context nothing is loaded, and
 * with a null callback clicks are ignored.
 */
class ImageListAdapter(private val imageModelList: List<PrintGalleryEntity>, val context: Context?, val callback: AdapterCallback?)
    : RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {

    /**
     * Method  - Called by RecyclerView to display the data at the specified position. This method should update the contents of the View Holder's itemView
     * to reflect the item at the given position.
     *
     * @param viewHolder (RecyclerView.ViewHolder)  - An object which describes an item view with in the RecyclerView.
     * @param position   (int)  - Represent the current item position.
     */
    override fun onBindViewHolder(viewHolder: ImageListAdapter.ViewHolder, position: Int) {
        // The click listener is set once per holder, so the index is updated here to report the
        // current position.
        viewHolder.index = position
        // Entries with no image path are skipped and no load is started.
        if (null != context && null != imageModelList[position].imagePath) {
            Glide.with(context).load(Uri.fromFile(File(imageModelList[position].imagePath!!)))
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(viewHolder.capturedImage)
        }
    }

    /**
     * Method - Called when RecyclerView needs a new RecyclerView of the given type to represent an item.
     *
     * @param viewGroup (ViewGroup)  - Here viewGroup is the parent of ViewHolder.
     * @param viewType  (int)  - Here view type gives the information about the views.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        when (viewType) {
            // Because getItemViewType returns the position, only positions 0 and 1 use this
            // layout.
            0, 1 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131624123, viewGroup, false)
                holder = ViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(2131624122, viewGroup, false)
                holder = ViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Method -  Returns the total number of items in the Data set hold by the adapter.
     *
     * @return imageModelList.size (int) Size of the image list.
     */
    override fun getItemCount(): Int {
        return imageModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, which lets onCreateViewHolder choose the layout by
        // position.
        return position
    }

    /**
     * Inner Class  - Provide a reference to the views for each class items.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Throws if the inflated layout has no capture_image view.
         */
        val capturedImage: ImageView = view.findViewById<ImageView>(R.id.capture_image)!!
        var index: Int = 0

        init {
            itemView.setOnClickListener { callback?.onItemClickedAt(index) }
        }
    }
}
