/*
 * Shows the data-restoration screen, where the user picks how to read a backup QR code: scan it
 * with the camera or import an image from the gallery. The choice is not acted on here; it is
 * handed to the ECBackupViewModel shared with the host activity, so whatever observes that value
 * opens the matching reader. onCreateView inflates the binding, then onViewCreated fills the top
 * bar and wires the buttons, and both of those steps need the binding to exist.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentDataRestorationBinding
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel
import com.elsadex.instaxbo19.util.QRReaderOption
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECDataRestorationFragment : Fragment(R.layout.fragment_data_restoration) {
    companion object {
        const val STACK_NAME = "ECDataRestorationFrag"
    }

    private val TAG = "ECDataRestorationFragme"
    private var _binding: FragmentDataRestorationBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for ECBackupViewModel
     * gets this same instance.
     */
    internal val viewModel: ECBackupViewModel by activityViewModels()

    /**
     * The isAdded check keeps popBackStack from being called on a detached fragment, where
     * parentFragmentManager would throw.
     */
    internal fun closeFragment() {
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setListeners() {
        binding.btnScanQRCode.setSafeOnClickListener {
            // Handle open QR camera scanner
            viewModel.setLoadQRScanner(QRReaderOption.QR_CAMERA_SCANNER)
        }
        binding.btnImportFromGallery.setSafeOnClickListener {
            // Handle import from Gallery
            viewModel.setLoadQRScanner(QRReaderOption.QR_FROM_GALLERY)
        }
        binding.layoutTopBar.ivTopBarStart.setSafeOnClickListener {
            closeFragment()
        }
    }

    private fun setValues() {
        binding.layoutTopBar.apply {
            ivTopBarStart.show()
            ivTopBarStart.show()
            tvTitle.show()
            tvTitle.text = getString(R.string.lbl_data_restoration)
            ivTopBarStart.setImageResource(R.drawable.ic_close)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDataRestorationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setValues()
        setListeners()
    }
}
