/*
 * Lets the user pick gallery videos, and individual cuts within each, either for a new movie or to
 * add clips to one already open in the editor. Gallery items come from the view model into a
 * three-column grid. Tapping an item toggles it and keeps the grid flags, the horizontal selected
 * strip and the bottom bar in step. A per-item dialog toggles single cuts. After each change the
 * total length of the selected cuts is recomputed from the grid adapter's data and shown as mm:ss.
 * In addition mode the chosen cuts go back as a result, and the screen closes itself when a local
 * project-saved broadcast arrives.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import android.app.ActivityOptions
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcVideoSelectionBinding
import com.elsadex.instaxbo19.databinding.EcDialogCutvideoSelectionBinding
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel
import com.elsadex.instaxbo19.evocinema.ui.adapters.ECRecyclerViewDecorator
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditActivity
import com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters.ECCutVideoAdapter
import com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters.ECSelectedVideosAdapter
import com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters.ECVideoSelectionAdapter
import com.elsadex.instaxbo19.evocinema.ui.project.selection.decortations.CenteredItemDecoration
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import java.util.Locale
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * The mode is fixed at creation: isAddition is true whenever the launching intent carries
 * IS_VIDEO_ADDITION, and only the editor overload of startActivity adds that extra.
 */
class ECVideoSelectionActivity : ECBaseActivity() {

    /**
     * Set in onCreate; every use goes through ?. so a call made earlier does nothing.
     */
    private var viewModel: ECVideoSelectionViewModel? = null
    /**
     * The same column count is passed to both the grid layout manager and its item decoration, so
     * the two agree.
     */
    private val spanCount: Int = 3

    /**
     * Gallery items shown in the selected strip. updateGallerySelectionList toggles membership by
     * presence, so this list stays correct only while an item is in it exactly when its isSelected
     * flag is true.
     */
    internal val selectedVideoData: ArrayList<ECGalleryItem> = ArrayList()
    /**
     * Holds the full gallery list; calculateVideoDuration and the dialog dismiss handler read its
     * getData() rather than selectedVideoData.
     */
    internal var galleryListingAdapter: ECVideoSelectionAdapter? = null
    private var selectedVideosAdapter: ECSelectedVideosAdapter? = null
    /**
     * In this mode, items the loaded list already flags as selected are restored into the strip,
     * and the chosen clips are returned with setResult.
     */
    internal var isAddition: Boolean = false

    /**
     * Lazy, so inflation happens on first access in onCreate, once the activity is attached and
     * layoutInflater is available.
     */
    internal val binding: ActivityEcVideoSelectionBinding by lazy { ActivityEcVideoSelectionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only the presence of the extra is tested, so its stored value does not matter.
        isAddition = (intent.hasExtra(IS_VIDEO_ADDITION))

        // Scoped to this activity through ViewModelProvider, so the loaded list survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(ECVideoSelectionViewModel::class.java)

        // Both lists and their adapters must exist before the observer below delivers data;
        // otherwise the ?. calls would drop the first list.
        setupVideoSelectionRecyclerView()
        setupGalleryListingRecyclerView()
        setUpClickListeners()
        renderBodyUI()

        // The load starts before observation; LiveData still delivers its latest value to a newly
        // added observer once the activity is started.
        viewModel?.loadGalleryItems()

        viewModel?.getGalleryItems?.observe(this) {
            it?.let { list ->
                if (list.isNotEmpty()) {
                    // An empty list is ignored, and the grid keeps whatever it held before.
                    galleryListingAdapter?.updateData(list)

                    //Filters the user selected videos and displays it in the selected list
                    if (isAddition) {

                        // Cleared first so repeated emissions do not duplicate items. This must
                        // run after updateData above, because calculateVideoDuration reads the
                        // adapter's data, not this list.
                        selectedVideoData.clear()
                        selectedVideoData.addAll(list.filter { it.isSelected })
                        calculateVideoDuration()
                        selectedVideosAdapter?.updateData(selectedVideoData)
                        configureBottomBarUI()
                    }
                }
            }
        }
        // broadcastReceiver is declared lower in the class, but property initialisers run at
        // construction, so it already exists here; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
            IntentFilter("PROJ_SAVE_DONE_BROADCAST_RECEIVER_NAME")
        )
    }

    private fun renderBodyUI() {
        with(binding) {
            // Addition mode swaps the standard top bar for the add-video header, whose close
            // button finishes without setting a result.
            if (isAddition) {
                layoutTopBar.root.gone()
                addVideoLayout.show()
                rvListingGallery.setBackgroundColor(ContextCompat.getColor(this@ECVideoSelectionActivity, R.color.grey_0))
                closeBtn.setSafeOnClickListener(500) {
                    finish()
                }
            } else {
                addVideoLayout.gone()
                // Otherwise the base-class top bar is used, with a close icon and the importing
                // title.
                customiseTopBar(layoutTopBar, R.drawable.ic_closebtn, R.string.movie_importing)
            }
        }
    }

    private fun setUpClickListeners() {
        with(binding) {
            // Adding to a project returns the videos; otherwise a new project opens in the editor.
            // When no edit model can be built, the screen stays open.
            tvAddButton.setSafeOnClickListener(ConfirmSelectionListener(this@ECVideoSelectionActivity))

        }
    }

    //Returns the selected videos to the calling screen
    internal fun addVideos(videoList: ArrayList<ECVideoEditModel>) {
        // The list is stored as a Serializable ArrayList extra under SELECTED_VIDEO_LIST and
        // reaches the launcher passed to the editor overload of startActivity.
        val resultIntent = Intent()
        resultIntent.putExtra(SELECTED_VIDEO_LIST, videoList)

        setResult(RESULT_OK, resultIntent)
        // finish is overridden below, so returning a result also plays the exit transition.
        finish()
    }

    /**
     * Builds the edit models for every selected video of the selected gallery items
     */
    internal fun createVideoModelForEdit(selectedVideoData: ArrayList<ECGalleryItem>): ArrayList<ECVideoEditModel> {
        // Only cuts flagged isSelected are kept, and the item's own isSelected flag is not checked
        // here. Example: an item with three cuts, two selected at 4000 each, yields two models
        // whose duration, endFrameTime and durationAfterTrim are all 4000.0, sharing the item's
        // thumbnail, zydial and degree.
        val videoEditModels = ArrayList<ECVideoEditModel>()
        selectedVideoData.forEach { galleryItem ->
            galleryItem.videoInfo?.forEach { videoInfo ->
                if (videoInfo.isSelected) {
                    // uid and fileName are unwrapped with !!, so an item or cut without them
                    // throws here. The thumbnail is looked up per cut in URI_PATH mode and cast to
                    // Uri.
                    val thumbnailUri = ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                        this, galleryItem.uid!!, ECGalleryFileUtil.FileRetrievingMode.URI_PATH
                    ) as Uri
                    val videoPath = ECGalleryFileUtil.getTransferredGalleryVideo(
                        this, galleryItem.uid!!, videoInfo.fileName!!
                    ) as String?
                    if (videoPath != null) {
                        // The end time and the length after trim are set to the full duration so each clip starts uncut, and
                        // a null duration becomes 0. Cuts whose file path resolves to null are
                        // left out.
                        videoEditModels.add(
                            ECVideoEditModel(
                                videoPath,
                                (videoInfo.videoDuration ?: 0).toDouble(),
                                endFrameTime = (videoInfo.videoDuration ?: 0).toDouble(),
                                durationAfterTrim = (videoInfo.videoDuration ?: 0).toDouble(),
                                thumbnail = thumbnailUri,
                                zydial = galleryItem.zydial,
                                degree = galleryItem.degree,
                            )
                        )
                    }
                }
            }
        }
        // The order follows the gallery items, then the cuts within each item.
        return videoEditModels
    }

    /**
     * To update the UI of Continue button as per the size of the selected list
     */
    internal fun configureBottomBarUI() {
        with(binding) {
            // The count shown is of gallery items, not cuts: two items with five selected cuts
            // between them read as the confirm text followed by "(2)".
            if (selectedVideoData.isNotEmpty()) {
                rvSelectionListing.show()
                tvTotalLabel.show()
                txtDurationCount.show()
                tvAddButton.text= "${getString(R.string.confirm_txt)} (${selectedVideoData.size})"
                // Orange and enabled when anything is chosen; the empty branch restores the plain
                // label, uses a grey tint and calls disableWithAlpha(0.4f).
                addBtnBg.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ECVideoSelectionActivity,R.color.dr_orange))
                tvAddButton.enable()
            } else {
                rvSelectionListing.gone()
                tvTotalLabel.gone()
                txtDurationCount.gone()
                tvAddButton.text=getString(R.string.confirm_txt)
                addBtnBg.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ECVideoSelectionActivity,R.color.grey_1))
                tvAddButton.disableWithAlpha(0.4f)
            }
        }
    }

    /**
     * Calculating the total duration of the selected videos and displaying it
     */
    internal fun calculateVideoDuration() {
        // A cut counts only when both its item and the cut itself are selected, and a null
        // duration adds nothing. Example: cuts of 12000 and 9000 in one selected item, plus 20000
        // in an unselected item, give 21000, shown as 00:21.
        var totalDuration = 0.0
        galleryListingAdapter?.getData()?.apply {
            forEach{ galleryItem ->
                if (galleryItem.isSelected) {
                    galleryItem.videoInfo?.forEach { videoInfo ->
                        if (videoInfo.isSelected) {
                            videoInfo.videoDuration?.let{
                                totalDuration += it.toDouble()
                            }
                        }
                    }
                }
            }
        }
        // The text update is posted to the view's queue, so it runs after the current event, using
        // the total captured at call time.
        binding.txtDurationCount.post {
            binding.txtDurationCount.text = formatDuration(totalDuration)

            /**
             * If the duration is greater than 30 secs show an warning indicator in UI
             */
            if (totalDuration.toLong() > 30500L) {
                binding.txtDurationCount.setTextColor(ContextCompat.getColor(this,R.color.red_error))
                binding.ivErrorIcon.show()
            } else {
                binding.txtDurationCount.setTextColor(ContextCompat.getColor(this,R.color.white))
                binding.ivErrorIcon.gone()
            }
        }
  }

    /**
     * Format the duration to mins:secs format
     */
    private fun formatDuration(durationInMilliSeconds: Double): String{
        // Converts to seconds, adds one when the leftover milliseconds are 500 or more, then
        // truncates minutes and seconds; Locale.US keeps Western digits. Example: 65400 ms gives
        // 65.4 s and "01:05"; 65600 ms gives 66.6 s and "01:06".
        var duration = (durationInMilliSeconds / 1000)
        if (durationInMilliSeconds%1000 >= 500)
            duration++
        return  String.format(Locale.US, "%02d:%02d", (duration / 60).toInt(), (duration % 60).toInt())
    }

    /**
     * Sets up the selected videos list container
     */
    private fun setupVideoSelectionRecyclerView() {
        binding.rvSelectionListing.run {
            // A horizontal strip of the chosen items. It starts with an empty list, which
            // updateGallerySelectionList refills.
            layoutManager = LinearLayoutManager(this@ECVideoSelectionActivity, RecyclerView.HORIZONTAL, false)
            // The fully qualified name selects the package-level DeselectItemAction, which takes
            // this activity, rather than the no-argument inner class of the same name below.
            selectedVideosAdapter = ECSelectedVideosAdapter(ArrayList(), com.elsadex.instaxbo19.evocinema.ui.project.selection.DeselectItemAction(this@ECVideoSelectionActivity))
            adapter = selectedVideosAdapter
            // StartPaddingDecoration gives only the first item a 13 dp start offset.
            addItemDecoration(StartPaddingDecoration(Helper.dpToPx(13f)))
        }
    }

    /**
     * Sets up the main gallery list in the adapter
     */
    private fun setupGalleryListingRecyclerView() {
        binding.rvListingGallery.run {
            layoutManager = GridLayoutManager(this@ECVideoSelectionActivity, spanCount)
            addItemDecoration(ECRecyclerViewDecorator(4, spanCount, 2, false))
            // Change animations are turned off, so the per-position updateData calls on toggle
            // rebind the cell in place instead of cross-fading it.
            itemAnimator?.apply {
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
            // Starts empty until the observer fills it. The first callback handles taps that
            // toggle an item, and the second opens the cut dialog.
            galleryListingAdapter = ECVideoSelectionAdapter(ArrayList(), ItemToggleListener(),
                ShowCutDialogAction(),
            )
            adapter = galleryListingAdapter
        }
    }

    /**
     * Action to be performed when a item is toggle. ie., Whether it is added/removed into/from selected list
     */
    private inner class ItemToggleListener : (ECGalleryItem, Int)-> Unit {
        override fun invoke(galleryItem: ECGalleryItem, position: Int) {
            // The toggle runs first so the flags are already updated when calculateVideoDuration
            // reads them.
            toggleSelection(galleryItem, position)
            calculateVideoDuration()
        }
    }

    /**
     * Action to be performed when the a item is to be deselected from the selected list
     */
    private inner class DeselectItemAction : (ECGalleryItem, Int) -> Unit {
        override fun invoke(galleryItem: ECGalleryItem, position: Int) {
            // Forces deselection instead of flipping, so this path can never select the item.
            toggleSelection(galleryItem, position, true)
            calculateVideoDuration()
        }
    }

    /**
     * Shows a cut dialog ui when a item is clicked
     */
    private inner class ShowCutDialogAction : (ECGalleryItem) -> Unit{
        override fun invoke(galleryItem: ECGalleryItem) {
            displayCutVideoSelectionDialog(galleryItem)
        }
    }

    /**
     * Toggles between the selected/unselected state of a gallery item when an item is either selected/deselected.
     */
    internal fun toggleSelection(ecGalleryItem: ECGalleryItem, position: Int, whetherDeselect: Boolean = false) {
        // A forced deselect clears only the item flag; its cuts keep their own flags.
        if (whetherDeselect) {
            ecGalleryItem.isSelected = false
        } else {
            // Turning an item on marks every cut selected. Turning it off leaves the cut flags
            // alone, and calculateVideoDuration skips them because it checks the item flag first.
            ecGalleryItem.isSelected = !ecGalleryItem.isSelected
            if (ecGalleryItem.isSelected) {
                ecGalleryItem.videoInfo?.forEach { videoInfo ->
                    videoInfo.isSelected = true
                }
            }
        }
        // The grid cell is refreshed first, then strip membership, then the bottom bar, which
        // reads the updated strip size.
        galleryListingAdapter?.updateData(ecGalleryItem, position)
        updateGallerySelectionList(ecGalleryItem)
        configureBottomBarUI()
    }

    /**
     * Adds the item to the selected videos container, or removes it when it is already there
     */
    internal fun updateGallerySelectionList(ecGalleryItem: ECGalleryItem) {
        // Toggles presence without reading isSelected, so calling it for an item whose flag did
        // not change would put the strip out of step with the grid.
        if (selectedVideoData.contains(ecGalleryItem)) {
            selectedVideoData.remove(ecGalleryItem)
        } else {
            selectedVideoData.add(ecGalleryItem)
        }
        // The whole list is handed to the strip adapter on each change.
        selectedVideosAdapter?.updateData(selectedVideoData)
    }

    /**
     * Shows the cut video selection dialog for the given gallery item
     */
    internal fun displayCutVideoSelectionDialog(ecGalleryItem: ECGalleryItem) {
        // The dismiss handler is bound to this item so it can find the item's grid position by
        // uid; the recalculator runs on every cut toggle while the dialog is open.
        createCutVideoSelectionDialog(this, ecGalleryItem, GalleryItemModifiedHandler(ecGalleryItem, this), DurationRecalculator()).show()
    }

    //Get the video duration and calculate total value
    private fun ECVideoSelectionActivity.DurationRecalculator(): () -> Unit = {
        binding.rvListingGallery.post {
            // Posted to the grid's queue, so the sum runs after the current click handling
            // returns. The strip is refreshed in full because a cut change alters an item it may
            // show.
            calculateVideoDuration()
            selectedVideosAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Adds a left offset only to adapter position 0, giving the strip a leading gap and leaving
     * other items unchanged.
     */
    inner class StartPaddingDecoration(private val paddingStartPx: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = paddingStartPx // Apply padding to the first item
            }
        }
    }

    override fun finish() {
        super.finish()
        // Runs on every exit path, including the result return and the save broadcast.
        activityTransitionExitFromLeftToRight()
    }

    //Updates the adapter with video with the changed state
    private fun ECVideoSelectionActivity.GalleryItemModifiedHandler(ecGalleryItem: ECGalleryItem, activity: ECVideoSelectionActivity): (ECGalleryItem) -> Unit =
        { updatedGalleryItem: ECGalleryItem ->
        galleryListingAdapter?.apply{
            // Getting the position of the given gallery item from the existing list
            val indexInArray = getData()?.indexOfFirst { i -> i.uid == ecGalleryItem.uid } ?: -1
            // indexOfFirst matches by uid and yields -1 when the adapter has no data or lacks the
            // item, and that index goes to updateData unchanged. The activity's total and bottom
            // bar are then recomputed.
            updateData(updatedGalleryItem, indexInArray)
        }

        activity.calculateVideoDuration()
        activity.configureBottomBarUI()
    }


    private fun createCutVideoSelectionDialog(context: Context, galleryItem: ECGalleryItem, onDismiss: (ECGalleryItem) -> Unit, onItemChanged: () -> Unit): Dialog {
        // This is the same object as galleryItem, so cut changes written to its videoInfo already
        // modify the grid's item before the dismiss handler passes it on.
        var currentGalleryItem = galleryItem

        return Dialog(context).apply {
            //remove background for dialog
            window?.setBackgroundDrawableResource(R.color.transparent)
            val bindingDialog = EcDialogCutvideoSelectionBinding.inflate(layoutInflater)
            setContentView(bindingDialog.root)
            // The dialog window fills the screen over the transparent background set above.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // The thumbnail is fetched in the default retrieving mode and cast to a nullable
            // String for Glide, unlike the URI_PATH mode used when building edit models.
            val thumbnail = ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(bindingDialog.root.context, galleryItem.uid!!) as String?
            Glide.with(context)
                .load(thumbnail)
                .into(bindingDialog.previewImage)

            bindingDialog.rvCutvideoListing.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With no videoInfo the list gets no adapter, and the dialog shows only the preview
            // and a close button.
            galleryItem.videoInfo?.let{
                val videoListingAdapter = ECCutVideoAdapter(
                    galleryItem.uid,
                    it,
                ) { videoInfos ->
                    // The adapter has already toggled the cut in place and reports the whole
                    // list, which is stored on the item.
                    currentGalleryItem.videoInfo = videoInfos

                    // Triggers the posted recalculation after each cut toggle.
                    onItemChanged()
                }

                bindingDialog.rvCutvideoListing.addItemDecoration(CenteredItemDecoration(bindingDialog.rvCutvideoListing))
                bindingDialog.rvCutvideoListing.adapter = videoListingAdapter
            }

            // Both close buttons run onDismiss before dismiss, so the grid and totals refresh from
            // the edited item. Addition mode shows the text button; the other mode shows a
            // grey-tinted icon.
            if (isAddition) {
                bindingDialog.ivCloseButton.gone()
                bindingDialog.tvCloseButton.show()
                bindingDialog.tvCloseButton.apply{
                    setSafeOnClickListener {
                        onDismiss(currentGalleryItem)
                        dismiss()
                    }
                }
            } else {
                bindingDialog.ivCloseButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this@ECVideoSelectionActivity, R.color.grey_4))
                bindingDialog.tvCloseButton.gone()
                bindingDialog.ivCloseButton.show()
                bindingDialog.ivCloseButton.setSafeOnClickListener {
                    onDismiss(currentGalleryItem)
                    dismiss()
                }
            }
            // Not cancelable, so a back press or an outside tap cannot close it without a close
            // button's onDismiss running.
            setCancelable(false)
        }
    }

    // Closes this screen once the project has been saved
    private val broadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any action other than the registered save action is ignored.
            if (intent.action == "PROJ_SAVE_DONE_BROADCAST_RECEIVER_NAME") {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate; after this, save broadcasts no longer reach
        // this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    companion object {
        /**
         * Extra keys: SELECTED_VIDEO_LIST carries the result, and IS_VIDEO_ADDITION is tested only
         * for presence.
         */
        private const val SELECTED_VIDEO_LIST= "selected_video_list"
        private const val IS_VIDEO_ADDITION= "is_video_addition"

        /**
         * New-project entry: it adds no extras, so isAddition stays false, and no result is
         * awaited.
         */
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(context, ECVideoSelectionActivity::class.java),
                ActivityOptions.makeCustomAnimation (context, R.anim.activity_in_from_right_to_left_slide, R.anim.activity_hold)
                    .toBundle())
        }

        /**
         * Editor entry: it marks addition mode and launches through the caller's result launcher,
         * so the result from addVideos reaches it, using the same slide-in animation.
         */
        fun startActivity(context: ECMovieEditActivity, addVideo: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, ECVideoSelectionActivity::class.java)
            val options =
                ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    R.anim.activity_in_from_right_to_left_slide,
                    R.anim.activity_hold,
                )

            intent.putExtra(IS_VIDEO_ADDITION, true)

            addVideo.launch(intent, options)
        }
    }
}
