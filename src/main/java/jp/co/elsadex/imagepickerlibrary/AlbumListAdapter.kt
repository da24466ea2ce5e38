/*
 * Binds albums to a vertical list: each row shows one album name from the map together with that
 * album's photos, using the album item layout with the configured text color and corner radius.
 * Row i is the i-th key of the map's key set, converted to a list again on every bind. Each bound
 * row gets an AlbumClickListener that carries this adapter and the row position.
 */
package jp.co.elsadex.imagepickerlibrary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.HashMap

import jp.co.elsadex.imagepickerlibrary.model.Photo

internal class AlbumListAdapter(
    val images: HashMap<String, ArrayList<Photo>>,
    val context: Context, val onSelect: (Int) -> Unit, val configuration: ImagePickerConfiguration
) : RecyclerView.Adapter<AlbumListViewHolder>() {

    override fun onBindViewHolder(holder: AlbumListViewHolder, i: Int) {

        val keys = images.keys
        // The fragment passes its own albums map here, and AlbumSelectionLambda indexes that same
        // map's keys in the same way, so a position names the same album in both places as long as
        // the map is not changed in between.
        val value = keys.toList()[i]

        holder.bindItems(value, images.getValue(value), context)

        holder.itemView.setOnClickListener(
            AlbumClickListener(this, i)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): AlbumListViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_picker_album_item_layout, parent, false)

        return AlbumListViewHolder(
            v, configuration.textColor, configuration.cornerRadius
        )
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
