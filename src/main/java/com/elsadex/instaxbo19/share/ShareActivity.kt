/*
 * Turns a single shared stream into evo cinema info, mini evo info, or both in sequence, chosen by
 * the app mode saved in preferences. Each path ends in a callback object that writes the
 * companion's slot and calls gotoSplash, while invalid input shows a dialog instead. onNewIntent
 * reruns the same handling for later shares.
 */
package com.elsadex.instaxbo19.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.evocinema.data.model.EvoCinemaInfo
import com.elsadex.instaxbo19.evocinema.data.model.MiniEvoInfo
import com.elsadex.instaxbo19.evocinema.data.model.SharedFileInfo
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.ImageUtility
import com.elsadex.instaxbo19.evocinema.utility.VideoUtils
import com.elsadex.instaxbo19.ui.SplashActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareActivity : AppCompatActivity() {

    companion object {
        /**
         * Process-wide slot the callback classes fill; being static, it outlives this activity
         * after finishAffinity.
         */
        var sharedFileInfo: SharedFileInfo? = null
    }

    internal fun gotoSplash() {
        SplashActivity.start(this, false)
        finishAffinity()
    }

    /**
     * Images go to a background resize coroutine, and videos are checked and copied on the calling
     * thread; any other or unknown type produces no callback.
     */
    private fun handleEvoCinemaFileInfo(uri: Uri, callback: (EvoCinemaInfo) -> Unit) {
        val fileType = contentResolver.getType(uri)
        if (fileType != null && fileType.startsWith("image")) {
            // Shared images are processed on the IO dispatcher
            CoroutineScope(Dispatchers.IO).launch(
                block = SharedImageResizeCoroutine(this@ShareActivity, uri, callback)
            )
        } else if (fileType != null && fileType.startsWith("video")) {
            if (VideoUtils.isVideoDurationValid(this, uri)) {
                // Falls back to mp4 when MimeTypeMap knows no extension, for example for
                // video/x-unknown.
                val extension =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType) ?: "mp4"
                val outputPath = ImageUtility.getAbsoluteFilePathForContentUri(this, uri, extension)
                callback(EvoCinemaInfo(null, Uri.parse(outputPath)))
            } else {
                ECHelper.showInvalidVideoDialog(this, InvalidShareCloseAction(this))
            }
        }
    }

    /**
     * Videos call back at once with three nulls and true; images need a recognised extension and a
     * successful temp copy.
     */
    internal fun handleMiniEvoFileInfo(uri: Uri, callback: (MiniEvoInfo) -> Unit) {
        val fileType = contentResolver.getType(uri)
        if (fileType != null && fileType.startsWith("video")) {
            callback(MiniEvoInfo(null, null, null, true))
        } else {
            val type = ImageUtil.getExtensionFromUri(this, uri)
            val exifData = Helper.getExifData(uri, contentResolver)
            if (type != null) {
                // The elvis dialog runs only when the temp copy returns null, since the let block
                // itself yields Unit.
                ImagePickerUtil.sharedInstance.let { pickerUtil ->
                    pickerUtil.copyImageToAppTempDirectory(this, uri, "imageToEdit.jpg", true)
                        ?.let {
                            // A second copy is made from the temp copy, and the callback receives
                            // both results.
                            val path =
                                FileSaveUtil.copyUserSelectedImageToNewPath(
                                    this,
                                    it,
                                    "userSelectedOriginal.png"
                                )
                            callback(MiniEvoInfo(it, path, exifData))
                        } ?: invalidImageDialog()
                }
            } else {
                invalidImageDialog()
            }
        }
    }

    private fun handleShareIntent() {
        val evoCinemaUri: Uri? = intent?.getParcelableExtra(Intent.EXTRA_STREAM)
        if (intent?.action == Intent.ACTION_SEND && evoCinemaUri != null) {
            val appName = intent.getStringExtra("APP_NAME")
            // Any APP_NAME other than bo26, including a missing extra, gives false.
            val isFromBO26 = appName == "bo26"
            // Cleared so that an earlier share's result is not kept.
            sharedFileInfo = null
            val currentAppMode = InstaxPreferences.shared.currentAppMode
            if (currentAppMode == AppMode.EVO_CINEMA.value) {
                handleEvoCinemaFileInfo(evoCinemaUri, callback = EvoCinemaCallback(isFromBO26, this))
            } else if (currentAppMode == AppMode.MINI_EVO.value) {
                handleMiniEvoFileInfo(evoCinemaUri, callback = MiniEvoCallback(isFromBO26, this))
            } else {
                // Other modes run both stages: this empty info is filled by
                // EvoCinemaToMiniEvoCallback and then MiniEvoInfoUpdater, whose safe-call writes
                // would be skipped if it were null.
                sharedFileInfo = SharedFileInfo()
                handleEvoCinemaFileInfo(
                    evoCinemaUri,
                    callback = EvoCinemaToMiniEvoCallback(isFromBO26, this, evoCinemaUri)
                )
            }
        } else {
            finishAndRemoveTask()
        }
    }

    private fun invalidImageDialog() {
        DialogHelper.showAlertDialog(this, InvalidImageDialogConfigurer(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleShareIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that handleShareIntent reads the new share's action and
        // extras, not the first one.
        setIntent(intent)
        handleShareIntent()
    }
}
