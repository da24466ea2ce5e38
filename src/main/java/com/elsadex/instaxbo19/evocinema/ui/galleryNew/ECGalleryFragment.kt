/*
 * Shows one tab's gallery items in a three-column grid and runs the multi-select actions (delete,
 * favourite, unfavourite, share) and the upload of a single item's video. The tab id arrives in
 * the arguments bundle written by newInstance and is read in onCreate. The tab then keys both the
 * tab's own view model, built through the injected factory, and the selections kept in the
 * activity-wide shared view model. onCreateView inflates the binding, builds the bottom bar
 * manager and then wires the collectors and observers, whose callbacks come back into the internal
 * handle methods to update dialogs, list and bottom bar. Upload details are held in internal
 * fields when the confirm dialog opens.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.FragmentEcGalleryBinding
import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus
import com.elsadex.instaxbo19.evocinema.di.factory.ECGalleryViewModelFactory
import com.elsadex.instaxbo19.evocinema.ui.adapters.ECRecyclerViewDecorator
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.adapters.ECGalleryAdapter
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.adapters.PrintItemClickListener
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.callback.BottomBarInterface
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail.ECGalleryDetailActivity
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel.ECGallerySharedViewModel
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel.ECGalleryViewModel
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.VideoUtils
import com.elsadex.instaxbo19.evocinema.utility.videodownld.DownloadVideoUtils
import com.elsadex.instaxbo19.evocinema.utility.videodownld.VideoUtilListener
import com.elsadex.instaxbo19.evocinema.utility.videoupload.VideoUploadUtils
import com.elsadex.instaxbo19.util.ECGalleryStatus
import com.elsadex.instaxbo19.util.ECGalleryTab
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
/**
 * Class is used to load all the gallery items with their respective tab and allows all gallery actions from here.
 *
 */
class ECGalleryFragment : Hilt_ECGalleryFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the tab id and onCreate reads it back.
         */
        private const val EC_TAB = "EC_GALLERY_TAB"
        /**
         * Only the tab's integer id goes into the arguments bundle, so a fragment recreated by the
         * system from its arguments gets the same tab back.
         */
        fun newInstance(galleryTabItem: ECGalleryTab) =
            ECGalleryFragment().apply {
                arguments =
                    Bundle().apply {
                        putInt(EC_TAB, galleryTabItem.tabId)
                    }
            }
    }

    /**
     * Must be injected before viewModel is first read, because the lazy factory below calls
     * factory.create(tab).
     */
    @Inject
    lateinit var factory: ECGalleryViewModelFactory

    val TAG = "ECGalleryFragment"
    /**
     * Number of grid columns, also used by the item decorations and by the cell height formula in
     * getCellHeight.
     */
    private val spanCount = 3
    /**
     * Null until setupRecyclerView first runs; handleGalleryData checks it to choose between
     * updating the data and rebuilding the list.
     */
    private var adapter: ECGalleryAdapter? = null
    /**
     * Upload progress dialog, created on MediaUploadStatus.Started and dismissed on completion, on
     * failure or when no files are found.
     */
    internal var progressDialog: Dialog? = null
    /**
     * Loading dialog shown while selected items are being deleted.
     */
    private var progressCircleDialog: ECCustomProgressDialog? = null
    private var deleteFailureDialog: Dialog? = null
    internal var errorDialog: Dialog? = null
    /**
     * Assigned in onCreateView; all later reads go through safe calls.
     */
    @JvmField internal var binding: FragmentEcGalleryBinding? = null
    private var bottomBarManager: BottomBarManager? = null

    /**
     * Stays RECENT_ITEMS when the fragment has no arguments; otherwise onCreate replaces it.
     */
    internal var tab = ECGalleryTab.RECENT_ITEMS
    /**
     * The view model is created lazily on first access, so it is built for whatever tab holds at
     * that moment; reading it before onCreate sets tab would bind it to RECENT_ITEMS.
     */
    internal val viewModel: ECGalleryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The right-hand factory is the injected field, because a local is not in scope
                // inside its own initializer; the result is the tab-specific view model, cast
                // unchecked to the requested type.
                val factory = factory.create(tab)
                return factory as T
            }
        }
    }
    /**
     * Scoped to the activity, so every tab fragment in that activity shares the same selection
     * state, selected items and bottom padding.
     */
    internal val sharedViewModel: ECGallerySharedViewModel by activityViewModels()
    /**
     * Set back to false each time an upload dialog is opened.
     */
    private var hasLoggedFailure = false
    internal var firmwareVersion: String? = null
    internal var cameraId: String? = null
    internal var galleryItemUploaded: ECGalleryItem? = null
    /**
     * Trailing path segment of the item's qrUrl, stored by showUploadVideoConfirmDialog.
     */
    internal var mediaUploadUid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: arguments from newInstance(PRINTED) hold PRINTED's id, which getGalleryTabItem
        // turns back into the tab; a missing key falls back to RECENT_ITEMS' id.
        arguments?.let {
            val extras = arguments
            val value =
                extras?.getInt(EC_TAB, ECGalleryTab.RECENT_ITEMS.tabId) ?: ECGalleryTab.RECENT_ITEMS.tabId
            tab = ECGalleryTab.getGalleryTabItem(value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEcGalleryBinding.inflate(inflater, container, false)
        // Built before the collectors are wired, so bottomBarManager already exists when any of
        // their callbacks reaches updateSelectionStateUI or an item click.
        setUpBottomBarManager()
        handleObservables()
        return binding!!.root
    }

    /**
     * Method handles all the observers for the LiveData and updates the UI accordingly.
     *
     */
    private fun handleObservables() {
        // The tab's view model publishes delete, upload, network and token states; the tab's
        // items and the shared selection state are collected while the fragment lives.
        DeleteMediaStatusCollector(this)
        MediaUploadStatusCollector(this)
        NoInternetCollector(this)
        TokenExpiredCollector(this)
        NewTokenGeneratedCollector(this)
        // These two collectors run in lifecycleScope, which follows the fragment rather than its
        // view, so they are cancelled only when the fragment is destroyed.
        lifecycleScope.launch { GalleryItemsCollector(this@ECGalleryFragment) }
        lifecycleScope.launch { SelectStateObserver(this@ECGalleryFragment).observe() }
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids a
        // second active observer after the view is recreated.
        viewModel.galleryOperationStatus.observe(
            viewLifecycleOwner,
            GalleryStatusObserver(this)
        )
        // Applies the padding that is current now; updateSelectionStateUI applies it again after
        // every selection change.
        updateBottomUIPadding()
    }

    /**
     * Toggles the selection state on the shared view model once the gallery operation is completed.
     *
     * @param galleryStatus status of the gallery operation.
     */
    internal fun handleProgressDialog(galleryStatus: ECGalleryStatus) {
        // Only COMPLETED flips the shared selection state; every other status is ignored.
        if (galleryStatus == ECGalleryStatus.COMPLETED) {
            sharedViewModel.toggleSelectState()
        }
    }

    /**
     * Handles all the delete status and show proper logs
     *
     * @param deleteStatus status of delete operation
     */
    internal fun handleDeleteMediaStatus(deleteStatus: DeleteMediaStatus) {
        // Started opens the loading dialog, Completed switches it to an "all done" state and
        // reports any failures, and Error only dismisses it.
        when (deleteStatus) {
            is DeleteMediaStatus.Started -> {
                Log.d(TAG, "handleDeleteMediaStatus: started")
                showCircleProgress()
            }

            is DeleteMediaStatus.Completed -> {
                Log.d(TAG, "handleDeleteMediaStatus: completed")
                updateCircleProgress()
                // Example: apiFailureCount 2 with some errorCode shows the failure text formatted
                // with 2 and that code; a count of 0 shows nothing more.
                if (deleteStatus.apiFailureCount != 0) {
                    showDeleteFailureDialog(deleteStatus.apiFailureCount, deleteStatus.errorCode)
                }
            }

            is DeleteMediaStatus.Error -> {
                Log.d(TAG, "handleDeleteMediaStatus: error: ${deleteStatus.error}")
                dismissCircleProgress()
            }
        }
    }

    /**
     * Method updates the ui for media upload card of the item that is getting uploaded
     * according to the current status of the upload operation.
     *
     * @param mediaStatus status of the ongoing upload task
     */
    internal fun handleMediaStatus(mediaStatus: MediaUploadStatus) {
        when (mediaStatus) {
            is MediaUploadStatus.Started -> {
                Log.d(TAG, "handleMediaStatus:started dialog: ${progressDialog?.isShowing}")
                // A repeated Started while the dialog is visible is ignored, so the running dialog
                // and its progress are kept.
                if (progressDialog?.isShowing == true) return
                else {
                    // Progress is reset before the new dialog is bound to
                    // viewModel.progressPercent, so it does not open at the previous upload's
                    // value.
                    viewModel.resetProgress()
                    if (progressDialog?.isShowing == true) {
                        progressDialog?.dismiss()
                        progressDialog = null
                    }
                    // Null when the fragment has no context, in which case no dialog is shown.
                    progressDialog = context?.let {
                        ECDialogUtil().showCustomProgressDialog(
                            it,
                            it.getString(R.string.text_uploading_media),
                            viewModel.progressPercent
                        )
                    }
                    progressDialog?.show()
                    hasLoggedFailure = false
                }
            }

            is MediaUploadStatus.Completed -> {
                Log.d(TAG, "handleMediaStatus: completed")
                // The QR code update runs on the IO dispatcher in a standalone scope, so it is not
                // tied to the fragment's lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    QrCodeUploadUpdater(this@ECGalleryFragment).update()
                }
                progressDialog?.dismiss()
                progressDialog = null
            }

            is MediaUploadStatus.Failed -> {
                Log.d(TAG, "handleMediaStatus: failed")
                progressDialog?.dismiss()
                // The failure text is passed on so the error dialog can show it.
                handleMediaUploadError(mediaStatus.error)
            }
        }
    }

    /**
     * In case the upload failed this method shows the error dialog with the message displayed.
     *
     * @param error description of the failure
     */
    private fun handleMediaUploadError(error: String) {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        context?.let {
            val header = it.getString(R.string.error_text)
            // Example: error "timeout" produces the upload-failure text followed by " (timeout)".
            val message = it.getString(R.string.text_upload_fail_text) + " (" + error + ")"
            showErrorDialog(header, message)
        }
    }

    /**
     * If no internet is there then we hide the progress bar and show a popup that there is no connectivity.
     *
     */
    internal fun hideProgressAndShowNoInternet() {
        // Launched on the main dispatcher, so the handler touches dialogs and views on the main
        // thread whichever thread calls this.
        CoroutineScope(Dispatchers.Main).launch {
            NoInternetErrorHandler(this@ECGalleryFragment).handle()
        }
    }

    /**
     * Updates the padding of the bottom ui according to the bottomPadding value on shared view model.
     *
     */
    private fun updateBottomUIPadding() {
        // Example: a value of 48 gives a bottom padding of 48 pixels, with left, top and right
        // padding at 0.
        val paddingValue = sharedViewModel.bottomPadding.value
        binding?.llBottomBar?.setPadding(0, 0, 0, paddingValue)
    }

    /**
     * Method loads the respective gallery item data according to the tabType selected by user.
     *
     * @param galleryItems data to be shown in current tab
     */
    internal fun handleGalleryData(galleryItems: List<ECGalleryItem>) {
        // Items the shared view model already holds for this tab are marked selected, so
        // selections survive a fresh list; matching relies on ECGalleryItem equality in contains.
        galleryItems.forEach {
            if (sharedViewModel.getSelectedData(tab).contains(it))
                it.isSelected = true
        }
        // The existing adapter is updated only while it is still attached to this binding's
        // RecyclerView; after the view is recreated the identity check fails and the list is
        // rebuilt.
        if (adapter != null && binding?.rvGallery?.adapter === adapter)
            adapter?.updateData(galleryItems as ArrayList<ECGalleryItem>)
        else setupRecyclerView(galleryItems)
        // An empty list shows the empty-state text and hides the grid; a non-empty one does the
        // reverse.
        if (galleryItems.isNotEmpty()) {
            binding?.tvNoGalleryItems?.gone()
            binding?.rvGallery?.show()
        } else {
            binding?.tvNoGalleryItems?.show()
            binding?.rvGallery?.gone()
        }
    }

    /**
     * Uploads the media to the latest net server using uid and galleryItem.
     *
     * @param galleryItem object of gallery item.
     * @param uid trimmed uid of gallery item.
     */
    internal fun uploadVideo(
        galleryItem: ECGalleryItem,
        uid: String
    ) {
        // Returns only when both camera id and firmware version are missing; either one is enough
        // to continue.
        if (galleryItem.cameraId == null && galleryItem.firmwareVersion == null) return
        // The progress state is raised before the files are resolved in the background, so the
        // dialog is up while that work runs.
        viewModel.showMediaUploadProgress()
        // Runs on IO in a standalone scope; context is read once, and nothing happens if the
        // fragment is detached by then.
        CoroutineScope(Dispatchers.IO).launch {
            context?.let { padContext ->
                val fileList = VideoUtils.fetchVideoFileUriPath(padContext, galleryItem)
                val thumbnailPath =
                    VideoUploadUtils.getMediaThumbnail(galleryItem, padContext)
                Log.d(TAG, "uploadVideo: thumbnail path: $thumbnailPath")
                // With no files, the progress dialog is closed on the main thread and the
                // coroutine ends without uploading.
                if (fileList.isEmpty()) {
                    launch(Dispatchers.Main) {
                        progressDialog?.dismiss()
                        progressDialog = null
                    }
                    return@launch
                }
                // Several files are merged into one video first and the upload starts from the
                // merge callback; a single file goes straight to PrepareUploadFromList.
                if (fileList.size > 1) {
                    val videoUtil = DownloadVideoUtils(padContext)
                    videoUtil.setListener(
                        object : VideoUtilListener {
                            override fun onFrameAddStarted() {
                                Log.d(TAG, "onFrameAddStarted: ")
                            }

                            override fun onFrameAddedCompleted(videoUri: Uri) {
                                Log.d(TAG, "onFrameAddedCompleted: ")
                            }

                            override fun onFrameAddError(error: String) {
                                Log.d(TAG, "onFrameAddError: ")
                            }

                            override fun onVideoAddedToImage(videoUri: Uri?) {
                            }

                            override fun onMergeCompleted(
                                mergedUri: Uri,
                                shootingDate: Date?
                            ) {
                                Log.d(TAG, "onMergeCompleted: ")
                                // The upload is started in a new IO coroutine with the merged Uri
                                // rather than the original files.
                                CoroutineScope(Dispatchers.IO).launch {
                                    LaunchVideoUpload(
                                        padContext,
                                        mergedUri,
                                        thumbnailPath,
                                        this@ECGalleryFragment,
                                        uid,
                                        galleryItem
                                    )(this)
                                }
                            }

                            override fun onMergeError(error: String) {
                                Log.d(TAG, "onMergeError: ")
                                // Merge errors go to the same error dialog path as upload
                                // failures, switched to the main thread because that path shows
                                // dialogs.
                                CoroutineScope(Dispatchers.Main).launch {
                                    handleMediaUploadError(error)
                                }
                            }

                            override fun onMergeStarted() {
                                Log.d(TAG, "onMergeStarted: ")
                            }

                            override fun onSaveToGalleryStarted() {
                                Log.d(TAG, "onSaveToGalleryStarted: ")
                            }

                            override fun onSaveToGalleryCompleted(videoUri: Uri?) {
                                Log.d(TAG, "onSaveToGalleryCompleted: ")
                            }

                            override fun onSaveToGalleryError(error: String) {
                                Log.d(TAG, "onSaveToGalleryError: ")
                            }
                        }
                    )
                    // All files are passed as one group, together with the "merged_video_" prefix
                    // argument and the item's shooting date.
                    videoUtil.mergeMultipleVideoGroups(
                        listOf(fileList),
                        "merged_video_",
                        galleryItem.shootingDate
                    )
                } else {
                    // The await right after async keeps this coroutine suspended until
                    // PrepareUploadFromList has finished.
                    val deferredTasks = async {
                        PrepareUploadFromList(
                            fileList,
                            padContext,
                            thumbnailPath,
                            this@ECGalleryFragment,
                            galleryItem,
                            uid
                        )()
                    }
                    deferredTasks.await()
                }
            }
        }
    }

    /**
     * Helps in showing multiple selection layout according to selectState.
     *
     * @param selectState current selection state
     */
    internal fun updateSelectionStateUI(selectState: Boolean) {
        // The adapter gets the flag first so the cells switch in or out of selection mode.
        adapter?.updateMultiSelectionStatus(selectState)
        if (selectState) {
            binding?.llBottomBar?.show()
            bottomBarManager?.updateBottomBarForTab(sharedViewModel.getSelectedData(tab))
        } else {
            binding?.llBottomBar?.gone()
            // Leaving selection mode clears the shared selected data, so handleGalleryData no
            // longer marks those items as selected.
            sharedViewModel.clearSelectedData()
        }
        updateBottomUIPadding()
    }

    /**
     * Set up bottom bar manager to handle multi-select actions
     *
     */
    private fun setUpBottomBarManager() {
        binding?.let {
            // Created only when the binding exists; the manager gets this fragment's tab, and its
            // button callbacks act on the items selected for that tab.
            bottomBarManager = BottomBarManager(it.galleryBottomBar, tab, object : BottomBarInterface {
                override fun onProjectBtnClick() {
                    Log.e(TAG, "onProjectBtnClick: ")
                }

                // Marks every item selected in this tab as favourite and shows a message built
                // from the count, e.g. 3 selected items formats the text with 3.
                override fun onFavoriteBtnClick() {
                    val selectedItem = sharedViewModel.getSelectedData(tab)
                    viewModel.updateFavStatusInGalleryDb(selectedItem, true)
                    ECDialogUtil().showCustomTextDialog(
                        requireContext(),
                        String.format(getString(R.string.text_favorite_pad_media), selectedItem.size)
                    ).show()
                }

                // Same database update with false, and no message dialog.
                override fun onUnFavoriteBtnClick() {
                    val selectedItem = sharedViewModel.getSelectedData(tab)
                    viewModel.updateFavStatusInGalleryDb(selectedItem, false)
                }

                override fun onShareBtnClick() {
                    handleShareOption()
                }

                override fun onDeleteBtnClick() {
                    // requireContext needs the fragment to be attached when the button is pressed.
                    handleDeleteOperation(requireContext())
                }
            })
        }
    }

    /**
     * Passes the current tab to the shared view model to share the selected items.
     *
     */
    private fun handleShareOption() {
        context?.let { sharedViewModel.handleShareOperation(tab, it) }
    }

    /**
     * Method observes the delete button from bottom bar and shows a delete button click and after confimation it deletes the items from server and device.
     *
     */
    private fun handleDeleteOperation(context: Context) {
        // Confirming runs DeleteSelectedItemsAction with this fragment; cancelling runs
        // NoOpAction.
        val deleteDialog = ECDialogUtil().showCustomDialog(
            context,
            getString(R.string.delete_media_header),
            getString(R.string.delete_media_text),
            getString(R.string.delete_text),
            getString(R.string.cancel_text),
            DeleteSelectedItemsAction(this),
            NoOpAction
        )
        deleteDialog.show()
    }

    /**
     * Method initializes the adapter and the recyclerview corresponding to the current selected tab.
     *
     * @param data list of gallery items
     */
    private fun setupRecyclerView(data: List<ECGalleryItem>) {
        binding?.let {
            // Runs on the first data and whenever the adapter is no longer attached to the current
            // RecyclerView.
            it.rvGallery.layoutManager = GridLayoutManager(requireContext(), spanCount)
            // The printed tab uses spacing 8 and the others use 4, matching the dp padding that
            // getCellHeight subtracts.
            if (tab == ECGalleryTab.PRINTED) {
                it.rvGallery.addItemDecoration(
                    ECRecyclerViewDecorator(
                        8,
                        spanCount,
                        8,
                        false
                    )
                )
            } else it.rvGallery.addItemDecoration(
                ECRecyclerViewDecorator(
                    4,
                    spanCount,
                    4,
                    false
                )
            )
            // Item animations are turned off, so per-item updates on selection toggles are not
            // animated.
            it.rvGallery.itemAnimator = null
            // The adapter starts in the current shared selection state, with a cell height
            // computed from the grid's width at this moment.
            adapter = ECGalleryAdapter(
                data as ArrayList<ECGalleryItem>,
                sharedViewModel.selectState.value,
                tab,
                getCellHeight(it.rvGallery)
            ).apply {
                setListener(object : PrintItemClickListener {
                    override fun onCloudUploadClick(
                        item: ECGalleryItem,
                        position: Int
                    ) {
                        Log.d(
                            TAG,
                            "onCloudUploadClick: ${item.uid}"
                        )
                        showUploadVideoConfirmDialog(item)
                    }

                    override fun onItemClick(item: ECGalleryItem, position: Int) {
                        // In selection mode a click toggles the item, refreshes that cell, records
                        // it in the shared view model and updates the bottom bar; otherwise it
                        // opens the detail screen for the item.
                        if (sharedViewModel.selectState.value) {
                            item.isSelected = !item.isSelected
                            adapter?.updateData(item, position)
                            sharedViewModel.setSelectedData(tab, item)
                            bottomBarManager?.updateBottomBarForTab(
                                sharedViewModel.getSelectedData(
                                    tab
                                )
                            )
                        } else ECGalleryDetailActivity.startActivity(requireContext(), item)
                    }
                })
            }
            it.rvGallery.adapter = adapter
        }
    }

    /**
     * Closes the deletion dialog and forgets it.
     */
    private fun dismissCircleProgress() {
        progressCircleDialog?.dismiss()
        progressCircleDialog = null
    }

    /**
     * Switches the dialog to its completed mode with the "all done" text, then drops the
     * reference, so later calls to showCircleProgress or dismissCircleProgress do not touch that
     * dialog.
     */
    private fun updateCircleProgress() {
        progressCircleDialog?.updateMode(
            ProgressDialogType.COMPLETED,
            getString(R.string.text_all_done)
        )
        progressCircleDialog = null
    }

    private fun showCircleProgress() {
        // A dialog that is still showing is closed before the new one is created, so only one
        // deletion dialog is tracked.
        if (progressCircleDialog != null && progressCircleDialog!!.isShowing) {
            progressCircleDialog?.dismiss()
            progressCircleDialog = null
        }
        progressCircleDialog =
            ECCustomProgressDialog(
                requireContext(),
                ProgressDialogType.LOADING,
                getString(R.string.text_deleting_your_content)
            )
        progressCircleDialog?.show()
    }

    private fun showDeleteFailureDialog(
        failedCount: Int,
        errorCode: Int
    ) {
        // A failure dialog that is still showing is replaced, so only the latest counts are shown.
        if (deleteFailureDialog?.isShowing == true) {
            deleteFailureDialog?.dismiss()
            deleteFailureDialog = null
        }
        deleteFailureDialog =
            ECDialogUtil().showCustomDialog(
                requireContext(),
                null,
                getString(R.string.text_delete_failed, failedCount, errorCode),
                getString(R.string.ok_text),
                null,
                NoOpAction,
                null
            )
        deleteFailureDialog?.show()
    }

    /**
     * To reduce the padding of items like we use 4dp margin for other tabs but 8dp for printed.
     * This variation of padding gives a slightly extra space for printed items so they looks in sync.
     * to do this we used this formula.
     *
     * @param rvGallery recycler view instance
     * @return apt item height
     */
    private fun getCellHeight(rvGallery: RecyclerView): Int {
        // Worked example on a grid 1080 px wide at density 3: other tabs subtract 4 dp, which is
        // 12 px, times 2 gaps, which is 24; then (1080 - 24) / 3 = 352 and 352 / 0.75 = 469. The
        // printed tab subtracts 8 dp, which is 24 px, times 3, which is 72; then (1080 - 72) / 3 =
        // 336 and 336 / 0.628 = 535.
        val padding = if (tab == ECGalleryTab.PRINTED) 8 else 4
        val itemPading =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                padding.toFloat(),
                requireContext().resources.displayMetrics
            ).toInt() * if (tab == ECGalleryTab.PRINTED) spanCount else spanCount - 1
        // The width per column is an integer division; dividing it by 0.75 or 0.628 makes each
        // cell taller than it is wide.
        return ((rvGallery.width - itemPading) / spanCount / if (tab == ECGalleryTab.PRINTED) 0.628f else 0.75f).toInt()
    }

    internal fun showErrorDialog(
        header: String,
        message: String
    ) {
        // The dialog is built once and reused; a later call while it exists only shows it again if
        // it is hidden, keeping the first header and message. Its button runs
        // ClearErrorDialogAction with this fragment.
        if (errorDialog == null) {
            errorDialog =
                ECDialogUtil().showCustomDialog(
                    requireContext(),
                    header,
                    message,
                    getString(R.string.ok_text),
                    null,
                    ClearErrorDialogAction(this),
                    null
                )
            errorDialog?.show()
        } else if (!errorDialog!!.isShowing) errorDialog?.show()
    }

    /**
     * Method shows a dialog if the user wants to push the video to the cloud (net server)
     *
     * @param galleryItem object of gallery item.
     */
    private fun showUploadVideoConfirmDialog(galleryItem: ECGalleryItem) {
        // Example: a qrUrl of "a/b/abc123" gives "abc123"; a null qrUrl or one ending in '/' gives
        // null or empty, and no dialog is shown.
        val mediaUploadUid = galleryItem.qrUrl?.substringAfterLast('/')
        if (mediaUploadUid.isNullOrEmpty()) return
        // The item's details are kept in internal fields before the dialog opens.
        this.cameraId = galleryItem.cameraId
        this.firmwareVersion = galleryItem.firmwareVersion
        this.galleryItemUploaded = galleryItem
        this.mediaUploadUid = mediaUploadUid
        context?.let {
            // Send runs UploadVideoAction with the item and uid; cancel has no action.
            val dialog = ECDialogUtil().showCustomDialog(
                it,
                getString(R.string.upload_to_cloud_header),
                getString(R.string.upload_video_desc_msg),
                getString(R.string.send_text),
                getString(R.string.cancel),
                UploadVideoAction(this, galleryItem, mediaUploadUid),
                null
            )
            dialog.show()
        }
    }
}
