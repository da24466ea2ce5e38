/*
 * Shows a list of templates as cards; tapping a card expands it to show its sub-templates, built
 * as child views inside the card, and only one card is expanded at a time. Taps on cards and
 * children are passed to OnChildItemClickListener. A child tap stores that child's border view,
 * and a later call to applyBorderToSelectedTemplate hides the old border and shows the stored one.
 * Icons are looked up as drawables by file name, with a system gallery icon as fallback, and all
 * sizes are fractions of the screen width.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.TemplateListingChildBinding
import com.elsadex.instaxbo19.databinding.TemplateListingParentBinding
import com.elsadex.instaxbo19.evocinema.data.model.Template
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

import java.util.ArrayList

class TemplateListAdapter(
    private val context: Context,
    private val mainItems: ArrayList<Template>,
    private val onChildItemClickListener: OnChildItemClickListener
) : RecyclerView.Adapter<TemplateListAdapter.MainViewHolder>() {

    /**
     * Adapter position of the one expanded card; -1 means every card is collapsed.
     */
    private var expandedPosition = -1
    /**
     * Position whose child views were last built, so a rebind can skip building them again.
     */
    private var lastExpandedPosition = -1
    /**
     * previousBorder is the border now shown for the selection; currentBorder is the one a child
     * tap picked, waiting for applyBorderToSelectedTemplate.
     */
    private var previousBorder: ImageView? = null
    private var currentBorder: ImageView? = null

    /**
     * Starting at 0 and 0 means the first child of the first template is highlighted when that
     * card expands.
     */
    private var selectedParentPosition = 0
    private var selectedChildPosition = 0

    class MainViewHolder(val binding: TemplateListingParentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleTextView: TextView = binding.titleTextView
        val mainImageView: ImageView = binding.mainImageView
        val expandableLayout: LinearLayout = binding.expandableLayout
        val cardView: CardView = binding.cardView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding =
            TemplateListingParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // On a 1080 px wide screen the icon becomes 203 px wide (1080 × 0.1888 = 203.9) and 263 px
        // tall (1080 × 0.2444 = 263.95), truncated by toInt.
        setCardHeightAndWidth(binding.mainImageView, 0.2444, 0.1888)
        return MainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val mainItem = mainItems[position]
        holder.titleTextView.text = mainItem.name

        // Load and set the image from drawable by name
        loadImageFromDrawableByName(
            holder.binding.mainImageView,
            holder.binding.root.context,
            mainItem.icon
        )

        // The click listener below uses this value from bind time, so a tap collapses the card if
        // it was expanded when bound and expands it otherwise.
        val isExpanded = position == expandedPosition
        holder.expandableLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE

        holder.cardView.setOnClickListener {
            val previousExpandedPosition = expandedPosition
            expandedPosition = if (isExpanded) -1 else position
            // Both rows are rebound so the old card collapses and the tapped one shows its new
            // state.
            notifyItemChanged(previousExpandedPosition)
            notifyItemChanged(position)

            // Trigger parent item click event
            onChildItemClickListener.onParentItemClick(position)
        }

        if (isExpanded) {
            // Check if the expandable layout needs updating
            if (position != lastExpandedPosition || holder.expandableLayout.childCount == 0) {
                holder.expandableLayout.removeAllViews()
                for ((childIndex, childItem) in mainItem.sub_templates.withIndex()) {
                    val binding = TemplateListingChildBinding.inflate(
                        LayoutInflater.from(holder.expandableLayout.context),
                        holder.expandableLayout,
                        false
                    )
                    val childView = binding.root
                    val titleTextView = binding.childTitleTextView
                    val imageView = binding.childImageView
                    val imageViewBorder = binding.childBorder

                    setCardHeightAndWidth(imageView, 0.1777, 0.1333)
                    // The border gets 2 px more in each direction than the image, for example 145
                    // by 193 px against 143 by 191 px on a 1080 px screen.
                    setCardHeightAndWidth(imageViewBorder, 0.1777, 0.1333, true)

                    titleTextView.text = childItem.name

                    // Load and set the image from drawable by name
                    loadImageFromDrawableByName(
                        imageView,
                        holder.binding.root.context,
                        childItem.icon
                    )

                    // The border is shown only on the child matching the stored selection.
                    if (position == selectedParentPosition && childIndex == selectedChildPosition) {
                        imageViewBorder.show()
                        previousBorder = imageViewBorder // Keep track of the previous border
                    }

                    // The tap shows no border itself; it records this child's border for
                    // applyBorderToSelectedTemplate and rebinds the row.
                    childView.setOnClickListener {
                        currentBorder = imageViewBorder
                        notifyItemChanged(position)
                        onChildItemClickListener.onChildItemClick(position, childIndex)
                    }

                    holder.expandableLayout.addView(childView)
                }
                lastExpandedPosition = position
            }
        } else {
            // A collapsed row that still has children drops them and clears lastExpandedPosition,
            // so expanding it again rebuilds them.
            if (position == lastExpandedPosition && holder.expandableLayout.childCount != 0) {
                holder.expandableLayout.removeAllViews()
                lastExpandedPosition = -1
            }
        }
    }

    override fun getItemCount(): Int {
        return mainItems.size
    }

    interface OnChildItemClickListener {
        fun onChildItemClick(mainItemPosition: Int, childItemPosition: Int)
        fun onParentItemClick(mainItemPosition: Int)
    }

    private fun loadImageFromDrawable(imageView: ImageView, context: Context, resourceId: Int) {
        val drawable = ContextCompat.getDrawable(context, resourceId)
        if (drawable != null) {
            imageView.setImageDrawable(drawable)
        } else {
            // Set a default image if the drawable is not found
            imageView.setImageResource(android.R.drawable.ic_menu_gallery)
        }
    }

    /**
     * The name's extension is stripped before the lookup, and a resource id of 0 is treated as not
     * found and gets the fallback icon.
     */
    private fun loadImageFromDrawableByName(imageView: ImageView, context: Context, imageName: String) {
        val nameWithoutExtension = removeFileExtension(imageName)
        val resourceId = ECHelper.getResId(nameWithoutExtension, R.drawable::class.java)

        if (resourceId != 0) {
            loadImageFromDrawable(imageView, context, resourceId)
        } else {
            // Set a default image if the resource ID is not found
            imageView.setImageResource(android.R.drawable.ic_menu_gallery)
        }
    }

    /**
     * "card.png" gives "card", while ".hidden" (dot at index 0) and "name." (dot at the end) come
     * back unchanged.
     */
    private fun removeFileExtension(filename: String): String {
        val lastIndex = filename.lastIndexOf('.')
        return if (lastIndex > 0 && lastIndex < filename.length - 1) {
            filename.substring(0, lastIndex)
        } else {
            filename
        }
    }


    private fun setCardHeightAndWidth(
        imageView: ImageView,
        heightMultiplier: Double,
        widthMultiplier: Double,
        isBorder: Boolean = false
    ) {
        // Adds 2 px to both sides for border views and nothing for images.
        val multiplier = if (isBorder) 2 else 0
        val displayMetrics = context.resources.displayMetrics
        val params = imageView.layoutParams
        val screenWidth = displayMetrics.widthPixels
        params.width = (screenWidth * widthMultiplier).toInt() + multiplier
        params.height = (screenWidth * heightMultiplier).toInt() + multiplier
        imageView.layoutParams = params
    }

    /**
     * Takes the child position before the parent position. If no child was tapped, currentBorder
     * is null, so the old border is hidden and none is shown.
     */
    fun applyBorderToSelectedTemplate(childItemPosition: Int, mainItemPosition: Int) {
        selectedParentPosition = mainItemPosition
        selectedChildPosition = childItemPosition

        previousBorder?.gone()

        currentBorder?.show()

        previousBorder = currentBorder
    }

    /**
     * Moves the expansion to the stored selected parent and rebinds both the old and new rows.
     */
    fun expandSelectedParent() {
        if (selectedParentPosition != -1) {
            val previousExpandedPosition = expandedPosition
            expandedPosition = selectedParentPosition
            notifyItemChanged(previousExpandedPosition)
            notifyItemChanged(expandedPosition)
        }
    }

}
