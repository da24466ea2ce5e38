/*
 * Drives a horizontal movie timeline in a RecyclerView with three kinds of rows. Adapter position
 * 0 is the opening cell, which holds the edit-thumbnail and add-opening-credit buttons. Positions
 * 1 through videoCuts.size each show one clip as a strip of frame images, and position
 * videoCuts.size + 1 is the add-ending-credit cell. A clip row is built from its ECVideoEditModel
 * plus the framesList entries whose videoIndex equals the clip index, which is the adapter
 * position minus one. The host reports changes through the update methods: mode, selected clip,
 * trim side, credit bitmaps and widths. Width changes send the payload_width payload so bound rows
 * only resize, and touches, clicks and long clicks go through three small listener classes that
 * dispatch on an integer type and call the constructor lambdas.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.EcMovieEditModeThumbnailViewGroupItemBinding
import com.elsadex.instaxbo19.databinding.ItemEcMovieEditThumbnailBinding
import com.elsadex.instaxbo19.databinding.ItemEcMovieEditorAddThumbnailLayoutBinding
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.ECMovieCurvedFramePosition
import com.elsadex.instaxbo19.util.ECMovieFramesType
import com.elsadex.instaxbo19.util.ECMovieTrimType
import com.elsadex.instaxbo19.util.ECMovieVideoMode
import com.elsadex.instaxbo19.util.ECMovieVideoMode.DEFAULT
import com.elsadex.instaxbo19.util.ECMovieVideoMode.EDIT
import com.elsadex.instaxbo19.util.ECMovieVideoMode.REARRANGE
import com.elsadex.instaxbo19.util.Helper.dpToPx
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsGone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsVisible
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import kotlin.math.abs
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * framesList and videoCuts are held by reference and changed in place by
 * updateAddCreditLayoutWidth and updateClipWidth. The two credit bitmaps decide whether the end
 * cells show a filled button and whether long presses on credit clips are blocked.
 */
class ECMovieEditThumbnailAdapter(
    private val framesList: ArrayList<Thumbnail>,
    private val videoCuts: List<ECVideoEditModel>,
    private val onLongClick: (index: Int, value: Int, viewHolder: EditModeThumbnailViewHolder) -> Unit,
    private val enterToRearrangeMode: (framesList: ArrayList<ECVideoEditModel>) -> Unit,
    private val onSingleClick: (index: Int) -> Unit,
    private val onTouch: (view: View) -> Unit,
    internal val addOpeningCut: () -> Unit,
    internal val addEndingCut: () -> Unit,
    private val onRightSeek: (view: View, event: MotionEvent) -> Boolean,
    private val onLeftSeek: (view: View, event: MotionEvent) -> Boolean,
    internal val addThumbnail: () -> Unit,
    private var openingCreditClipThumbnail: Bitmap? = null,
    private var endingCreditClipThumbnail: Bitmap? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val tag = "ThumbnailAdapter"

    /**
     * Bind code and listeners read this at bind or event time, so a new value shows only after
     * rows rebind. The long-press handlers rebind every row right after setting REARRANGE.
     */
    var videoMode = DEFAULT
    /**
     * Starts true and is set to true again by updateVideoMode on EDIT. While it is true,
     * getItemViewType returns 0 for the ending cell and 2 for clip cells whatever the mode.
     */
    private var onceEdited = true
    /**
     * Index into videoCuts of the clip whose trim seekers are shown, or null for none. bind
     * compares it with adapter position minus one, and the payload and scroll-length lookups fall
     * back to clip 0 when it is null.
     */
    var selectedClipIndex: Int? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // notifyDataSetChanged only schedules a rebind for the next layout pass, so the field
            // is assigned before any holder rebinds even though the call comes first. Assigning
            // the current value again triggers nothing.
            if (field != value) notifyDataSetChanged()
            field = value
        }
    /**
     * Bitmap shown behind the opening cell's edit-thumbnail button; set through
     * updateEditThumbNailImage, where null clears the image on the next bind.
     */
    private var editThumbnailImage: Bitmap? = null
    /**
     * Display width read once at construction; the opening cell takes half of it.
     */
    private val screenWidth = ECHelper.getDisplayDimension().width
    /**
     * Token passed with notifyItemRangeChanged by the width update methods; onBindViewHolder
     * compares payloads with it to run the width-only bind instead of a full rebind.
     */
    private val payloadWidth = "payload_width"

    /**
     * Chooses which trim offset updateClipWidth changes (trimOffsetStart when true, trimOffsetEnd
     * when false). It also chooses which branch resetTheConstraints uses to resize the clip cell.
     */
    var isLeftTrim = false

    /**
     * Holder for a single frame cell. bind sizes and styles it through updateViews and wires its
     * root click and touch listeners through handleClicks.
     */
    inner class ThumbnailViewHolder(val binding: ItemEcMovieEditThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            updateViews(this, position)
            handleClicks(this, position)
        }

        /**
         * Resizes the cell to the Thumbnail's width and height without reloading its image. A
         * width of 0 also hides the root layout, and any other width shows it.
         */
        fun bindWidthOnly(item: Thumbnail) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootLayout)
            constraintSet.applyTo(binding.rootLayout)
            (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = item.width
                height = item.height
                binding.rootLayout.layoutParams = this
                binding.rootLayout.requestLayout()
                if (item.width == 0) {
                    binding.rootLayout.hide()
                } else {
                    binding.rootLayout.show()
                }
            }
        }
    }

    /**
     * Holder for both end cells. The same layout carries the opening and the ending controls, and
     * bind shows one set and hides the other by position.
     */
    inner class AddThumbnailViewHolder(val binding: ItemEcMovieEditorAddThumbnailLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only positions 0 and videoCuts.size + 1 are handled; any other position leaves the views
         * as they were.
         */
        fun bind(position: Int) {
            val layoutParams = binding.clMainLayout.layoutParams
            when (position) {
                // Example: on a 1080 px wide screen where dpToPx(4f) returns 11, the opening cell
                // is 1080 / 2 - 11 = 529 px wide.
                0 -> {
                    // set half of screen width for first thumbnail
                    layoutParams.width = (screenWidth / 2) - dpToPx(4f)
                    binding.clMainLayout.layoutParams = layoutParams
                    binding.clMainLayout.requestLayout()

                    // make views visible
                    arrayOf<View>(binding.ivEditThumbnailButton, binding.ivAddOPEffectButton, binding.tvAddOPText, binding.tvEditThumbnailText, binding.ivAddOPIcon, binding.ivEditThumbnailIcon).setViewsVisible()

                    // make views gone
                    arrayOf<View>(binding.ivAddEndEffectButton, binding.tvAddEndText, binding.ivAddEndClipIcon).setViewsGone()

                    // Runs after setViewsVisible, so in REARRANGE the edit button and icon end up
                    // gone even though the line above just showed them.
                    if (videoMode == ECMovieVideoMode.REARRANGE) {
                        // hide edit button area
                        binding.ivEditThumbnailButton.gone()
                        binding.ivEditThumbnailIcon.gone()
                    }

                    binding.ivEditThumbnailButton.setSafeOnClickListener { addThumbnail() }
                    // This touch listener only reports ACTION_DOWN to onTouch and returns false,
                    // so the safe click listener set next still receives the tap.
                    binding.ivAddOPEffectButton.setOnTouchListener(
                        ThumbnailTouchListener(this@ECMovieEditThumbnailAdapter, 1)
                    )
                    binding.ivAddOPEffectButton.setSafeOnClickListener { addOpeningCut() }

                    // add image to edit thumbnail bg area
                    if (editThumbnailImage != null) {
                        // With a bitmap present, the overlay is shown and the image is loaded with
                        // all four corners rounded by 4dp.
                        binding.ivEditThumbnailGradientOverlay.show()
                        editThumbnailImage?.let {
                            this@ECMovieEditThumbnailAdapter.loadImageWithCustomStyle(
                                dpToPx(4f).toFloat(),
                                ECMovieCurvedFramePosition.CURVE_AT_BOTH_END,
                                this.itemView.context,
                                it,
                                binding.ivEditThumbnailButton
                            )
                        }
                    } else {
                        binding.ivEditThumbnailGradientOverlay.gone()
                        // Clearing the Glide request removes any image a recycled holder still
                        // shows once the edit bitmap has been set back to null.
                        Glide.with(itemView.context).clear(binding.ivEditThumbnailButton)
                    }

                    if (openingCreditClipThumbnail != null) {
                        // credit clip available: show the overlay, the edit icon and the clip thumbnail
                        binding.ivAddOPIcon.setImageResource(2131231534)
                        binding.ivAddOPGradientOverlay.show()
                        // load the image to the image view
                        openingCreditClipThumbnail?.let {
                            this@ECMovieEditThumbnailAdapter.loadImageWithCustomStyle(
                                dpToPx(4f).toFloat(),
                                ECMovieCurvedFramePosition.CURVE_AT_BOTH_END,
                                this.itemView.context,
                                it,
                                binding.ivAddOPEffectButton
                            )
                        }
                    } else {
                        // no credit clip: show the add icon and the default button image
                        binding.ivAddOPIcon.setImageResource(2131231526)
                        binding.ivAddOPGradientOverlay.gone()
                        // The button gets its default resource again because a credit bitmap may
                        // have been loaded into this same ImageView by an earlier bind.
                        binding.ivAddOPEffectButton.setImageResource(2131231051)
                    }
                }

                // Ending cell. framesList must not be empty here, because last() throws on an
                // empty list.
                videoCuts.size + 1 -> {
                    layoutParams.width = framesList.last().width
                    binding.clMainLayout.layoutParams = layoutParams
                    binding.clMainLayout.requestLayout()

                    // make view gone
                    arrayOf<View>(binding.ivEditThumbnailButton, binding.ivEditThumbnailIcon, binding.ivAddOPIcon, binding.tvAddOPText, binding.tvEditThumbnailText, binding.ivAddOPEffectButton).setViewsGone()

                    // make views visible
                    arrayOf<View>(binding.ivAddEndEffectButton, binding.tvAddEndText, binding.ivAddEndClipIcon).setViewsVisible()

                    // add end button clicks
                    binding.ivAddEndEffectButton.setOnTouchListener(
                        ThumbnailTouchListener(this@ECMovieEditThumbnailAdapter, 2)
                    )
                    // The type 2 touch listener reports ACTION_DOWN without consuming it, so this
                    // click still fires and calls addEndingCut.
                    binding.ivAddEndEffectButton.setSafeOnClickListener { addEndingCut() }
                    if (endingCreditClipThumbnail != null) {
                        // credit clip available: show the overlay, the edit icon and the clip thumbnail
                        binding.ivAddEndClipIcon.setImageResource(2131231534)
                        binding.ivAddEndGradientOverlay.show()
                        // load the image to the image view
                        endingCreditClipThumbnail?.let {
                            this@ECMovieEditThumbnailAdapter.loadImageWithCustomStyle(
                                dpToPx(4f).toFloat(),
                                ECMovieCurvedFramePosition.CURVE_AT_BOTH_END,
                                this.itemView.context,
                                it,
                                binding.ivAddEndEffectButton
                            )
                        }
                    } else {
                        // no credit clip: show the add icon and the default button image
                        binding.ivAddEndClipIcon.setImageResource(2131231526)
                        binding.ivAddEndGradientOverlay.gone()
                        binding.ivAddEndEffectButton.setImageResource(2131231051)
                    }
                }
            }
        }

        /**
         * Width-only update for the payload_width payload. Visibility, images and listeners from
         * the last full bind stay as they are.
         */
        fun bindWidthOnly(item: Thumbnail) {
            val layoutParams = binding.clMainLayout.layoutParams
            layoutParams.width = item.width
            binding.clMainLayout.layoutParams = layoutParams
            binding.clMainLayout.requestLayout()
        }
    }


    /**
     * Holder for one clip cell: a strip of frame images inside clFrameViewContainer, two trim
     * seekers, and a card with a single frame that replaces the strip in REARRANGE.
     */
    inner class EditModeThumbnailViewHolder(val binding: EcMovieEditModeThumbnailViewGroupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the adapter position, so the clip index used for selection, listeners and
         * constraints is position - 1.
         */
        fun bind(
            thumbnails: List<Thumbnail>, clip: ECVideoEditModel, position: Int
        ) {
            // Three cases. REARRANGE hides the seekers. Any clip other than the selected one, or
            // any mode other than EDIT, also hides them and uses one background color. Only the
            // selected clip in EDIT shows both seekers, with the other color.
            if (videoMode == ECMovieVideoMode.REARRANGE) {
                binding.clThumbEnd.gone()
                binding.clThumbStart.gone()
                updateConstraints()
            } else if (selectedClipIndex != position - 1 || videoMode != ECMovieVideoMode.EDIT) {
                // seekers are shown only for the selected clip in edit mode
                binding.clThumbEnd.gone()
                binding.clThumbStart.gone()
                updateConstraints()
                binding.flFramesContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, 2131100610))
            } else {
                binding.clThumbEnd.show()
                binding.clThumbStart.show()
                binding.flFramesContainer.setBackgroundColor(ContextCompat.getColor(itemView.context, 2131099840))
            }
            // The listeners capture this clip index at bind time, so a row that moves without
            // being rebound keeps reporting its old index.
            clickListeners(position - 1, this@EditModeThumbnailViewHolder)
            // resetTheConstraints sets the container width only for non-positive offsets; the
            // block below then sets the width again for every case.
            resetTheConstraints(clip, position - 1)

            // Set padding between the frames
            val padding = dpToPx(4f)

            binding.flFramesContainer.apply {
                // Clear existing views from the container
                removeAllViews()
                orientation = LinearLayout.HORIZONTAL

                // context of the frames container
                val context = context
                val thumbnailsContainerParams = binding.clFrameViewContainer.layoutParams

                // In REARRANGE every clip collapses to a fixed 45dp cell. Otherwise the width is
                // the scroll length plus both trim offsets: scrollLength 300, trimOffsetStart -40
                // and trimOffsetEnd -20 give 240 px, with each term truncated by toInt separately.
                if (videoMode == ECMovieVideoMode.REARRANGE) {
                    // set the width of the container layout
                    thumbnailsContainerParams?.width = dpToPx(45f)
                } else {
                    // set the width of the container layout
                    thumbnailsContainerParams?.width =
                        clip.scrollLength.toInt() + clip.trimOffsetStart.toInt() + clip.trimOffsetEnd.toInt()
                }

                // add default padding to parent view holder
                itemView.setPadding(0, 0, 0, 0)

                // Clip cells are separated by a 4dp start padding. In REARRANGE every clip cell
                // gets it here; in other modes the loop below adds it when the clip's first frame
                // is reached. The padding is reset to zero just above because recycled holders
                // keep it.
                if (position >= 1) {
                    // add start padding in rearrange mode
                    if (videoMode == ECMovieVideoMode.REARRANGE) itemView.setPadding(padding, 0, 0, 0)
                }

                binding.clFrameViewContainer.layoutParams = thumbnailsContainerParams

                // Iterate through all thumbnails for video
                for (thumbnail in thumbnails) {
                    // Create an ImageView for the current thumbnail
                    val imageView = ImageView(context)
                    // Each frame view takes the pixel size stored on its Thumbnail.
                    val imageLayoutParams =
                        FrameLayout.LayoutParams(thumbnail.width, thumbnail.height)
                    imageView.layoutParams = imageLayoutParams
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                    // Check if the thumbnail is the first or last item for designing specific shape
                    val curvePosition = if (thumbnail.isFirstItem) {
                        if (position >= 1) {
                            if (videoMode != REARRANGE) {
                                itemView.setPadding(padding, 0, 0, 0)
                            }
                        }
                        if (thumbnail.isLastItem) {
                            // Set image view for this thumbnail with corners curving at both start and end
                            ECMovieCurvedFramePosition.CURVE_AT_BOTH_END
                        } else {
                            // Set image view for this thumbnail with corners curving at start
                            ECMovieCurvedFramePosition.CURVE_AT_START
                        }
                    } else {
                        if (thumbnail.isLastItem) {
                            // Set image view for this thumbnail with corners curving at end
                            ECMovieCurvedFramePosition.CURVE_AT_END
                        } else {
                            ECMovieCurvedFramePosition.NO_CURVE
                        }
                    }

                    // load the image view using glide
                    this@ECMovieEditThumbnailAdapter.loadImageWithCustomStyle(
                        dpToPx(4f).toFloat(), curvePosition, context, thumbnail, imageView
                    )
                    // Add the ImageView to the container
                    addView(imageView)
                    binding.flFramesContainer.requestLayout()
                    binding.clFrameViewContainer.requestLayout()
                }
            }
        }

        /**
         * Payload path: reapplies only the constraint and width logic, without rebuilding the
         * frame views. The index comes from selectedClipIndex and defaults to 0.
         */
        fun bindWidthOnly(clip: ECVideoEditModel) {
            resetTheConstraints(clip, selectedClipIndex ?: 0)
        }

        /**
         * Touch types 3 and 4 hand the seeker drags to onRightSeek and onLeftSeek and return their
         * result, so those callbacks decide whether the gesture is consumed. Types 5, 6 and 7 only
         * report ACTION_DOWN. flFramesContainer gets both a touch and a click listener, and the
         * click still fires because its touch listener returns false.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun clickListeners(position: Int, holder: EditModeThumbnailViewHolder) {
            binding.apply {
                clThumbEnd.setOnTouchListener(ThumbnailTouchListener(this@ECMovieEditThumbnailAdapter, 3))
                clThumbStart.setOnTouchListener(ThumbnailTouchListener(this@ECMovieEditThumbnailAdapter, 4))
                flFramesContainer.setOnClickListener(ThumbnailClickListener(this@ECMovieEditThumbnailAdapter, position, 1))
                flFramesContainer.setOnLongClickListener(
                    ThumbnailLongClickListener(
                        adapter = this@ECMovieEditThumbnailAdapter,
                        position = position,
                        holder = holder,
                        type = 0
                    )
                )
                // The card is visible only in REARRANGE, and its long click uses type 1, which
                // does not call enterToRearrangeMode.
                cardView.setOnTouchListener(ThumbnailTouchListener(this@ECMovieEditThumbnailAdapter, 5))
                cardView.setOnLongClickListener(
                    ThumbnailLongClickListener(
                        adapter = this@ECMovieEditThumbnailAdapter,
                        position = position,
                        holder = holder,
                        type = 1
                    )
                )
                clFrameViewContainer.setOnTouchListener(ThumbnailTouchListener(this@ECMovieEditThumbnailAdapter, 6))
                flFramesContainer.setOnTouchListener(ThumbnailTouchListener(this@ECMovieEditThumbnailAdapter, 7))
            }
        }

        /**
         * Called only from the branches of bind that hide the seekers.
         */
        private fun updateConstraints() {
            binding.apply {
                // clear the horizontal constraints of the seekers
                val set = ConstraintSet()
                set.clone(rootLayout)

                set.clear(R.id.ivSeekerEnd, ConstraintSet.START)
                set.clear(R.id.ivSeekerEnd, ConstraintSet.END)

                set.clear(R.id.ivSeekerStart, ConstraintSet.START)
                set.clear(R.id.ivSeekerStart, ConstraintSet.END)

                set.applyTo(rootLayout)
            }
        }

        /**
         * Re-anchors flFramesContainer to both sides of clFrameViewContainer, then sizes the cell
         * for the current mode. index is the clip index and is used only in REARRANGE, to pick the
         * preview frame.
         */
        private fun resetTheConstraints(clip: ECVideoEditModel, index: Int) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rootLayout)
            val thumbnailsContainerParams = binding.clFrameViewContainer.layoutParams

            // END is cleared before the two connect calls, so the new START and END links replace
            // whatever was set there.
            constraintSet.clear(binding.flFramesContainer.id,ConstraintSet.END)

            constraintSet.connect(binding.flFramesContainer.id,ConstraintSet.START,binding.clFrameViewContainer.id,ConstraintSet.START)
            constraintSet.connect(binding.flFramesContainer.id,ConstraintSet.END,binding.clFrameViewContainer.id,ConstraintSet.END)

            constraintSet.applyTo(binding.rootLayout)

            if (videoMode == REARRANGE) {
                thumbnailsContainerParams.width = dpToPx(45f)
                binding.cardView.show()
                binding.flFramesContainer.gone()
                val item = framesList.filter { it.videoIndex == index }
                // The card shows the frame whose position in this clip's list equals the whole
                // seconds of startTrimTimeOffset. For example, -2500 gives 2500 / 1000 = 2, the
                // third frame. The list must hold more entries than that number, since indexing
                // past its end throws.
                val timeStampInSeconds = abs(clip.startTrimTimeOffset.toLong()) / 1000
                val firstFrame = item[timeStampInSeconds.toInt()]?.image
                if (firstFrame != null) {
                    Glide.with(binding.root.context).load(firstFrame).fitCenter().into(binding.frameImage)
                }
            } else {
                binding.cardView.gone()
                binding.flFramesContainer.show()

                // Only non-positive offsets resize here: trimOffsetStart for left trims,
                // trimOffsetEnd otherwise. A positive offset leaves the width and margin from the
                // previous bind. Both branches use the same sum as bind and set the strip's start
                // margin to trimOffsetStart; scrollLength 300 with offsets -30 and 0 gives 270 px
                // and a -30 px margin.
                if (isLeftTrim) {
                    if (clip.trimOffsetStart <= 0) {
                        thumbnailsContainerParams.width = (clip.scrollLength.toInt() + clip.trimOffsetStart.toInt() + clip.trimOffsetEnd.toInt())
                        var marginParam = binding.flFramesContainer.layoutParams as ViewGroup.MarginLayoutParams
                        marginParam.marginStart = clip.trimOffsetStart.toInt()
                        binding.flFramesContainer.layoutParams =  marginParam
                    }

                }else {
                    if (clip.trimOffsetEnd.toInt() <= 0) {
                        thumbnailsContainerParams.width = (clip.scrollLength.toInt() + clip.trimOffsetEnd.toInt() + clip.trimOffsetStart.toInt())
                        var marginParam = binding.flFramesContainer.layoutParams as ViewGroup.MarginLayoutParams
                        marginParam.marginStart = clip.trimOffsetStart.toInt()
                        binding.flFramesContainer.layoutParams =  marginParam
                    }

                }
            }
            binding.clFrameViewContainer.requestLayout()
            binding. rootLayout.requestLayout()
        }
    }

    /**
     * Maps an integer type to one touch behaviour so a single class serves every view. 0 is the
     * frame root, 1 and 2 the add-opening and add-ending buttons, 3 and 4 the seekers, 5 the card,
     * and 6 and 7 the clip containers. Unknown types return false.
     */
    private class ThumbnailTouchListener(
        private val adapter: ECMovieEditThumbnailAdapter, private val type: Int
    ) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (type) {
                0 -> return onRootTouch(adapter, view, event)
                1 -> return onAddOpeningTouchAction(adapter, view, event)
                2 -> return onAddEndingTouchAction(adapter, view, event)
                3 -> return adapter.onRightSeek(view, event)
                4 -> return adapter.onLeftSeek(view, event)
                5 -> return (onCardTouch(adapter, view, event))
                6 -> return (onCardParentTouch(adapter, view, event))
                7 -> return (onFrameParentTouch(adapter, view, event))

            }
            return false
        }

        /**
         * Every ACTION_DOWN handler below has the same shape: it reports the touched view to
         * onTouch and returns false, so the event still reaches the view's click and long-click
         * handling. Other actions are ignored.
         */
        private fun onRootTouch(adapter: ECMovieEditThumbnailAdapter, view: View, event: MotionEvent): Boolean {
            return if (event.action == MotionEvent.ACTION_DOWN) {
                adapter.onTouch(view)
                false
            } else {
                false
            }
        }

        private fun onCardTouch(adapter: ECMovieEditThumbnailAdapter, view: View, event: MotionEvent): Boolean {
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    adapter.onTouch(view)
                    false
                }else false

        }

        private fun onCardParentTouch(adapter: ECMovieEditThumbnailAdapter, view: View, event: MotionEvent): Boolean {
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    adapter.onTouch(view)
                    false
                } else {
                    false
                }
        }

        private fun onFrameParentTouch(adapter: ECMovieEditThumbnailAdapter, view: View, event: MotionEvent): Boolean {
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    adapter.onTouch(view)
                    false
                } else {
                    false
                }
        }

        private fun onAddOpeningTouchAction(adapter: ECMovieEditThumbnailAdapter, view: View, event: MotionEvent): Boolean {
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    adapter.onTouch(view)
                    false
                } else {
                    false
                }
        }

        private fun onAddEndingTouchAction(adapter: ECMovieEditThumbnailAdapter, view : View, event : MotionEvent) : Boolean{
            return if (event.action == MotionEvent.ACTION_DOWN) {
                adapter.onTouch(view)
                false
            } else {
                false
            }
        }

    }

    /**
     * Click type 1 is for the clip strip of an EditModeThumbnailViewHolder and type 0 for the root
     * of a ThumbnailViewHolder. position is the index captured at bind time.
     */
    private class ThumbnailClickListener(
        private val adapter: ECMovieEditThumbnailAdapter, private val position: Int, private val type: Int
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (type) {
                1 -> onFrameClick(adapter, position, view!!)
                0 -> onRootClick(adapter, position, view!!)
            }
        }

        /**
         * Here the index is used on framesList. The click fires only in DEFAULT, read from
         * currentMode, and only for frames whose clipType is below 1. It reports the frame's
         * videoIndex rather than the position.
         */
        private fun onRootClick(adapter: ECMovieEditThumbnailAdapter, index: Int, view: View) {
            if (adapter.currentMode == DEFAULT && !(adapter.framesList[index].clipType >= 1)) {
                adapter.onSingleClick(
                    adapter.framesList[index].videoIndex
                )
            }
        }

        /**
         * Only clips with a null clipType report a tap; clips with any clipType set ignore single
         * clicks.
         */
        private fun onFrameClick(adapter: ECMovieEditThumbnailAdapter, index: Int, view: View) {
                if (adapter.videoCuts[index].clipType == null) adapter.onSingleClick(
                    index
                )
        }
    }

    /**
     * Long-click type 1 is for the rearrange card and type 0 for the clip strip. Both return true
     * when they act, which consumes the press so no click follows.
     */
    private class ThumbnailLongClickListener(
        private val adapter: ECMovieEditThumbnailAdapter,
        private val position: Int,
        private val holder: EditModeThumbnailViewHolder,
        private val type: Int
    ) : View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            return when (type) {
                1 -> onCardLongClick(adapter, position, holder, view!!)
                0 -> onFrameLongClick(adapter, position, holder, view!!)
                else -> {
                    false
                }
            }
        }

        /**
         * Does nothing for credit clips whose button already shows a bitmap, and in any mode other
         * than DEFAULT and REARRANGE, so in EDIT it returns false. Coming from DEFAULT,
         * enterToRearrangeMode gets a new ArrayList holding the same clip objects. Then every row
         * from 0 to videoCuts.size + 1 is rebound into the rearrange layout, and onLongClick
         * receives the clip index, its clipType or 0, and this holder.
         */
        private fun onFrameLongClick(
            adapter: ECMovieEditThumbnailAdapter, index: Int, holder: EditModeThumbnailViewHolder, view: View
        ): Boolean {
            val isRestricted = adapter.restrictLongForStartAndEndVideo(position = index)
            if (isRestricted.not()) {
                if (adapter.videoMode == DEFAULT || adapter.videoMode == REARRANGE) {
                    adapter.apply {
                        if (videoMode == DEFAULT) enterToRearrangeMode(ArrayList(videoCuts))
                        videoMode = REARRANGE

                        // notify the data changes to rearrange during long press
                        for (index2 in 0 until videoCuts.size + 2) {
                            notifyItemChanged(index2)
                        }
                        onLongClick(index, videoCuts[index].clipType ?: 0, holder)
                    }
                    return true
                }
            }
            return false
        }

        /**
         * Same as onFrameLongClick except that enterToRearrangeMode is not called. The card this
         * handles is shown only in REARRANGE, by resetTheConstraints.
         */
        private fun onCardLongClick(
            adapter: ECMovieEditThumbnailAdapter, index: Int, holder: EditModeThumbnailViewHolder, view: View
        ): Boolean {
            val isRestricted = adapter.restrictLongForStartAndEndVideo(position = index)
            if (isRestricted.not()) {
                if (adapter.videoMode == DEFAULT || adapter.videoMode == REARRANGE) {
                    adapter.apply {
                        videoMode = REARRANGE

                        // notify the data changes to rearrange during long press
                        for (index2 in 0 until videoCuts.size + 2) {
                            notifyItemChanged(index2)
                        }
                        onLongClick(index, videoCuts[index].clipType ?: 0, holder)
                    }
                    return true
                }
            }
            return false
        }
    }

    /**
     * True when the clip is the OPENING_CUT_2 credit while an opening credit bitmap is set, or
     * ENDING_CUT_1 or ENDING_CUT_2 while an ending credit bitmap is set. Such clips cannot start a
     * rearrange drag. position must be a valid videoCuts index.
     */
    private fun restrictLongForStartAndEndVideo(position: Int): Boolean {
        val isOpenCreditPresent = ((openingCreditClipThumbnail != null)) && videoCuts[position].clipType == ECCreditCuts.OPENING_CUT_2.id
        val isEndCreditPresent = ((endingCreditClipThumbnail != null)) && ((videoCuts[position].clipType == ECCreditCuts.ENDING_CUT_1.id) || (videoCuts[position].clipType == ECCreditCuts.ENDING_CUT_2.id))
        return isOpenCreditPresent || isEndCreditPresent
    }

    /**
     * Binds a single-frame cell from framesList[position], taking its size from the Thumbnail.
     * LEFT_TRIM and RIGHT_TRIM cells hide the card, while NO_TRIM cells load the frame and then
     * style by currentMode. Any other cropThumbType changes nothing beyond size and padding.
     */
    @OptIn(UnstableApi::class) private fun updateViews(holder: ThumbnailViewHolder, position: Int) {
        holder.binding.apply {
            val curvePosition = ECMovieCurvedFramePosition.CURVE_AT_START
            val thumbnail = framesList[position]

            val layoutParams = rootLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = thumbnail.width
            layoutParams.height = thumbnail.height
            layoutParams.marginEnd = 0
            rootLayout.layoutParams = layoutParams

            rootLayout.requestLayout()
            if (currentMode == REARRANGE) {
                rootLayout.setBackgroundResource(2131231740)
            }
            // The padding is reset so a recycled holder does not keep the 4dp start gap; the
            // branches below add it back where needed.
            holder.itemView.setPadding(0, 0, 0, 0)

            when (thumbnail.cropThumbType) {
                ECMovieTrimType.LEFT_TRIM.ordinal -> {
                    // A left-trim cell gets the 4dp start gap except at position 1.
                    if (position != 1) holder.itemView.setPadding(dpToPx(4f), 0, 0, 0)
                    cardView.gone()
                }

                ECMovieTrimType.RIGHT_TRIM.ordinal -> {
                    cardView.gone()
                }
                ECMovieTrimType.NO_TRIM.ordinal -> {
                    cardView.show()
                    var curvePosition: ECMovieCurvedFramePosition
                    // Same corner rule as the clip strip in EditModeThumbnailViewHolder.bind;
                    // middle frames also set the card radius to 0.
                    if (thumbnail.isFirstItem) {
                        if (position > 1) {
                            holder.itemView.setPadding(dpToPx(4f), 0, 0, 0)
                        }
                        curvePosition = if (thumbnail.isLastItem) {
                            // Set image view for this thumbnail with corners curving at both start and end
                            ECMovieCurvedFramePosition.CURVE_AT_BOTH_END
                        } else {
                            // Set image view for this thumbnail with corners curving at start
                            ECMovieCurvedFramePosition.CURVE_AT_START
                        }
                    } else {
                        if (thumbnail.isLastItem) {
                            // Set image view for this thumbnail with corners curving at end
                            curvePosition = ECMovieCurvedFramePosition.CURVE_AT_END
                        } else {
                            curvePosition = ECMovieCurvedFramePosition.NO_CURVE
                            cardView.radius = 0f
                        }
                    }
                    thumbnail.image?.let {
                        this@ECMovieEditThumbnailAdapter.loadImageWithCustomStyle(
                            dpToPx(4f).toFloat(),
                            curvePosition,
                            holder.itemView.context,
                            it,
                            frameImage
                        )
                    }
                    // In DEFAULT every frame is shown. The end marker appears only at position
                    // itemCount - 2, the last clip position (position 3 with 3 clips and itemCount
                    // 5). The separator appears only on first frames away from position 1.
                    if (currentMode == DEFAULT) {
                        if (thumbnail.isDummy) rootLayout.background = null
                        rootLayout.show()
                        if (position != itemCount - 2) {
                            videoEndView.gone()
                        } else {
                            videoEndView.show()
                        }
                        if (thumbnail.isFirstItem && position != 1) {
                            seperatorView.show()
                        } else {
                            seperatorView.gone()
                        }
                    } else if (currentMode == REARRANGE) {
                        // In REARRANGE only first frames and dummy frames stay visible, with
                        // radius 15 and no background, so each clip collapses to a single frame.
                        if (thumbnail.isFirstItem || thumbnail.isDummy) {
                            rootLayout.background = null
                            rootLayout.layoutParams = layoutParams
                            cardView.radius = 15f
                            rootLayout.show()
                        } else rootLayout.gone()
                    }
                }
            }
        }
    }

    /**
     * Loads the thumbnail image into the target view with the corners of the given curve type rounded
     */
    private fun loadImageWithCustomStyle(
        radius: Float,
        curveType: ECMovieCurvedFramePosition = ECMovieCurvedFramePosition.NO_CURVE,
        context: Context,
        thumbnail: Thumbnail,
        imgTarget: ImageView
    ) {
        var topLeft = 0f
        var topRight = 0f
        var bottomLeft = 0f
        var bottomRight = 0f
        when (curveType) {
            ECMovieCurvedFramePosition.NO_CURVE -> {
                topLeft = 0f
                topRight = 0f
                bottomLeft = 0f
                bottomRight = 0f
            }

            ECMovieCurvedFramePosition.CURVE_AT_START -> {
                topLeft = radius
                bottomLeft = radius
            }

            ECMovieCurvedFramePosition.CURVE_AT_END -> {
                topRight = radius
                bottomRight = radius
            }

            ECMovieCurvedFramePosition.CURVE_AT_BOTH_END -> {
                topLeft = radius
                topRight = radius
                bottomLeft = radius
                bottomRight = radius
            }
        }
        // Corner values are passed in GranularRoundedCorners' constructor order: top-left,
        // top-right, bottom-right, bottom-left. Both Glide caches are off, so every load decodes
        // from the given source instead of a cached result.
        val requestOptions = RequestOptions().transform(
            CenterCrop(), GranularRoundedCorners(
                topLeft, topRight, bottomRight, bottomLeft
            )
        ).diskCacheStrategy(DiskCacheStrategy.NONE) // disable disk cache
            .skipMemoryCache(true)
        Glide.with(context).load(thumbnail.image).fitCenter().apply(requestOptions).into(imgTarget)
    }

    /**
     * Overload for a raw Bitmap, used for the edit-thumbnail and credit buttons. Corner handling
     * and caching match the Thumbnail version above, which loads thumbnail.image instead.
     */
    private fun loadImageWithCustomStyle(
        radius: Float,
        curveType: ECMovieCurvedFramePosition = ECMovieCurvedFramePosition.NO_CURVE,
        context: Context,
        thumbnail: Bitmap,
        imgTarget: ImageView) {
        var topLeft = 0f
        var topRight = 0f
        var bottomLeft = 0f
        var bottomRight = 0f
        when (curveType) {
            ECMovieCurvedFramePosition.NO_CURVE -> {
                topLeft = 0f
                topRight = 0f
                bottomLeft = 0f
                bottomRight = 0f
            }

            ECMovieCurvedFramePosition.CURVE_AT_START -> {
                topLeft = radius
                bottomLeft = radius
            }

            ECMovieCurvedFramePosition.CURVE_AT_END -> {
                topRight = radius
                bottomRight = radius
            }

            ECMovieCurvedFramePosition.CURVE_AT_BOTH_END -> {
                topLeft = radius
                topRight = radius
                bottomLeft = radius
                bottomRight = radius
            }
        }
        val requestOptions = RequestOptions().transform(
            CenterCrop(), GranularRoundedCorners(
                topLeft, topRight, bottomRight, bottomLeft
            )
        ).diskCacheStrategy(DiskCacheStrategy.NONE) // disable disk cache
            .skipMemoryCache(true)
        Glide.with(context).load(thumbnail).fitCenter().apply(requestOptions).into(imgTarget)
    }

    /**
     * Frame cells get a type 0 click, which acts only in DEFAULT, and a type 0 touch, which
     * reports ACTION_DOWN to onTouch.
     */
    @SuppressLint("ClickableViewAccessibility") private fun handleClicks(
        holder: ThumbnailViewHolder, index: Int
    ) {
        holder.binding.apply {
            rootLayout.setOnClickListener(ThumbnailClickListener(this@ECMovieEditThumbnailAdapter, index, 0))
            rootLayout.setOnTouchListener(ThumbnailTouchListener(this@ECMovieEditThumbnailAdapter, 0))
        }
    }

    /**
     * Cases are checked in order: position 0, then framesList.size - 1, both type 0. While
     * videoMode is EDIT or onceEdited is true, the ending cell is 0 and clip cells are 2;
     * otherwise both are 1. With 3 cuts and onceEdited true, positions 0 and 4 give 0 and
     * positions 1 to 3 give 2, unless framesList.size - 1 falls on one of them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            framesList.size - 1 -> 0
            videoCuts.size + 1 -> if (videoMode == EDIT || onceEdited) 0 else 1
            else -> if (videoMode == EDIT || onceEdited) 2 else 1
        }
    }

    /**
     * Two fixed cells plus one per clip, so 3 clips give 5 items.
     */
    override fun getItemCount(): Int {
        return videoCuts.size + 2
    }

    /**
     * Which holder a view type gets depends on the ECMovieFramesType values; an unmatched type
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ECMovieFramesType.ITEM_WITH_THUMBNAIL_BUTTON.value -> {
                val binding = ItemEcMovieEditorAddThumbnailLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                AddThumbnailViewHolder(binding)
            }
            ECMovieFramesType.ITEM_WITH_ONLY_FRAME.value -> {
                val binding = ItemEcMovieEditThumbnailBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                ThumbnailViewHolder(binding)
            }
            ECMovieFramesType.ITEM_WITH_ALL_FRAMES.value -> {
                val binding = EcMovieEditModeThumbnailViewGroupItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                EditModeThumbnailViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * An empty payload list makes the overload below run the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // If a holder of another class arrives at either end position, the safe cast yields null
        // and the row is left unbound; the clip branch behaves the same way.
        when (position) {
            0, videoCuts.size + 1 -> {
                val addThumbnailHolder = holder as? AddThumbnailViewHolder
                if (payloads.isEmpty()) {
                    addThumbnailHolder?.bind(position)
                } else {
                    // Only payload_width is acted on; other payloads are ignored and do not fall
                    // back to a full bind.
                    for (payload in payloads) {
                        if (payload == payloadWidth) {
                            // The opening cell takes its width from the first framesList entry
                            // and the ending cell from the last, as in the full bind.
                            addThumbnailHolder?.bindWidthOnly(if (position == 0) framesList[position] else framesList.last())
                        }
                    }
                }
            }
            else -> {
                val binding = holder as? EditModeThumbnailViewHolder
                if (payloads.isEmpty()) {
                    // The clip's frames are taken from framesList by videoIndex equal to the clip
                    // index, position - 1.
                    val thumbnails = framesList.filter { it.videoIndex == position - 1 }
                    binding?.bind(thumbnails, videoCuts[position - 1], position)
                } else {
                    for (payload in payloads) {
                        if (payload == payloadWidth) {
                            // Width payloads on any clip row resize from the selected clip's
                            // model, or clip 0 when none is selected.
                            binding?.bindWidthOnly(videoCuts[selectedClipIndex ?: 0])
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the bitmap for the opening cell's edit button and rebinds only position 0; null
     * removes the image on that rebind.
     */
    fun updateEditThumbNailImage(bitmap: Bitmap?) {
        editThumbnailImage = bitmap
        notifyItemChanged(0)
    }

    /**
     * Does not rebind. The new side applies to the next updateClipWidth call and the next
     * constraint reset.
     */
    fun updateAlignment(isLeftTrim: Boolean) {
        this.isLeftTrim = isLeftTrim
    }

    /**
     * Each credit bitmap belongs to one end cell, so only that row is rebound: position 0 for the
     * opening cut and videoCuts.size + 1 for the ending cut. Other credit types change nothing. A
     * non-null bitmap also blocks long presses on the matching credit clips.
     */
    fun updateCreditClipButtonBackground(thumbnail: Bitmap?, creditType: ECCreditClipType) {
        when (creditType) {
            ECCreditClipType.OPENING_CUT -> {
                openingCreditClipThumbnail = thumbnail
                notifyItemRangeChanged(0, 1)
            }

            ECCreditClipType.ENDING_CUT -> {
                endingCreditClipThumbnail = thumbnail
                notifyItemRangeChanged(videoCuts.size + 1, 1)
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Goes through the selectedClipIndex setter, so a changed value rebinds every row.
     */
    fun updateSelectedClip(selectedClipId: Int) {
        selectedClipIndex = selectedClipId
    }
    /**
     * Falls back to clip 0 when no clip is selected, so videoCuts must not be empty.
     */
    fun getScrollLengthOfSelectedClip() :  Float{
        return videoCuts[selectedClipIndex ?: 0].scrollLength
    }

    /**
     * position is a videoCuts index, and positions outside it do nothing. With isToIncrement,
     * newWidthPx is added to the trimmed side's offset; otherwise it replaces that offset.
     */
    fun updateClipWidth(position: Int, newWidthPx: Float, framesToBeUpdated: Int, isToIncrement: Boolean) {
        if (position in videoCuts.indices) {
            if(isToIncrement) {
            // Example: scrollLength 300, trimOffsetStart -100, trimOffsetEnd -50 and newWidthPx
            // -20 give clipWidth 130. If dpToPx(45.0f) returns 135, a trimmed clip ignores this
            // step, while a clip not yet marked trimmed still takes it.
            val clipWidth = videoCuts[position].trimOffsetEnd + videoCuts[position].trimOffsetStart + videoCuts[position].scrollLength + newWidthPx
            // grow the trim offset only while the clip stays at least 45dp wide or has not been trimmed yet
                if(clipWidth >= dpToPx(45.0f) || !videoCuts[position].isVideoTrimmed){
                    // isVideoTrimmed is set from the offsets before this step's delta. So the call
                    // that first moves them off zero leaves the flag false and the next call sets
                    // it; nothing here clears it.
                    if (videoCuts[position].trimOffsetEnd + videoCuts[position].trimOffsetStart > 0.0f){
                        videoCuts[position].isVideoTrimmed = true
                    }else if (videoCuts[position].trimOffsetEnd + videoCuts[position].trimOffsetStart < 0.0f){
                        videoCuts[position].isVideoTrimmed = true
                    }
                    if (isLeftTrim) videoCuts[position].trimOffsetStart += newWidthPx else videoCuts[position].trimOffsetEnd += newWidthPx
                }
            }else{
               if (isLeftTrim) videoCuts[position].trimOffsetStart = newWidthPx else videoCuts[position].trimOffsetEnd = newWidthPx
            }
            // The rebind starts at position + 1 because the opening cell shifts adapter rows by
            // one. framesToBeUpdated rows get the width payload, so they resize without rebuilding
            // their frames.
            notifyItemRangeChanged(position + 1, framesToBeUpdated, payloadWidth)
        }
    }

    /**
     * Unlike updateClipWidth, position here is a framesList index and is also used as the adapter
     * position to rebind. The width is changed in place on the shared Thumbnail.
     */
    fun updateAddCreditLayoutWidth(position: Int, newWidthPx: Int, framesToBeUpdated: Int, isToIncrement: Boolean) {
        if (position in framesList.indices) {
            if (isToIncrement) {
                framesList[position].let {
                    it.width += newWidthPx
                    notifyItemRangeChanged(position, framesToBeUpdated, payloadWidth)
                }
            } else {
                framesList[position].width = newWidthPx
                notifyItemRangeChanged(position, framesToBeUpdated, payloadWidth)
            }
        }
    }

    /**
     * Does not rebind; rows pick up the mode when next bound. Entering EDIT also sets onceEdited,
     * which getItemViewType reads.
     */
    fun updateVideoMode(videoMode: ECMovieVideoMode) {
        this.videoMode = videoMode
        if (videoMode == EDIT) {
            onceEdited = true
        }
    }

    /**
     * Takes the value videoMode has at construction, DEFAULT. Later changes to videoMode, through
     * updateVideoMode or the long-press handlers, do not update it, and updateViews and
     * onRootClick read this property.
     */
    var currentMode = videoMode

}
