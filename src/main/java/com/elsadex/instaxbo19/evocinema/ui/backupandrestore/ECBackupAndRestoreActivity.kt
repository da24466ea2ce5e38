/*
 * Runs the backup and restore screen. It inflates the layout and binds LiveData from two view
 * models, and clicks on both containers, to callback objects that receive this activity. Those
 * callbacks call back into its internal methods: a scanner choice opens the gallery or the camera,
 * and a gallery image is decoded into a QR string that goes to the backup view model. A restore
 * starts only after the connectivity and token checks pass, and its outcome either shows a success
 * fragment or reports an error. Errors from both flows go through the backup view model.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityBackupAndRestoreBinding
import com.elsadex.instaxbo19.evocinema.data.local.RestoreStatus
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupProgressFragment
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupQRGeneratedFragment
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.restore.ECRestorationSuccessFragment
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.utility.ValidateUtils
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.BackupRestoreError
import com.elsadex.instaxbo19.util.BackupRestoreProgress
import com.elsadex.instaxbo19.util.ECErrorStringType
import com.elsadex.instaxbo19.util.QRReaderOption
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStream
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

@AndroidEntryPoint
class ECBackupAndRestoreActivity : Hilt_ECBackupAndRestoreActivity() {

    private lateinit var backupAndRestoreBinding: ActivityBackupAndRestoreBinding

    /**
     * Internal rather than private so the callback classes in this module can reach it, while the
     * restore view model stays private.
     */
    internal val viewModel: ECBackupViewModel by viewModels()
    private val ecRestoreViewModel: ECRestoreViewModel by viewModels()

    companion object {
        // Opens with a slide-in animation; the finish() override plays the matching exit
        // transition, so both ends of the screen animate.
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ECBackupAndRestoreActivity::class.java),
                ActivityOptions.makeCustomAnimation(
                    context, R.anim.activity_transition_enter_from_right,
                    R.anim.activity_transition_exit_from_left
                ).toBundle()
            )
        }
    }

    override fun finish() {
        // The exit transition is applied after super.finish(), so it replaces the default close
        // animation.
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        backupAndRestoreBinding = ActivityBackupAndRestoreBinding.inflate(layoutInflater)
        setContentView(backupAndRestoreBinding.root)
        customiseTopBar(backupAndRestoreBinding.layoutTopBar, R.drawable.ic_back, 2132017548)
        addObservers()
        clickListener()
        // Back presses call finish(), so the custom exit transition runs on this path too.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun addObservers() {
        // Every observer is bound with this activity as lifecycle owner, so updates only arrive
        // while it is active and stop once it is destroyed.
        viewModel.backupStatus.observe(this, BackupStatusObserver(this))
        viewModel.backupErrorCode.observe(this, BackupErrorCallback(this))
        viewModel.loadQRScanner.observe(this, QRReaderOptionCallback(this))
        viewModel.qrCodeValue.observe(this, QRValueCallback(this))
        ecRestoreViewModel.downloadProgress.observe(this, ProgressCallback(this))
        ecRestoreViewModel.restoreStatus.observe(this, RestoreStatusHandler(this))
    }

    private fun clickListener() {
        backupAndRestoreBinding.backupContainer.setSafeOnClickListener(
            action = BackupButtonClickListener(this)
        )

        backupAndRestoreBinding.restoreContainer.setSafeOnClickListener(
            action = RestoreButtonClickListener(this)
        )

        setPressedStatePropertyFor(
            backupAndRestoreBinding.backupContainer,
            backupAndRestoreBinding.restoreContainer
        )
    }

    /**
     * Callers must check for API level Q before calling, because the storage query is only allowed
     * from that version.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    internal fun generateStorageData() {
        viewModel.getStorageData(this@ECBackupAndRestoreActivity)
    }

    internal fun handleQRScannerSelection(selectedOption: QRReaderOption) {
        // Any other option is ignored and nothing opens.
        when (selectedOption) {
            QRReaderOption.QR_FROM_GALLERY -> selectImage(galleryResultLauncher)
            QRReaderOption.QR_CAMERA_SCANNER -> requestCameraPermission(CameraPermissionAction(this))
            else -> {
            }
        }
    }

    internal fun handleRestoreStatus(status: RestoreStatus) {
        when (status) {
            is RestoreStatus.Started -> {
                Log.d("TAG", "handleRestoreStatus: started")
            }

            is RestoreStatus.Completed -> {
                Log.d("TAG", "handleRestoreStatus: completed")
                // The success fragment is pushed before the checks run. The data check runs after
                // both success and error, but counts are fetched only on success.
                loadProgressFragmentAddBackStack(
                    R.id.container_layout_backup_and_restore,
                    ECRestorationSuccessFragment(),
                    "ECRestoreSuccessFrag"
                )
                ecRestoreViewModel.checkRestoredData()
                ecRestoreViewModel.getRestoredDataCounts(SettingsRestoreLogger)
            }

            is RestoreStatus.Error -> {
                Log.d("TAG", "handleRestoreStatus: error")
                // The error carried by the status is reported under the restore category, so the
                // shared error observer can tell it apart from backup errors.
                viewModel.setBackupRestoreError(
                    status.error,
                    BackupRestoreError.RESTORE_ERROR
                )
                ecRestoreViewModel.checkRestoredData()
            }
        }
    }

    private fun selectImage(activityResultLauncher: ActivityResultLauncher<String>) {
        // The MIME filter limits the picker to images, but the content is still checked when
        // decoded.
        activityResultLauncher.launch("image/*")
    }

    // Decodes a QR code from an image picked in the gallery
    private val galleryResultLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // Any failure ends in the catch and shows the invalid-QR screen: an unreadable image
            // that leaves the bitmap null, or an image with no readable code (ZXing throws).
            try {
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                // One ARGB int per pixel, e.g. a 400x300 image needs 120000 ints, so memory grows
                // with the picked image's size.
                val intArray = IntArray(bitmap.width * bitmap.height)
                // copy pixel data from the Bitmap into the 'intArray' array
                bitmap.getPixels(intArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                val qrSource = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
                // The luminance source turns the ARGB pixels into grayscale, and HybridBinarizer
                // thresholds them locally before decoding.
                val binaryBitmap = BinaryBitmap(HybridBinarizer(qrSource))
                val result = MultiFormatReader().decode(binaryBitmap)
                Log.d("TAG", "galleryResultLauncher: qr code $result")
                // toString() on the ZXing Result gives the decoded text.
                viewModel.setQRValue(result.toString())
            } catch (e: Exception) {
                Log.d("TAG", "galleryResultLauncher: qr code exp: ${e.localizedMessage}")
                showInvalidQRScreen()
            }
        }
    }

    private fun showInvalidQRScreen() {
        // Reused by the gallery decode and by token validation, so both failures look the same; an
        // empty callback is passed.
        viewModel.setErrorStringType(
            ECErrorStringType.INVALID_QR,
            BackupRestoreError.RESTORE_ERROR, {})
    }

    internal fun showQRFragment() {
        loadProgressFragmentAddBackStack(
            R.id.container_layout_backup_and_restore,
            ECBackupQRGeneratedFragment(),
            "ECBackupQRGeneratedFrag"
        )
        // Backup counts are requested after the QR fragment is added.
        viewModel.getBackupDataCounts(SettingsBackupLogger)
    }

    internal fun startRestoreProcess(restoreToken: String) {
        // Connectivity is checked before the token, so offline users see the no-internet error
        // even with a bad QR.
        if(viewModel.isInternetAvailable) {
            if (ValidateUtils.isValidHexToken(restoreToken)) {
                // The download starts and the progress type is set to RESTORE before the progress
                // fragment is shown, so it reads that type when it appears.
                ecRestoreViewModel.getRestoreData()
                viewModel.setProgressType(BackupRestoreProgress.RESTORE)
                replaceFragment(
                    R.id.container_layout_backup_and_restore,
                    ECBackupProgressFragment(),
                    "ECBackupProgressFrag",
                    "ECQRReaderFrag"
                )
            } else {
                showInvalidQRScreen()
            }
        }else{
            viewModel.setBackupRestoreError(
                ApiErrorCodes.APP_NO_INTERNET_ERROR.value,
                BackupRestoreError.RESTORE_ERROR
            )
        }
    }
}
