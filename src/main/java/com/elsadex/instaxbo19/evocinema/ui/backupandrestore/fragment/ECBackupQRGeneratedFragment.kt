/*
 * Displays a QR code built from the shared view model's qRCodeString and lets the user save it to
 * the gallery or close the screen. On view creation it first generates and shows the bitmap, then
 * configures the top bar, then wires the save and close buttons and a back-press callback that
 * also closes. Saving shows a loading dialog and writes the bitmap. Half a second later it
 * switches the dialog to its completed mode. The bitmap is kept in a field so saving reuses the
 * one shown on screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentBackupQrGeneratedBinding
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseFragment
import com.elsadex.instaxbo19.evocinema.utility.BitmapUtil
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.QRGenerator
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECBackupQRGeneratedFragment : ECBaseFragment(R.layout.fragment_backup_qr_generated) {

    companion object {
        const val STACK_NAME = "ECBackupQRGeneratedFrag"
    }

    private val viewModel: ECBackupViewModel by activityViewModels()

    private var _binding: FragmentBackupQrGeneratedBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds the bitmap shown on screen for the save action; it stays null if generation returned
     * null.
     */
    private var qrBitmap: Bitmap? = null
    private var progressDialog: ECCustomProgressDialog? = null

    private fun addListeners() {
        binding.layoutTopBar.ivTopBarEnd3.setSafeOnClickListener { saveQRCodeToGallery() }
        binding.layoutTopBar.ivTopBarStart.setSafeOnClickListener { closeFragment() }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeFragment()
                }
            },
        )
    }

    private fun completedProgress() {
        progressDialog?.updateMode(ProgressDialogType.COMPLETED)
    }

    internal fun saveQRCodeToGallery() {
        qrBitmap?.let {
            showProgressDialog()
            // Without an attached activity, no dialog is created and nothing is written.
            activity?.let { activity ->

                BitmapUtil.saveBitmapToGallery(
                    activity,
                    it,
                )

            }
        }

        // Posted to the main looper 500 ms after the call whether or not a bitmap existed; it
        // updates whichever dialog the field holds at that moment.
        Handler(Looper.getMainLooper()).postDelayed({
            completedProgress()
        }, 500)

    }

    private fun setValues() {
        with(binding.layoutTopBar) {
            ivTopBarStart.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            ivTopBarEnd3.visibility = View.VISIBLE
            tvTitle.text = getString(R.string.capture_screen_title)
            ivTopBarEnd3.setImageResource(R.drawable.ic_round_arrow_start_green)
            ivTopBarStart.setImageResource(R.drawable.ic_close_brown)
        }
    }

    private fun showProgressDialog() {
        // Each call builds a new dialog with an empty message and replaces the field, so the
        // delayed completion step updates the latest one.
        progressDialog = activity?.let {
            ECCustomProgressDialog(it, ProgressDialogType.LOADING, "")
        }
        progressDialog?.show()
    }

    private fun showQRCode() {
        // Generated on each view creation from the view model's string; the ImageView is set only
        // when a bitmap comes back.
        qrBitmap = QRGenerator.generateQRCode(viewModel.qRCodeString)
        qrBitmap?.let {
            binding.imgvQRGenerated.setImageBitmap(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBackupQrGeneratedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The QR code is set up before listeners are attached, so the save button cannot run
        // before qrBitmap is assigned for this view.
        showQRCode()
        setValues()
        addListeners()
    }
}
