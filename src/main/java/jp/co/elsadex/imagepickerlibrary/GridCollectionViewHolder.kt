/*
 * Binds one grid cell for a photo or video, loading its thumbnail through the shared
 * ImagePickerUtil instance. The cell is then styled from ImagePickerConfiguration according to
 * whether the photo's path is in the shared selectedAssets. A selected cell gets the indicator, a
 * bordered padded card and optional fading. An unselected cell is reset to a transparent card at
 * full opacity. A video also shows its duration text.
 */
package jp.co.elsadex.imagepickerlibrary

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil.Companion.sharedInstance
import jp.co.elsadex.imagepickerlibrary.model.Photo

class GridCollectionViewHolder(
    itemView: View,
    val configuration: ImagePickerConfiguration
) : RecyclerView.ViewHolder(itemView) {

    fun bindItems(
        value: Photo,
        context: Context
    ) {

        val imageView =
            itemView.findViewById<View>(R.id.imageView) as ImageView
        val imageStatus =
            itemView.findViewById<View>(R.id.imageViewStatus) as ImageView
        val holder =
            itemView.findViewById<View>(R.id.backgroundView) as CardView
        val duration =
            itemView.findViewById<View>(R.id.videoDuration) as TextView

        sharedInstance.loadImage(
            context,
            value,
            imageView
        )
        imageStatus.setImageResource(configuration.selectionIndicator)

        holder.radius = (configuration.cornerRadius.toFloat())

        // Selection is matched by path, and the look is set only when bindItems runs, so a cell
        // reflects the selection as it was at its last bind.
        if (sharedInstance.selectedAssets.contains(value.path)) {

            imageStatus.visibility = View.VISIBLE
            // Padding equal to borderWidth on all sides insets the image so the stroke drawn by
            // the background stays visible; a borderWidth of 4 leaves a 4-pixel ring around the
            // image.
            holder.setPadding(
                configuration.borderWidth,
                configuration.borderWidth,
                configuration.borderWidth,
                configuration.borderWidth
            )

            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = configuration.cornerRadius.toFloat()
            shape.setStroke(
                configuration.borderWidth,
                configuration.borderColor
            )
            shape.setColor(Color.GRAY)
            holder.background = shape
            if (configuration.fadeImageOnSelection) imageView.alpha = 0.3f
        } else {

            // Every property set in the selected branch is reset here, because a reused holder
            // would otherwise keep the border, indicator or faded alpha of the item it last
            // showed.
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = configuration.cornerRadius.toFloat()
            shape.setStroke(0, Color.TRANSPARENT)
            shape.setColor(Color.TRANSPARENT)
            holder.background = shape
            imageStatus.visibility = View.GONE
            imageView.alpha = 1.0f
        }

        // Visibility is set on both paths for the same reason, so a recycled video cell does not
        // leave a duration showing on a photo.
        if (value.isVideo) {

            duration.visibility = View.VISIBLE
            duration.setTextColor(configuration.textColor)
            duration.text = value.duration
        } else duration.visibility = View.GONE
    }
}
