/*
 * Shows a bottom sheet with the state of camera file transfers. When the view is created it reads
 * the live auto-transfer info and the last transfer result from the Bluetooth service, and from
 * those it picks the progress, success or failure section. After that, the owner pushes updates in
 * through setProgress, setTransferringText, setTransferComplete, showTransferringLoader and
 * setWifiMode. User actions go to the host context, and only if that context implements the nested
 * listener interface. The item counts and the remaining-time strings are stored in fields and
 * merged into one status line. Every UI method goes through the nullable binding, so calls made
 * outside the view lifecycle do nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.EcFragmentTransferBottomSheetBinding
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class TransferDetailsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView.
     */
    internal var binding: EcFragmentTransferBottomSheetBinding? = null
    /**
     * Set in onAttach only when the context implements the interface, and cleared in onDetach, so
     * callbacks may silently go nowhere.
     */
    internal var listener: TransferDetailsBottomSheetListener? = null
    /**
     * The counts and the two time strings below are combined by setTheTransferCount.
     */
    private var totalCount: Int = 0
    private var transferringCount: Int = 0
    /**
     * Holds a two-digit zero-padded value once setTimeProgress runs, and is empty before that.
     */
    private var remainingMinute: String = ""
    private var remainingSecond: String = ""

    /**
     * Read from the arguments in onViewCreated. When true, the high-speed and selective buttons
     * are hidden.
     */
    private var calledFromRemoteShoot: Boolean = false

    /**
     * Watches for transfer-cancel events after the user flips the switch. It is disposed in
     * onDestroyView.
     */
    internal var autoTransferCancelDisposable: Disposable? = null
    companion object {
        fun newInstance(fromRemoteShoot: Boolean): TransferDetailsBottomSheetFragment {
            val fragment = TransferDetailsBottomSheetFragment()

            val args = Bundle()
            // This key must match the one read in onViewCreated.
            args.putBoolean("FROM_REMOTE_SHOOT", fromRemoteShoot)
            fragment.arguments = args
            return fragment
        }
    }


    private fun setClickListeners() {
        binding?.apply {
            reloadBtn.setSafeOnClickListener { }

            // Whether the user accepts or rejects the cancel, the switch is put back to the stored
            // preference.
            transferStopBtn.setSafeOnClickListener {
                listener?.onCancelClicked({
                    resetTransferButton()
                }, {
                    resetTransferButton()
                })
            }

            selectiveTransferBtn.setSafeOnClickListener {
                listener?.onSelectiveTransferClicked()
            }

            highSpeedModeBtn.setOnClickListener {
                listener?.onHighSpeedTransferClicked()
            }

            switchAutoTransfer.setOnCheckedChangeListener { button, toggle ->
                if (toggle == InstaxPreferences.shared.isAutoTransferEnabledInCamera) {
                    return@setOnCheckedChangeListener
                }
                // Drops the earlier subscription so that only one cancel-event watcher exists at a
                // time.
                autoTransferCancelDisposable?.dispose()
                autoTransferCancelDisposable = null
                // Restore the switch state when the transfer gets cancelled
                autoTransferCancelDisposable =
                    EventBus.publisher.filter { it is Events.ECTransferCancelledEvent }
                        .map { it }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                            resetTransferButton()
                        }
                // Relies on the interface default, so the cancel dialog is requested.
                listener?.onAutoTransferSwitchClicked(isChecked = toggle)

            }
        }
    }

    private fun setTheTransferCount(){
        binding?.apply {
            // Minutes "00" and seconds "00" (or empty strings) use the format without a time.
            // Minutes "01" and seconds "05" use the full format.
            if((remainingMinute.isEmpty() || remainingMinute == "00") && (remainingSecond.isEmpty() || remainingSecond == "00")){
                transferCount.text = getString(
                    R.string.ec_file_transfer_status_details_without_time,
                    transferringCount,
                    totalCount,
                )
            } else {
                transferCount.text = getString(
                    R.string.ec_file_transfer_status_details, transferringCount,
                    totalCount,
                    remainingMinute,
                    remainingSecond
                )
            }
        }
    }

    private fun setTimeProgress(time: Long) {
        // requireActivity would throw when the fragment is not attached. Posting to the UI thread
        // lets callers on other threads update the text.
        if (isAdded && !isDetached && !isRemoving) {
            requireActivity().runOnUiThread {
                val minuteAndSecond: Pair<Int, Int> = ECCustomDateUtils.convertMillisToMinutesAndSeconds(time)
                // With %02d, 5 becomes "05". Locale.US keeps the digits ASCII.
                remainingMinute = String.format(Locale.US, "%02d", minuteAndSecond.first)
                remainingSecond = String.format(Locale.US, "%02d", minuteAndSecond.second)
                setTheTransferCount()
            }
        }
    }

    private fun updateUIOnTransfer(){
        binding?.apply {
            // A missing autoTransferInfo counts as "not in progress".
            val isTransferInProgress = ECBluetoothServiceClass.Camera.autoTransferInfo?.isTransferInProgress ?: false
            // Controls are dimmed to 0.5 alpha only while a selective transfer is running. In
            // every other case they are re-enabled.
            if(isTransferInProgress && ECWifiServiceClass.shared.isSelectiveTransfer){
                automaticTransferSection.disableWithAlpha(0.5f)
                selectiveTransferBtn.disableWithAlpha(0.5f)
                highSpeedModeBtn.disableWithAlpha(0.5f)
                switchAutoTransfer.disableWithAlpha(0.5f)
            } else {
                automaticTransferSection.enable()
                selectiveTransferBtn.enable()
                highSpeedModeBtn.enable()
                switchAutoTransfer.enable()
            }
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TransferDetailsBottomSheetListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EcFragmentTransferBottomSheetBinding.inflate(inflater, container, false)
        binding?.apply {
            // The root of a view-binding inflate is non-null, so the safe call never skips.
            root?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ec_light_black))
        }
        setClickListeners()
        // Safe here because binding was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops cancel-event callbacks from touching a view that is gone. Nulling binding turns
        // later calls into no-ops.
        autoTransferCancelDisposable?.dispose()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to false when there are no arguments.
        calledFromRemoteShoot = arguments?.getBoolean("FROM_REMOTE_SHOOT") ?: false
        if(calledFromRemoteShoot){
            binding?.apply {
                highSpeedModeBtn.gone()
                selectiveTransferBtn.gone()
            }
        }

        val transferInfo = ECBluetoothServiceClass.Camera.autoTransferInfo
        // A transfer is active, so the sheet shows the loader and the counts from the live info.
        if (transferInfo?.isTransferInProgress == true) {
            showTransferringLoader()
            setTransferringText(
                transferInfo.transferringItemCount,
                transferInfo.totalTransferCount
            )
        } else {
            // Idle: the status sections are hidden and automatic transfer is shown. The selective
            // button is shown only outside remote shoot.
            binding?.apply {
                fileTransferStatusSection.gone()
                transferProgressSection.gone()
                transferFailedSection.gone()
                automaticTransferSection.show()
                if(!calledFromRemoteShoot){
                    selectiveTransferBtn.show()
                }
            }
            ECBluetoothServiceClass.shared.lastTransferInfo.apply {
                // With no attempt recorded, no result is shown. Success shows
                // lastTransferredCount, and failure passes balanceTransferCount.
                if (transferAttempted) {
                    if (isSuccess) {
                        setTransferComplete(true, lastTransferredCount)
                    } else {
                        setTransferComplete(false, balanceTransferCount)
                    }
                }
            }
        }
        setWifiMode()
        // This runs after the listeners are set in onCreateView. Because the value equals the
        // preference, the guard in the switch listener returns early.
        binding?.switchAutoTransfer?.isChecked = InstaxPreferences.shared.isAutoTransferEnabledInCamera
    }

    fun resetTransferButton() {
        binding?.switchAutoTransfer?.isChecked = InstaxPreferences.shared.isAutoTransferEnabledInCamera
    }

    fun setProgress(progress: Int, time: Long) {
        // Updates the bar first, then reformats the remaining time for the status line.
        binding?.progressIndicator?.setProgress(progress)
        setTimeProgress(time)
    }

    /**
     * The parameter shadows the totalCount field. Only the success branch uses it.
     */
    fun setTransferComplete(isFinished: Boolean, totalCount: Int) {
        binding?.apply {
            updateUIOnTransfer()
            if (isFinished) {
                fileTransferStatusSection.show()
                transferFailedSection.gone()
                transferProgressSection.gone()
                transferSuccessSection.show()
                // Sets the time to "00"/"00", so the status line falls back to the format without
                // a time.
                setProgress(0, 0L)
                fileSizeText.text = "" + getString(R.string.subtitle, totalCount)
            } else {
                // The failure count always comes from lastTransferInfo, not from the parameter.
                transferErrorText.text = getString(
                    R.string.ec_count_file_transfer_error,
                    ECBluetoothServiceClass.shared.lastTransferInfo.balanceTransferCount
                )
                transferFailedSection.show()
                fileTransferStatusSection.show()
                transferProgressSection.gone()
                transferSuccessSection.gone()
                progressIndicator.setProgress(0)
            }
        }
    }

    fun setTransferringText(transferringCount: Int, totalTransferCount: Int?) {
        this.transferringCount = transferringCount
        // A null total is shown as 0.
        this.totalCount = totalTransferCount?.toInt() ?: 0
        setTheTransferCount()
    }

    /**
     * Label and icon follow isWifiConnectionActive at the moment of the call. Call it again to
     * refresh them.
     */
    fun setWifiMode() {
        binding?.apply {
            highSpeedModeBtn?.text = getString(
                if (ECWifiServiceClass.shared.isWifiConnectionActive) R.string.high_speed_mode_on else R.string.high_speed_mode_off
            )
            highSpeedModeBtn?.setCompoundDrawablesWithIntrinsicBounds(
                if (ECWifiServiceClass.shared.isWifiConnectionActive) R.drawable.ec_ic_wifi_wifi else R.drawable.ec_ic_wifi_bluetooth,
                0,
                0,
                0
            )
        }
    }

    /**
     * Refreshes the dimmed or enabled controls, then shows the progress section and hides the
     * success and failure sections.
     */
    fun showTransferringLoader() {
        binding?.apply {
            updateUIOnTransfer()
            transferSuccessSection.gone()
            transferFailedSection.gone()

            fileTransferStatusSection.show()
            transferProgressSection.show()
            transferFailedSection.gone()
        }
    }

    /**
     * Affects only the auto-transfer switch. The other controls follow updateUIOnTransfer.
     */
    fun toggleTransferButton(isEnabled : Boolean){
        binding?.switchAutoTransfer?.isEnabled = isEnabled
    }

    /**
     * Implemented by the host context, which gets it through onAttach.
     */
    interface TransferDetailsBottomSheetListener {
        fun onDismiss()
        fun onAutoTransferSwitchClicked(isChecked: Boolean, shouldDisplayTransferCancelDialog : Boolean = true)
        fun onHighSpeedTransferClicked()
        fun onSelectiveTransferClicked()
        /**
         * The sheet passes in both callbacks. Each one restores the switch state.
         */
        fun onCancelClicked(onAccept: () -> Unit, onReject: () -> Unit)
    }
}
