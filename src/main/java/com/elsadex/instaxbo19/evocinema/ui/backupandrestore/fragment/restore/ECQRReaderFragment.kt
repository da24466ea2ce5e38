/*
 * Runs a back-camera QR scanner and passes the first decoded code to the shared ECBackupViewModel.
 * initQR sets up and starts scanning in onResume, and onPause pauses it, so the camera follows the
 * fragment's visible lifetime and each resume arms a fresh single decode. The callback hands the
 * result's text to the view model and pauses the camera. The close button and the no-internet case
 * both pop this fragment off the back stack.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.restore

import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentQrReaderBinding
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECQRReaderFragment : Fragment(R.layout.fragment_qr_reader) {
    companion object {
        const val STACK_NAME = "ECQRReaderFrag"
    }
    private val TAG = "ECQRReaderFragment"
    private var _binding: FragmentQrReaderBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ECBackupViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQrReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setValues()
        addListeners()
    }

    override fun onResume() {
        super.onResume()
        initQR()
    }

    override fun onPause() {
        // Stops the camera whenever the screen leaves the foreground; initQR in onResume turns it
        // back on.
        binding.barcodeView.pause()
        super.onPause()
    }

    private val callback: BarcodeCallback = object : BarcodeCallback {
        // Runs once per decodeSingle call. If isInternetAvailable is false, the fragment is
        // popped, but setQRValue still receives the code because nothing returns early after the
        // pop.
        override fun barcodeResult(result: BarcodeResult) {
            Log.d(TAG, "barcodeResult: result: $result")
            // Handle barcode result here
            viewModel.let {
                if (!it.isInternetAvailable) {
                    closeFragment()
                }
                it.setQRValue(result.toString())
            }
            // popBackStack is asynchronous, so binding is still set here even after closeFragment.
            binding.barcodeView.pause()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    private fun initQR() {
        val barcodeView = binding.barcodeView
        val cameraSettings = CameraSettings()
        cameraSettings.requestedCameraId = Camera.CameraInfo.CAMERA_FACING_BACK // use front or back
        // Only QR codes are decoded; other barcode types in view are ignored.
        val formats: Collection<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)
        barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        barcodeView.decodeSingle(callback)
        // The settings are assigned before resume(), which opens the camera with them.
        barcodeView.cameraSettings = cameraSettings
        barcodeView.viewFinder.setLaserVisibility(false)
        // Hides the viewfinder overlay entirely, so only the camera preview shows.
        barcodeView.viewFinder.visibility = View.GONE
        barcodeView.resume()
    }

    private fun addListeners() {
        binding.layoutTopBar.ivTopBarStart.setSafeOnClickListener {
            // Handle start button click
            closeFragment()
        }
    }

    internal fun closeFragment() {
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setValues() {
        binding.layoutTopBar.apply {
            ivTopBarStart.show()
            tvTitle.show()
            tvTitle.text = getString(R.string.lbl_qr_code)
            ivTopBarStart.setImageResource(R.drawable.ic_close)

        }
    }
}
