/*
 * Hosts the camera gallery: a tab strip drives a non-swipeable pager, and the activity-scoped
 * shared view model feeds it selection-mode and gallery-list flows. Download status from the view
 * model shows or hides a loading dialog, and a finished download shares the temp folder's media;
 * the share result then logs one analytics event per selected printed item. The camera transfer
 * callbacks are run on the UI thread to drive a bottom progress bar and the optional transfer
 * details sheet. After a transfer ends, the bar fades three seconds later, auto transfer is
 * re-enabled, and the transfer state is checked again.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.ArraySet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.BgAspectRatio
import com.elsadex.instaxbo19.analytics.DeletedItemType
import com.elsadex.instaxbo19.analytics.FiltersForLog
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcGalleryNewBinding
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.local.PhotoFrameDownloadStatus
import com.elsadex.instaxbo19.evocinema.data.local.VideoListDownloadData
import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.broadCastReceiver.SharedAppInfo
import com.elsadex.instaxbo19.evocinema.ui.fragments.TransferDetailsBottomSheetFragment
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.adapters.ECGalleryPagerAdapter
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel.ECGallerySharedViewModel
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.SelectiveTransferFragment
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.listener.SelectiveTransferListener
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.FolderUtils
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryTab
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.fadeOut
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.showWithAlpha
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Also acts as listener for the transfer details sheet and the selective transfer sheet, so both
 * sheets call back into this activity for Wi-Fi, cancel and transfer actions.
 */
@AndroidEntryPoint
class ECGalleryNewActivity : Hilt_ECGalleryNewActivity(), TransferDetailsBottomSheetFragment.TransferDetailsBottomSheetListener,
    SelectiveTransferListener {

    /**
     * Set each time startSelectiveTransfer opens the sheet. onResume reads its visibility to
     * decide whether auto transfer may run, and a failed transfer completion asks it to show the
     * network loader.
     */
    private var selectiveTransferBottomSheetFragment: SelectiveTransferFragment? = null

    private val TAG = "ECGalleryNewActivity"
    private val binding by lazy { ActivityEcGalleryNewBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and holds the
     * selection state and gallery data that the collectors below consume.
     */
    internal val sharedViewModel: ECGallerySharedViewModel by viewModels()
    /**
     * Created by handleMoreClick and set back to null in onDismiss. Transfer callbacks forward
     * progress, text and Wi-Fi mode to it only while it is non-null.
     */
    internal var bottomSheetFragment: TransferDetailsBottomSheetFragment? = null
    /**
     * Created in onCreate before the observers are added, so the download handlers find a dialog
     * to show or dismiss.
     */
    private var dialog: ECCustomProgressDialog? = null

    companion object {
        /**
         * The flag is stored under the same extra key that checkIsFromSettings reads. When it is
         * true, the gallery opens on the PRINTED tab. The screen enters with a right-to-left
         * slide.
         */
        fun startActivity(context: Context, isFromSettings: Boolean = false) {
            val intent = Intent(context, ECGalleryNewActivity::class.java).apply {
                putExtra("isIntentFromSettings", isFromSettings)
            }
            val options = ActivityOptions.makeCustomAnimation(
                context,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            context.startActivity(intent, options.toBundle())
        }
    }

    /**
     * A loading-type dialog with an empty message, reused for every video and photo-frame
     * download.
     */
    private fun initProgressDialog() {
        dialog = ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
    }

    /**
     * Both observers are bound to this activity's lifecycle, so status changes reach the handlers
     * only while the activity is at least started.
     */
    private fun addObserver() {
        sharedViewModel.videoDownloadStatus.observe(this) { status ->
            handleVideoDownloadStatus(status)
        }
        sharedViewModel.photoFrameDownloadStatus.observe(this) { status ->
            handlePhotoFrameDownloadStatus(status)
        }
    }

    /**
     * Started shows the dialog only when it is not already showing, so repeated Started values
     * don't stack dialogs. Completed dismisses it and shares the downloaded frames. Error only
     * dismisses it. Any other state is ignored.
     */
    private fun handleVideoDownloadStatus(status: VideoListDownloadData) {
        when (status) {
            is VideoListDownloadData.Started -> {
                Log.d(TAG, "handleVideoDownloadStatus: started")
                dialog?.takeIf { !it.isShowing }?.show()
            }
            is VideoListDownloadData.Completed -> {
                Log.d(TAG, "handleVideoDownloadStatus: completed $dialog")
                dialog?.takeIf { it.isShowing }?.dismiss()
                shareVideoImageFrames()
            }
            is VideoListDownloadData.Error -> {
                Log.d(TAG, "handleVideoDownloadStatus: error")
                dialog?.takeIf { it.isShowing }?.dismiss()
            }
            else -> {}
        }
    }

    /**
     * Mirrors the video handler: a completed photo-frame download also ends in
     * shareVideoImageFrames, so both paths share from the same temp folder.
     */
    private fun handlePhotoFrameDownloadStatus(status: PhotoFrameDownloadStatus) {
        when (status) {
            is PhotoFrameDownloadStatus.Completed -> {
                Log.d(TAG, "handlePhotoFrameDownloadStatus: completed")
                dialog?.takeIf { it.isShowing }?.dismiss()
                shareVideoImageFrames()
            }
            is PhotoFrameDownloadStatus.Started -> {
                Log.d(TAG, "handlePhotoFrameDownloadStatus: started")
                dialog?.takeIf { !it.isShowing }?.show()
            }
            is PhotoFrameDownloadStatus.Error -> {
                Log.d(TAG, "handlePhotoFrameDownloadStatus: error")
                dialog?.takeIf { it.isShowing }?.dismiss()
            }
            else -> {}
        }
    }

    /**
     * Runs when the share activity returns, whatever its result code. It acts only when
     * SharedAppInfo.photoSharedViaAppName holds a non-empty app name. In that case it ends select
     * mode, logs one share event per selected item of the PRINTED tab, then clears the name.
     */
    private var selectiveShareActivityResultLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val sharedAppName = SharedAppInfo.photoSharedViaAppName
        if (sharedAppName?.isNotEmpty() == true) {
            sharedViewModel.resetSelectState()

            // Shared printed items carry no background ratio or filter, so the NONE values and
            // zero sizes are logged.
            val aspectRatio = BgAspectRatio.NONE.value
            val filterName = FiltersForLog.NONE.value
            //Log For Share Selected Item
            sharedViewModel.getSelectedData(ECGalleryTab.PRINTED).forEach { item ->
                val deleteItemType =
                    if (item.printType == ECPrintType.VIDEO_QR_PRINT.value) {
                        DeletedItemType.QR_PRINT.value
                    } else {
                        DeletedItemType.SIMPLE_PRINT.value
                    }

                SharedAppInfo.photoSharedViaAppName?.let {
                    // Items without a uid are skipped and produce no log entry.
                    item.uid?.let { id ->
                        InstaxAnalytics.shared.logGalleryShare(
                            id,
                            deleteItemType,
                            it,
                            aspectRatio,
                            "",
                            "",
                            0,
                            0,
                            filterName,
                            0,
                            0,
                            0,
                            0
                        )
                    }
                }
            }
            // Reset to empty so that a later share result with no chosen app logs nothing.
            SharedAppInfo.photoSharedViaAppName = ""
        }
    }

    /**
     * Shares whatever FolderUtils finds under "VideoImageShare" through the registered launcher,
     * so the outcome returns to the result callback above.
     */
    private fun shareVideoImageFrames() {
        FolderUtils.shareMediaFromTempFolder(
            this,
            "VideoImageShare",
            selectiveShareActivityResultLaunch
        )
    }

    /**
     * Order matters here. The dialog exists before the observers, the pager exists before loadTabs
     * adds tabs that move it, and the tabs exist before checkIsFromSettings selects one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initProgressDialog()
        addObserver()
        // One page per ECGalleryTab entry, in declaration order, so a tab's position equals its
        // page index.
        val adapter = ECGalleryPagerAdapter(this, ECGalleryTab.entries.toList())
        binding.vpGallery.apply {
            this.adapter = adapter
            offscreenPageLimit = 1
            // Swiping is off, so the page changes only through setCurrentItem in onTabSelected.
            isUserInputEnabled = false
        }
        binding.galleryTopBar.menuTitle.text = getString(R.string.select)
        loadTabs()
        setClickListeners()
        handleObservables()
        addFragmentListener()
        checkIsFromSettings()
    }

    /**
     * Any result posted under "galleryItemUpdateReqKey" rechecks whether Select should be enabled
     * for the current tab. The result bundle itself is ignored.
     */
    private fun addFragmentListener() {
        supportFragmentManager.setFragmentResultListener(
            "galleryItemUpdateReqKey",
            this
        ) { _, _ ->
            updateSelectButtonState(binding.tlGallery.selectedTabPosition)
        }
    }

    /**
     * Select-state values are collected only while RESUMED, so a change made while paused is
     * applied on resume. collectLatest drops a value still being handled when a newer one arrives.
     */
    private fun handleObservables() {
        lifecycleScope.launch {
            sharedViewModel.selectState
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { selectState ->
                    SelectionStateCollector(this@ECGalleryNewActivity)(selectState)
                }
        }
        // The full gallery list is collected while STARTED, and each emission is passed to
        // GalleryDataCollector.
        lifecycleScope.launch {
            sharedViewModel.allGalleryData
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { list ->
                    GalleryDataCollector(this@ECGalleryNewActivity)(list)
                }
        }

        // The gallery view is logged once per screen with the first list of all items.
        lifecycleScope.launch {
            GalleryLogLoader(this@ECGalleryNewActivity).load()
        }
    }

    /**
     * Counts are independent, so one item can count as a favorite and in one type bucket. For
     * example, a favorite DEFAULT image, a DEFAULT video and a VIDEO_QR_PRINT video give favorites
     * 1, photo 1, video 1, project 0, print 0 and qr 1. isFavorite == true also counts a null flag
     * as not favorite.
     */
    internal fun handleECGalleryItemsForLog(ecGalleryList: List<ECGalleryItem>) {
        val favoriteItemsCount = ecGalleryList.count { it.isFavorite == true }
        val photoJournal = ecGalleryList.count {
            it.galleryItemType == ECGalleryItemType.IMAGE.value &&
                it.printType == ECPrintType.DEFAULT.value
        }
        val videoJournal = ecGalleryList.count {
            it.galleryItemType == ECGalleryItemType.VIDEO.value &&
                it.printType == ECPrintType.DEFAULT.value
        }
        val projectJournal = ecGalleryList.count {
            it.galleryItemType == ECGalleryItemType.PROJECT.value
        }
        // Only IMAGE_PRINT and VIDEO_PRINT count as prints here. QR prints are counted separately
        // below.
        val printJournal = ecGalleryList.count {
            it.printType == ECPrintType.IMAGE_PRINT.value || it.printType == ECPrintType.VIDEO_PRINT.value
        }
        val qrJournal = ecGalleryList.count { it.printType == ECPrintType.VIDEO_QR_PRINT.value }
        InstaxAnalytics.shared.logGalleryView(
            favoriteItemsCount,
            photoJournal,
            videoJournal,
            projectJournal,
            printJournal,
            qrJournal
        )
    }

    /**
     * Maps the tab position to its ECGalleryTab and asks the view model how many items that tab
     * holds. Select stays usable only above zero, and at zero it is dimmed to 40% alpha.
     */
    private fun updateSelectButtonState(tabPosition: Int) {
        val itemCount =
            sharedViewModel.getTabItemCountInfo(ECGalleryTab.getGalleryTabItem(tabPosition))
        if (itemCount > 0) {
            binding.galleryTopBar.menuTitle.enable()
        } else {
            binding.galleryTopBar.menuTitle.disableWithAlpha(0.4f)
        }
    }

    /**
     * Selecting the tab fires onTabSelected, which also moves the pager and resets selection.
     */
    private fun checkIsFromSettings() {
        val isFromSettings: Boolean = intent.getBooleanExtra("isIntentFromSettings", false)
        if (isFromSettings) {
            binding.tlGallery.getTabAt(ECGalleryTab.PRINTED.tabId)?.select()
        }
    }

    /**
     * Auto transfer is allowed unless the selective transfer sheet is currently visible. The
     * progress bar, Wi-Fi icon and transfer callback are then re-synced, since transfers may have
     * changed while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        if (selectiveTransferBottomSheetFragment == null || selectiveTransferBottomSheetFragment?.isVisible == false)
            ECBluetoothServiceClass.shared.allowAutoTransfer(true)
        checkForTransferProgress()
        setWifiState(ECWifiServiceClass.shared.isWifiConnectionActive)
        registerAutoTransferCallBack()
    }

    /**
     * The exit slide runs on every finish, whether it comes from the top-bar button or from back.
     */
    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    private fun setClickListeners() {
        binding.galleryTopBar.ivTopBarStart.setSafeOnClickListener {
            finish()
        }
        // The 500 argument is passed to setSafeOnClickListener, so repeated taps within that
        // window are not each turned into a toggle.
        binding.galleryTopBar.menuTitle.setSafeOnClickListener(500) {
            sharedViewModel.toggleSelectState()
        }
        binding.fabImport.setSafeOnClickListener {
            startSelectiveTransfer()
        }
        binding.viewAutoTransfer.setOnClickListener {
            // Opens the transfer details sheet, but handleMoreClick does nothing unless the camera
            // is connected.
            handleMoreClick()
        }

        // Back is ignored while the top-bar start button is disabled, which updateSelectionStateUI
        // does in select mode.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.galleryTopBar.ivTopBarStart.isEnabled) {
                    finish()
                }
            }
        })
    }

    override fun onSelectiveTransferClicked() {
        startSelectiveTransfer()
    }

    /**
     * Three checks run in order: camera connected, internal storage available, Wi-Fi enabled. The
     * first check that fails shows its own alert and stops. Only when all three pass is a new
     * selective transfer sheet created, and it replaces the previous reference.
     */
    internal fun startSelectiveTransfer() {
        if (ECBluetoothServiceClass.Camera.isConnected) {
            if (FileSaveUtil.isInternalStorageAvailable()) {
                if (ECWifiServiceClass.shared.isWifiEnabled(this@ECGalleryNewActivity)) {
                    selectiveTransferBottomSheetFragment = SelectiveTransferFragment()
                    selectiveTransferBottomSheetFragment?.show(
                        supportFragmentManager,
                        "selectiveTransferBottomSheetFragment"
                    )
                } else {
                    // Accepting opens the system Wi-Fi panel.
                    showWifiEnableInfoPopup(OpenWifiSettingsAction(this@ECGalleryNewActivity))
                }
            } else {
                showDeviceStorageFullAlert()
            }
        } else {
            showCameraNotConnectedAlert()
        }
    }

    /**
     * The new sheet replaces any earlier reference. onDismiss sets it back to null.
     */
    private fun handleMoreClick() {
        if (ECBluetoothServiceClass.Camera.isConnected) {
            bottomSheetFragment = TransferDetailsBottomSheetFragment()
            bottomSheetFragment?.show(supportFragmentManager, "MyBottomSheetDialogFragment")
        }
    }

    /**
     * The title is fully opaque only when given the selected background, color_primary_rounded.
     * Every other drawable dims it to 35%.
     */
    fun setTabItemUI(
        tab: TabLayout.Tab,
        @DrawableRes bgDrawable: Int
    ) {
        val textView: TextView? =
            tab.customView?.findViewById(R.id.title)
        textView?.setBackgroundResource(bgDrawable)
        textView?.alpha = if (bgDrawable == R.drawable.color_primary_rounded)
            1.0f else
            0.35f
    }

    /**
     * Every tab starts with the transparent background. TabLayout auto-selects the first tab added
     * before the listener is attached, and no onTabSelected call arrives for it, so the first tab
     * is painted selected by hand at the end.
     */
    private fun loadTabs() {
        binding.apply {
            for (tab in ECGalleryTab.entries.toList()) {
                val newTab = tlGallery.newTab()
                val customView = LayoutInflater.from(this@ECGalleryNewActivity)
                    .inflate(R.layout.layout_ec_gloo_tab, binding.tlGallery, false).apply {
                        val title = findViewById<TextView>(R.id.title)
                        title.text = getString(tab.stringId)
                        title.setBackgroundResource(R.drawable.color_primary_rounded_transparent)
                    }
                newTab.customView = customView
                binding.tlGallery.addTab(newTab)
            }
            // Selecting a tab highlights it, jumps the pager without animation, leaves select mode
            // and re-evaluates Select for the new tab.
            binding.tlGallery.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    setTabItemUI(tab, R.drawable.color_primary_rounded)
                    binding.vpGallery.setCurrentItem(tab.position, false)
                    sharedViewModel.resetSelectState()
                    updateSelectButtonState(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabItemUI(tab, R.drawable.color_primary_rounded_transparent)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // Only the outer edges get 12sdp padding: the left of the first tab and the right of
            // the last tab.
            val firstTabView = tlGallery.getTabAt(0)
            val lastTabView = tlGallery.getTabAt(tlGallery.tabCount - 1)
            firstTabView?.view?.setPadding(
                resources.getDimensionPixelSize(R.dimen._12sdp),
                0,
                0,
                0
            )
            lastTabView?.view?.setPadding(
                0,
                0,
                resources.getDimensionPixelSize(R.dimen._12sdp),
                0
            )
            firstTabView?.let { setTabItemUI(it, R.drawable.color_primary_rounded) }
        }
    }

    /**
     * In select mode the floating buttons are hidden, the menu reads Cancel, and the start button
     * is disabled, which also blocks back through the callback in setClickListeners.
     */
    internal fun updateSelectionStateUI(isSelectState: Boolean) {
        binding.apply {
            if (isSelectState) {
                galleryTopBar.menuTitle.text = getString(R.string.cancel)
                fabProject.gone()
                fabImport.gone()
                galleryTopBar.ivTopBarStart.disableWithAlpha(0.4f)
            } else {
                galleryTopBar.menuTitle.text = getString(R.string.select)
                fabProject.show()
                fabImport.show()
                galleryTopBar.ivTopBarStart.enable()
            }
        }
    }

    /**
     * Only the icon tint changes, blue for an active connection and black otherwise. The button
     * itself stays enabled.
     */
    internal fun setWifiState(isEnabled: Boolean) {
        binding.apply {
            if (isEnabled) {
                btnWifi1.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@ECGalleryNewActivity,
                        R.drawable.ic_eng_wifi_blue
                    )
                )
            } else {
                btnWifi1.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@ECGalleryNewActivity,
                        R.drawable.ic_eng_wifi_black
                    )
                )
            }
        }
    }

    /**
     * The first matching branch wins, so an empty list never reaches the video check.
     */
    internal fun updateProjectButton(list: List<ECGalleryItem>) {
        binding.apply {
            when {
                // With no items, the project button explains how a project is added.
                list.isEmpty() -> {
                    fabProject.setBackgroundResource(R.drawable.ic_project_add)
                    fabProject.setSafeOnClickListener(action = EmptyGalleryProjectClickListener(this@ECGalleryNewActivity))
                }

                // If any plain (DEFAULT) video exists, the button opens the video selection for a
                // new project.
                list.filter {
                    it.galleryItemType == ECGalleryItemType.VIDEO.value
                            && it.printType == ECPrintType.DEFAULT.value
                }.isNotEmpty() -> {
                    fabProject.setBackgroundResource(R.drawable.ic_project_add)
                    fabProject.setSafeOnClickListener(action = VideoSelectionClickListener(this@ECGalleryNewActivity))
                }

                else -> {

                    // Items exist but none is a plain video, so the button explains how a project is
                    // added.
                    fabProject.setBackgroundResource(R.drawable.ic_new_project)
                    fabProject.setSafeOnClickListener(action = NoVideoProjectClickListener(this@ECGalleryNewActivity))

                }
            }
        }

    }

    /**
     * Re-enables the Wi-Fi button, then shows the cancel dialog, which calls onAccept or onReject.
     */
    override fun onCancelClicked(
        onAccept: () -> Unit,
        onReject: () -> Unit,
    ) {
        binding.btnWifi1.enable()
        showAutoTransferCancelDialog(onAccept, onReject)
    }


    //Auto Transfer implementation

    override fun autoTransferProgress(progress: Int, time: Long) {
        super.autoTransferProgress(progress, time)
        runOnUiThread {
            setTransferProgress(progress)
            bottomSheetFragment?.setProgress(progress, time)

        }
    }

    override fun autoTransferStart(imageCount: Int) {
        super.autoTransferStart(imageCount)
        runOnUiThread {
            // The import button is hidden for a selective transfer. autoTransferComplete restores
            // it and clears the flag.
            if (ECWifiServiceClass.shared.isSelectiveTransfer) {
                binding.fabImport.gone()
            }
            // The loader appears only when a transfer is in progress with a total above 0.
            // Read once: the transfer's threads clear autoTransferInfo when it ends.
            val totalTransferCount = ECBluetoothServiceClass.Camera.autoTransferInfo?.totalTransferCount ?: 0
            if (totalTransferCount > 0
                && ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress == true
            ) {
                showTransferringLoader()
                setTransferringText(
                    imageCount.toString(),
                    totalTransferCount.toString()
                )
                bottomSheetFragment?.showTransferringLoader()
                bottomSheetFragment?.setTransferringText(
                    imageCount,
                    totalTransferCount
                )
            }

        }
    }

    /**
     * On cancel, import is shown again and the bar is reset to 0. A selective transfer also
     * restores import and clears its flag. The completion text is then set, and on failure with
     * Wi-Fi still active the selective sheet shows its network loader.
     */
    override fun autoTransferComplete(
        isSuccess: Boolean,
        completedCount: Int,
        totalSize: Int,
        isCancelled: Boolean,
        isDeviceCancelled: Boolean,
    ) {
        super.autoTransferComplete(
            isSuccess,
            completedCount,
            totalSize,
            isCancelled,
            isDeviceCancelled
        )
        runOnUiThread {
            if (isCancelled) {
                binding.fabImport.show()
                setTransferProgress(0)
            }
            if (ECWifiServiceClass.shared.isSelectiveTransfer) {
                binding.fabImport.show()
                ECWifiServiceClass.shared.isSelectiveTransfer = false
            }
            setTransferComplete(isSuccess, completedCount.toString())
            bottomSheetFragment?.setTransferComplete(isSuccess, completedCount)
            if (!isSuccess && ECWifiServiceClass.shared.isWifiConnectionActive) {
                selectiveTransferBottomSheetFragment?.showNetworkLoader(false, true)
            }
        }
    }


    /**
     * runOnUiThread runs at once when already on the UI thread, otherwise it posts, so this may be
     * called from transfer threads.
     */
    internal fun setTransferProgress(progress: Int) {
        runOnUiThread {
            binding.progressCircular.setProgress(progress)
        }
    }

    private fun setTransferringText(completed: String, total: String) {
        runOnUiThread {
            binding.transferringText.text =
                getString(R.string.format_string_transferring, completed, total)
        }
    }

    /**
     * The height is published inside post so it is read after the now-visible bar has been laid
     * out. The view model receives the pair (true, height).
     */
    private fun showTransferringLoader() {
        binding.apply {
            runOnUiThread {
                bottomSection.showWithAlpha()
                errorIcon.gone()
                progressCircular.show()
                binding.bottomSection.post {
                    sharedViewModel.setAutoTransferStatus(true to binding.bottomSection.height)
                }
            }
        }
    }

    /**
     * A true status shows the alert icon and the canceled text with the completed count. False
     * shows the error icon and the remaining count from lastTransferInfo. Either way resetBottom
     * then schedules the fade.
     */
    private fun setTransferComplete(status: Boolean, completedCount: String) {
        with(binding) {
            runOnUiThread {
                if (status) {
                    errorIcon.setImageResource(R.drawable.ic_transfer_info_alert)
                    progressCircular.hide()
                    errorIcon.show()
                    transferringText.text =
                        getString(R.string.format_string_transfer_canceled, completedCount)
                } else {
                    errorIcon.setImageResource(R.drawable.ic_transfer_info_error)
                    progressCircular.hide()
                    errorIcon.show()
                    transferringText.text =
                        getString(
                            R.string.format_string_transfer_error,
                            ECBluetoothServiceClass.shared.lastTransferInfo?.balanceTransferCount
                        )
                }
                resetBottom()
            }
        }
    }


    // Fades out the transfer status bar a few seconds after it was last updated
    private fun resetBottom() {
        // Nothing is scheduled when the bar is already hidden. Each call posts its own 3000 ms
        // runnable, and after the fade, auto transfer is enabled and allowed and the transfer
        // state is checked again.
        if (binding.bottomSection.isVisible) {
            Handler(Looper.getMainLooper()).postDelayed({
                runOnUiThread {
                    with(binding) {
                        bottomSection.fadeOut {
                            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                            ECBluetoothServiceClass.shared.allowAutoTransfer(true)
                            checkForTransferProgress()
                        }
                    }
                }
            }, 3000L)
        }
    }

    /**
     * If a transfer is running, the bar is re-shown through autoTransferStart. If the bar is
     * visible and no transfer info exists, the bar is hidden, reset and auto transfer re-enabled;
     * the recursive call then sees the bar gone and reaches resetBottom, which does nothing, so
     * recursion stops after one level. Otherwise resetBottom fades a visible bar.
     */
    internal fun checkForTransferProgress() {
        val transferInfo = ECBluetoothServiceClass.Camera.autoTransferInfo
        if (transferInfo?.isTransferInProgress == true) {
            autoTransferStart(transferInfo.transferringItemCount)
        } else {
            if (binding.bottomSection.isVisible && ECBluetoothServiceClass.Camera.autoTransferInfo == null) {
                sharedViewModel.setAutoTransferStatus(false to 0)
                binding.progressCircular.progress = 0
                binding.bottomSection.gone()
                ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                ECBluetoothServiceClass.shared.allowAutoTransfer(true)
                checkForTransferProgress()
            } else {
                resetBottom()
            }
        }
    }


    /**
     * Greys the Wi-Fi icon and switches the open details sheet back to its Wi-Fi mode view.
     */
    override fun onWifiDisconnected() {
        super.onWifiDisconnected()
        runOnUiThread {
            setWifiState(false)
            bottomSheetFragment?.setWifiMode()
        }
    }

    /**
     * The sheet's transfer button is disabled until the toggle either completes or is rejected, so
     * it can't be toggled twice in the meantime.
     */
    override fun onAutoTransferSwitchClicked(
        isChecked: Boolean,
        shouldDisplayTransferCancelDialog: Boolean,
    ) {
        bottomSheetFragment?.toggleTransferButton(false)
        handleAutoTransferToggle(
            isChecked,
            shouldDisplayTransferCancelDialog,
            onComplete = {
                bottomSheetFragment?.toggleTransferButton(true)
            },
            onReject = {
                bottomSheetFragment?.toggleTransferButton(true)
            }

        )
    }

    /**
     * When transfers already use Wi-Fi, this switches back to BLE. Otherwise switchToWifi is given
     * a callback that opens the system Wi-Fi settings, and a failure to start that screen is only
     * printed.
     */
    override fun onHighSpeedTransferClicked() {
        if (ECBluetoothServiceClass.shared.transferOnWifi) {
            switchToBLE()

        } else {
            switchToWifi {
                try {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onWifiConnected() {
        super.onWifiConnected()
        setWifiState(true)
        bottomSheetFragment?.setWifiMode()
    }

    /**
     * Clears the reference so that later transfer callbacks no longer reach a dismissed sheet.
     */
    override fun onDismiss() {
        bottomSheetFragment = null
    }

    /**
     * Starts the transfer of exactly the chosen items, passing this activity through
     * StartAutoTransferAction.
     */
    override fun onSelectiveTransferConfirm(selectedList: ArraySet<SelectiveTransferListModel>) {
        ECWifiServiceClass.shared.startManualTransfer(selectedList, StartAutoTransferAction(this))
    }

    /**
     * When the sheet closed on its own rather than by the user, the details sheet is dismissed
     * too. In both cases the Wi-Fi icon is refreshed and the Wi-Fi connection callback is
     * registered again.
     */
    override fun onSelectiveTransferDismissed(isUserClosed: Boolean) {
        runOnUiThread {
            if (!isUserClosed) {
                bottomSheetFragment?.dismiss()
            }
            setWifiState(ECWifiServiceClass.shared.isWifiConnectionActive)
            registerWifiConnectionCallBack()
        }
    }
}
