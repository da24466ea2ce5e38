/*
 * Shows the flat photo list as grid cells, inflating the item layout with the whole configuration.
 * Every bind attaches a fresh click listener and a fresh long-click listener, each holding this
 * adapter and the cell position. The images list is the fragment's own array, which the fragment
 * refills in place, so this adapter always reads its current contents. lastPosition and
 * previusTime are written and read only by GridItemClickListener, to spot double taps.
 */
package jp.co.elsadex.imagepickerlibrary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import jp.co.elsadex.imagepickerlibrary.model.Photo

internal class GridCollectionAdapter(
    val images: ArrayList<Photo>,
    val context: Context,
    val listner: ImagePickerFragment.ImagePickerFragmentListener,
    val configuration: ImagePickerConfiguration
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no tap has happened yet, so the very first tap can never count as a double tap.
     */
    var lastPosition = -1
    var previusTime: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): GridCollectionViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.image_picker_item_layout, parent, false)
        return GridCollectionViewHolder(v , configuration)
    }

    /**
     * Listeners are rebuilt on every bind, so the position they capture matches the cell after
     * each refresh.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        (holder as GridCollectionViewHolder).bindItems(images[i], context)
        holder.itemView.setOnClickListener(
            GridItemClickListener(
                this,
                i
            )
        )

        holder.itemView.setOnLongClickListener(
            GridItemLongClickListener(
                this,
                i
            )
        )
    }

    override fun getItemCount(): Int {
        return if (images.size > 0) images.size else 0
    }


}
