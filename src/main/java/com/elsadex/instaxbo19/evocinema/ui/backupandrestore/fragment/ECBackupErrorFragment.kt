/*
 * Shows a backup or restore failure screen from error state held in the activity-scoped
 * ECBackupViewModel, which this fragment only reads. Once the view exists, it fills in the title,
 * the message with an optional code suffix and the icon. It then logs a non-fatal event and wires
 * up the close button and back press. Null view-model values fall back to backup-error defaults.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentBackupErrorBinding
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupViewModel
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseFragment
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.BackupRestoreError
import com.elsadex.instaxbo19.util.ECErrorStringType
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECBackupErrorFragment : ECBaseFragment(R.layout.fragment_backup_error) {

    private var _binding: FragmentBackupErrorBinding? = null
    /**
     * This is valid only between onCreateView and view destruction; reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!

    /**
     * The view model is shared with the activity, so values set before navigation, such as those
     * from ShowBackupErrorAction, are visible here.
     */
    private val viewModel by activityViewModels<ECBackupViewModel>()

    private fun addListeners() {
        binding.btnClose.setSafeOnClickListener(action = CloseErrorFragmentAction(this))
        // The callback is tied to viewLifecycleOwner, so it is removed along with the view; while
        // enabled, it replaces the default back behaviour with closeFragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeFragment()
            }
        })
    }

    private fun getErrorCode(): String {
        // This is true when no code is set or the code equals UNKNOWN, giving ""; a code of 500
        // gives " (500)".
        val errorCode =
            if (viewModel.backupErrorCode.value != null) (viewModel.backupErrorCode.value == ApiErrorCodes.UNKNOWN.value) else true
        return if (errorCode)
            ""
        else
            " (${viewModel.backupErrorCode.value})"
    }

    private fun getErrorCodeForLog(): Int {
        // Unlike the display text, the log always gets a number, using UNKNOWN when no code is
        // set.
        return viewModel.backupErrorCode.value ?: ApiErrorCodes.UNKNOWN.value
    }

    private fun getErrorIcon(): Int {
        return when (viewModel.errorType.value ?: BackupRestoreError.BACKUP_ERROR) {
            BackupRestoreError.BACKUP_ERROR, BackupRestoreError.EMPTY_GALLERY -> R.drawable.backandrestore_backup_error_icon
            BackupRestoreError.RESTORE_ERROR -> R.drawable.backandrestore_restore_error_icon
        }
    }

    private fun getErrorMessage(): String {
        return when (viewModel.errorStringType.value ?: ECErrorStringType.BACK_UP) {
            ECErrorStringType.NO_INTERNET -> getString(R.string.NoInternet)
            ECErrorStringType.BACK_UP -> getString(R.string.BackUpError)
            ECErrorStringType.EMPTY_GALLERY -> getString(R.string.EmptyGallery)
            ECErrorStringType.RESTORE_UP -> getString(R.string.RestoreError)
            // An invalid QR reuses the restore error text.
            ECErrorStringType.INVALID_QR -> getString(R.string.RestoreError)
        }
    }

    private fun getTitle(): String {
        return when (viewModel.errorType.value ?: BackupRestoreError.BACKUP_ERROR) {
            BackupRestoreError.BACKUP_ERROR, BackupRestoreError.EMPTY_GALLERY -> getString(R.string.BackUpFailed)
            BackupRestoreError.RESTORE_ERROR -> getString(R.string.RestoreFailed)
        }
    }

    private fun setErrorMessage() {
        binding.tvTitle.text = getTitle()
        binding.tvErrorMessage.text = "${getErrorMessage()}${getErrorCode()}"
        binding.imgvErrorIcon.setImageResource(getErrorIcon())
        // getErrorMessage is called again here, so the log receives the message without the code
        // suffix.
        AppEventHandler.logNonFatalEvent(
            getErrorCodeForLog(),
            getErrorMessage()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBackupErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after the binding is inflated, because it writes into the binding's views.
        setErrorMessage()
        addListeners()
    }

    companion object {

        const val STACK_NAME = "ECBackupErrorFragment"
    }
}
