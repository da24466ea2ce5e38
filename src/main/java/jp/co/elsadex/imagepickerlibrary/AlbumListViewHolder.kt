/*
 * Binds one album row in a RecyclerView list. The thumbnail is loaded from the album's first photo
 * through the shared ImagePickerUtil instance. The title shows the album key and the subtitle
 * shows the photo count, both tinted with the holder's textColor. The radius rounds the
 * thumbnail's card.
 */
package jp.co.elsadex.imagepickerlibrary

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil.Companion.sharedInstance
import jp.co.elsadex.imagepickerlibrary.model.Photo

class AlbumListViewHolder(
    itemView: View,
    val textColor: Int,
    val radius: Int
) : RecyclerView.ViewHolder(itemView) {

    fun bindItems(
        key: String,
        value: ArrayList<Photo>,
        context: Context
    ) {

        val imageView =
            itemView.findViewById<View>(R.id.imageViewThumb) as ImageView
        val title =
            itemView.findViewById<View>(R.id.textViewTitle) as TextView
        val subTitle =
            itemView.findViewById<View>(R.id.textViewSubTitle) as TextView

        val imageViewThumbHolder =
            itemView.findViewById(R.id.imageViewThumbHolder) as CardView
        imageViewThumbHolder.radius = (radius.toFloat())

        // Only the first photo is used for the thumbnail, so value must hold at least one photo,
        // or indexing it throws IndexOutOfBoundsException.
        sharedInstance.loadImage(
            context,
            value[0],
            imageView
        )
        title.text = key
        // The subtitle is the plain count, so an album of 12 photos shows "12".
        subTitle.text = value.size.toString()

        title.setTextColor(textColor)
        subTitle.setTextColor(textColor)
    }
}
