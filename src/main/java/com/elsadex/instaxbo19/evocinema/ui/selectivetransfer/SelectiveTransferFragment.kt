/*
 * Shows a full-height bottom sheet where the user picks camera media over Wi-Fi and confirms a
 * transfer to the hosting activity. onCreateView wires the tabs, click handlers, selection
 * observer and camera-connection subscription, then shows a network search loader. After the first
 * layout, it loads the media list right away if a Wi-Fi link is active and no auto transfer is
 * running; otherwise it shows a retry/close dialog after one second. Selections live in an
 * activity-scoped view model, so they outlive the sheet and are cleared explicitly. As the Wi-Fi
 * callback, the sheet tracks connection phases in two flags, which onDismiss reads to choose its
 * teardown before it restores polling and auto transfer.
 */
package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.EcFragmentSelectiveTransferBinding
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.listener.SelectiveTransferListener
import com.elsadex.instaxbo19.evocinema.ui.selectivetransfer.viewmodel.SelectiveTransferViewModel
import com.elsadex.instaxbo19.evocinema.utility.ApngAnimationHandler
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.util.ApngAnimationType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * The hosting context must implement SelectiveTransferListener, and the sheet registers itself as
 * the Wi-Fi service's selective-transfer callback from onCreateView until onDetach.
 */
class SelectiveTransferFragment : BottomSheetDialogFragment(),
    ECWifiServiceClass.WifiConnectionCallBack {

    private lateinit var binding: EcFragmentSelectiveTransferBinding
    internal lateinit var viewModel: SelectiveTransferViewModel
    private lateinit var customTab: TextView
    /**
     * Kept so onDestroyView can dismiss a retry dialog that is still open.
     */
    private var wifiSwitchDialog: Dialog? = null
    internal var adapter: MediaListAdapter? = null
    /**
     * Tab position: 0 is All, 1 is Photos, 2 is Videos, matching the pager page index.
     */
    private var currentTab: Int = 0
    internal var listener: SelectiveTransferListener? = null
    /**
     * Set from outside this class; onDismiss uses it to choose between closing the manual task and
     * re-enabling auto transfer, and passes it on to the listener.
     */
    var isUserAction: Boolean = false
    /**
     * Holds the connection-lost error dialog built in onCreateView, or, after onFailed, the
     * replacement "not able to connect" dialog.
     */
    private var showCameraConnectionLostDialog: Dialog? = null
    /**
     * True between a connection start (onConnectionInitiated or switchToWifi) and onConnected,
     * onFailed or onDisconnected; onDismiss reads it to undo a half-finished Wi-Fi switch.
     */
    private var isOnConnectingPhase: Boolean = false
    /**
     * Only ever set to true here, after a failure or disconnect, and it makes onDismiss skip every
     * Wi-Fi teardown branch.
     */
    private var isWifiDisabled: Boolean = false

    /**
     * When instaxInfo or its deviceId is null, the text is set to null, so the label shows
     * nothing.
     */
    private fun assignCameraId() {
        val cameraId = ECBluetoothServiceClass.Camera.instaxInfo?.deviceId
            ?.replace("FI041", "INSTAX")
        binding.cameraNumberText.text = cameraId
    }

    private fun clickListener() {
        binding.closeBtn.setSafeOnClickListener { dismiss() }
        binding.deselectBtn.setSafeOnClickListener { viewModel.deselectAll() }
        binding.transferBtn.setSafeOnClickListener {
            // Confirms only with a non-empty selection; updateTransferButtonVisibility also hides
            // the action section when nothing is selected.
            if (viewModel.selectedList.isEmpty().not()) {
                listener?.onSelectiveTransferConfirm(viewModel.selectedList)
            }
        }
    }

    private var cameraConnectionStatusDisposable: Disposable? = null
    private fun initCameraDisconnectListener() {
        // Any camera connection event closes the sheet, whether connected or not; disposed in
        // onDismiss.
        cameraConnectionStatusDisposable = EventBus.publisher
            .filter { it is Events.ECCameraConnectionEvent }
            .map { it as Events.ECCameraConnectionEvent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The loading state is read before dismiss() so it reflects the screen the user
                // saw. The error dialog then appears only if both the search section and the
                // loading indicator were visible.
                val isLoading = !binding.searchNetworkSection.isGone
                    && !binding.loadingIndicator.isGone
                dismiss()
                if (isLoading) {
                    showDialogOnConnectionError(it.isConnected)
                }
            }
    }

    private fun initConnectionLostDialog() {
        // Built once here but not shown; its action closes the sheet, and
        // showDialogOnConnectionError or onDisconnected decide when it matters.
        showCameraConnectionLostDialog = ECDialogUtil().showErrorMessageWithErrorCode(
            null,
            InstaxServiceStatus.CONNECTION_LOSE,
            null,
            requireContext(),
        ) { dismiss() }
    }

    override fun getTheme(): Int = R.style.BottomDialogNoDimNoBackgroundTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EcFragmentSelectiveTransferBinding.inflate(inflater, container, false)
        // Scoped to the activity, so state persists across sheet instances; onDestroyView resets
        // the list and selection for that reason.
        viewModel = ViewModelProvider(requireActivity())[SelectiveTransferViewModel::class.java]
        ECWifiServiceClass.shared.wifiConnectionCallbackSelectiveTransfer = this
        assignCameraId()
        setupViewPager()
        clickListener()
        observeSelections()
        initCameraDisconnectListener()
        initConnectionLostDialog()
        // Starts in the search state, and the fetch is marked incomplete until
        // loadSelectiveTransferTemplates reports completion.
        showNetworkLoader()
        viewModel.setFetchCompleteStatus(false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so listener is non-null for the whole attached lifetime.
        if (context !is SelectiveTransferListener)
            throw RuntimeException("$context must implement SelectiveTransferListener")
        listener = context
    }

    override fun onStart() {
        super.onStart()
        (dialog)?.let {
            // Forces the Material sheet container to match-parent height and the expanded state.
            // With skipCollapsed, dragging down hides the sheet instead of stopping at a peek
            // height.
            val bottomSheet =
                it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot listener: it removes itself first, so the body runs once after the first layout
        // pass. It also blocks Bluetooth auto transfer while the sheet is open.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                startLoaderAnimation()
                ECBluetoothServiceClass.shared.allowAutoTransfer(false)
                // isTransferInProgress may be null; only an explicit true counts as running. With
                // Wi-Fi active and null or false, the list loads immediately. With no Wi-Fi, or a
                // running auto transfer, the dialog appears after 1000 ms.
                if (ECWifiServiceClass.shared.isWifiConnectionActive &&
                    ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress != true
                ) {
                    showNetworkLoader(false)
                } else {
                    // No usable Wi-Fi connection yet, or an auto transfer is running: prompt after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded || context != null) {
                            // "Try again" hands control back to the auto-transfer flow and closes
                            // the sheet; "Close" only closes it.
                            wifiSwitchDialog = ECDialogUtil().showCustomDialog(
                                requireContext(),
                                getString(R.string.idStrWifiTransferInProgressTitle),
                                getString(R.string.idStrWifiTransferInProgressMsg),
                                getString(R.string.idStrTryAgain),
                                getString(R.string.idStrClose),
                                {
                                    ECBluetoothServiceClass.shared.handleAutoTransferDetails()
                                    dismiss()
                                },
                                {
                                    dismiss()
                                },
                            )
                            wifiSwitchDialog?.show()
                        }
                    }, 1000)
                }
            }
        })
    }

    internal fun showDialogOnConnectionError(isConnected: Boolean) {
        // Posted to the UI thread because event and Wi-Fi callbacks may arrive on other threads.
        // Connected events show nothing.
        requireActivity().runOnUiThread {
            if (!isConnected) {
                showCameraConnectionLostDialog?.let {
                    if (!it.isShowing) {
                        it.show()
                    }
                }
            }
        }
    }

    /**
     * With showSearch true, the search section and animated loader are shown and the action
     * buttons are hidden. With false, the sheet switches to the loading indicator and starts the
     * fetch, passing skipConnect through to loadManualTransferData.
     */
    fun showNetworkLoader(showSearch: Boolean = true, skipConnect: Boolean = false) {
        if (showSearch) {
            binding.searchNetworkSection.show()
            binding.actionBtnSection.gone()
            binding.apngLoaderView.show()
            ApngAnimationHandler.startApngAnimation(
                requireContext(),
                ApngAnimationType.NETWORK_LOADER,
                binding.apngLoaderView,
            )
        } else {
            activity?.runOnUiThread {
                binding.loadingIndicator.show()
                binding.searchNetworkSection.gone()
                loadSelectiveTransferTemplates(skipConnect)
            }
        }
    }

    private fun loadSelectiveTransferTemplates(skipConnect: Boolean) {
        // Marks the fetch as in progress and pauses Bluetooth polling; onCompleted clears both.
        // onCancelled does nothing, so onDismiss cancels the fetch and resets polling.
        ECWifiServiceClass.shared.isSelectiveTransferInProgress = true
        ECBluetoothServiceClass.shared.setPollingStop(true)
        ECWifiServiceClass.shared.loadManualTransferData(object :
            ECWifiServiceClass.ManualTransferCallback {
            override fun onCompleted(templates: ArrayList<SelectiveTransferListModel>) {
                ECWifiServiceClass.shared.isSelectiveTransferInProgress = false
                ECBluetoothServiceClass.shared.setPollingStop(false)
                viewModel.setFetchCompleteStatus(true)
                // Flags and fetch status are set on the callback's thread, and only the view
                // updates are posted to the UI thread; a detached fragment skips them.
                activity?.runOnUiThread {
                    binding.searchNetworkSection.gone()
                    binding.loadingIndicator.gone()
                    viewModel.updateAllTemplateList(templates)
                }
            }

            override fun onCancelled() = Unit
        }, skipConnect)
    }

    private fun observeSelections() {
        // The emitted value is ignored; the button text and visibility are derived from
        // selectedList each time.
        viewModel.isButtonEnabled.observe(viewLifecycleOwner) {
            updateTransferButtonVisibility()
        }
    }

    private fun setupViewPager() {
        val selectiveMediaPagerAdapter = SelectiveMediaPagerAdapter(this)
        // Swiping is disabled, so pages change only through the tabs, with at most one
        // neighbouring page kept alive.
        binding.tabViewViewPager.offscreenPageLimit = 1
        binding.tabViewViewPager.adapter = selectiveMediaPagerAdapter
        binding.tabViewViewPager.isUserInputEnabled = false
        // Builds exactly three tabs. customTab is reassigned each pass, so it ends up holding the
        // Videos tab view.
        for (tabName in 0..2) {
            customTab = LayoutInflater.from(requireContext()).inflate(
                R.layout.ec_menu_tab_layout_item,
                null,
            ) as TextView
            customTab.text = when (tabName) {
                0 -> getString(R.string.idStrAll)
                1 -> getString(R.string.idStrPhotos)
                else -> getString(R.string.idStrVideos)
            }
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customTab))
        }

        // Keeps the tab strip in step when the pager changes page by other means.
        binding.tabViewViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.getTabAt(position)?.select()
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches the pager without smooth scrolling, jumping straight to the tab's page.
                currentTab = tab.position
                binding.tabViewViewPager.setCurrentItem(currentTab, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    internal fun updateTransferButtonVisibility() {
        binding.transferBtn.apply {
            if (viewModel.selectedList.isEmpty()) {
                showActionButtons(false)
                text = getString(R.string.idStrTransfer)
            } else {
                showActionButtons()
                // For example, with 3 selected items the label is idStrTransfer formatted with
                // "3"; an empty selection uses the unformatted string and hides the section.
                text = getString(R.string.idStrTransfer, viewModel.selectedList.size.toString())
            }
        }
    }

    internal fun showActionButtons(show: Boolean = true) {
        if (show) binding.actionBtnSection.show() else binding.actionBtnSection.gone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        wifiSwitchDialog?.dismiss()
        wifiSwitchDialog = null
        // Resets the shared view model and removes observers, because the activity-scoped model
        // outlives this view.
        viewModel.updateAllTemplateList(emptyList())
        viewModel.selectedList.clear()
        viewModel.allTemplateList.removeObservers(viewLifecycleOwner)
        viewModel.isButtonEnabled.removeObservers(viewLifecycleOwner)
        adapter = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops camera events first, so a late event cannot call dismiss again during teardown.
        cameraConnectionStatusDisposable?.dispose()
        // With Wi-Fi active, a running fetch is cancelled. A finished fetch closed by the user
        // calls closeManualTransferTask(true); otherwise auto transfer is re-enabled. Without
        // Wi-Fi, a user close during the connecting phase reverts to Bluetooth polling and drops
        // the Wi-Fi callback.
        if (!isWifiDisabled) {
            if (ECWifiServiceClass.shared.isWifiConnectionActive) {
                if (ECWifiServiceClass.shared.isSelectiveTransferInProgress) {
                    ECWifiServiceClass.shared.cancelManualTransfer()
                } else {
                    if (isUserAction) {
                        ECWifiServiceClass.shared.closeManualTransferTask(true)
                    } else {
                        ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                    }
                }
            } else {
                if (isUserAction && isOnConnectingPhase) {
                    ECBluetoothServiceClass.shared.transferOnWifi = false
                    ECBluetoothServiceClass.shared.startPolling()
                    ECWifiServiceClass.shared.unRegisterCallback()
                }
            }
        }
        // Runs on every dismissal and undoes the polling pause and the allowAutoTransfer(false)
        // from onViewCreated. The general Wi-Fi callback is cleared here, while the
        // selective-transfer one is cleared in onDetach.
        ECBluetoothServiceClass.shared.setPollingStop(false)
        ECBluetoothServiceClass.shared.allowAutoTransfer(true)
        ECWifiServiceClass.shared.wifiConnectionCallback = null
        listener?.onSelectiveTransferDismissed(isUserAction)
    }

    override fun onDetach() {
        super.onDetach()
        ECWifiServiceClass.shared.wifiConnectionCallbackSelectiveTransfer = null
        listener = null
    }

    override fun onConnectionInitiated() {
        isOnConnectingPhase = true
    }

    /**
     * Swaps in the "not able to connect" message only when no error dialog is already showing.
     */
    override fun onFailed() {
        isWifiDisabled = true
        showCameraConnectionLostDialog?.let {
            if (!it.isShowing && showCameraConnectionLostDialog != null) {
                showWifiNotAbleToConnectMessage()
            }
        }
        isOnConnectingPhase = false
    }

    override fun onConnected() {
        showNetworkLoader(false)
        isOnConnectingPhase = false
    }

    /**
     * Closes the sheet unless an error dialog is already showing, so that dialog can finish the
     * dismissal through its own action.
     */
    override fun onDisconnected() {
        requireActivity().runOnUiThread {
            isWifiDisabled = true
            showCameraConnectionLostDialog?.let {
                if (!it.isShowing && showCameraConnectionLostDialog != null) dismiss()
            }
            isOnConnectingPhase = false
        }
    }

    internal fun startLoaderAnimation() {
        ApngAnimationHandler.startApngAnimation(
            requireContext(),
            ApngAnimationType.NETWORK_LOADER,
            binding.loadingIndicator,
        )
    }

    /**
     * Returns early when not attached. If the Wi-Fi radio is on, it cancels Bluetooth auto
     * transfer and enters the connecting phase; otherwise it offers a popup whose first button
     * opens the system Wi-Fi settings.
     */
    internal fun switchToWifi() {
        if (!isAdded || context == null) return
        if (ECWifiServiceClass.shared.isWifiEnabled(requireContext())) {
            ECBluetoothServiceClass.shared.cancelAutoTransfer()
            ECBluetoothServiceClass.shared.transferOnWifi = true
            isOnConnectingPhase = true
            ECBluetoothServiceClass.shared.allowAutoTransfer(false)
        } else showWifiEnableInfoPopup { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
    }

    private fun showWifiEnableInfoPopup(onAccept: () -> Unit) {
        // Only the first action is supplied; the dialog utility determines what the close button
        // does.
        ECDialogUtil().showCustomDialog(
            requireContext(),
            getString(R.string.idStrWifiSettingTitle),
            getString(R.string.txtDescriptionWiFi),
            getString(R.string.idStrTryAgain),
            getString(R.string.idStrClose),
            { onAccept() },
        ).show()
    }

    /**
     * Replaces the stored dialog, so the original connection-lost dialog can no longer be shown by
     * showDialogOnConnectionError; this one's button closes the sheet.
     */
    private fun showWifiNotAbleToConnectMessage() {
        showCameraConnectionLostDialog = ECDialogUtil().showCustomDialog(
            requireContext(),
            getString(R.string.idStrWifiNotAbleToConnectTitle),
            getString(R.string.idStrWifiNotAbleToConnectMessage),
            getString(R.string.txtTitleDismiss),
            null,
            { dismiss() },
        )
        showCameraConnectionLostDialog?.show()
    }
}
