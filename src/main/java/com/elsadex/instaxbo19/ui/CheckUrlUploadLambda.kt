package com.elsadex.instaxbo19.ui

import android.os.Handler
import android.widget.ProgressBar
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.task.URLUploadTask
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MenuItem
import kotlin.jvm.internal.Ref

/**
 * Step of `checkUrlUpload`: while connected, starts the URL upload when the device is idle
 * and polling is enabled, otherwise re-posts [retryCallback] after a delay. When not
 * connected, tries to auto-connect the device instead.
 */
class CheckUrlUploadLambda(
    val mainActivity: MainActivity,
    val handler: Handler,
    val retryCallback: Runnable,
    val uploadTaskRef: Ref.ObjectRef<URLUploadTask?>,
    val uploadStartedFlag: Ref.BooleanRef,
    val progressBar: ProgressBar?
) : () -> Unit {
    override fun invoke() {
        if (InstaxApplication.isConnected) {
            // Reads the tutorial flag of the current menu; the value is not used.
            if (mainActivity.currentMenu == MenuItem.PRINT_GALLERY) {
                InstaxPreferences.shared.showPrintGalleryTutorial
            } else if (mainActivity.currentMenu == MenuItem.SMART_PRINT) {
                InstaxPreferences.shared.showPrintTutorial
            } else if (mainActivity.currentMenu == MenuItem.REMOTE_MODE) {
                InstaxPreferences.shared.showLiveViewTutorial
            }
            // Upload starts only when all four hold: the service is not loading, no upload is
            // running, auto-connection is enabled and polling is enabled.
            if (!InstaxBo19Service.instance.isLoading && !mainActivity.isUploadRunning && InstaxApplication.btcService
                    .isAutoConnectionEnabled && mainActivity.isPollingEnabled
            ) {
                // The delayed action carries this handler and retry callback, so the upload path
                // can schedule the next check.
                val delayedPostAction = DelayedPostAction(this.handler, retryCallback)
                MainActivity.doUrlUpload(
                    mainActivity, uploadTaskRef, uploadStartedFlag, progressBar,
                    delayedPostAction
                )
            } else {
                // Any unmet condition re-runs this check after 2000 ms.
                this.handler.postDelayed(retryCallback, 2000L)
            }
        } else {
            BTLog.i("MainActivity, checkUrlUpload not connected: checkAndAutoConnectDevice")
            // This branch posts no retry of [retryCallback].
            mainActivity.checkAndAutoConnectDevice()
        }
    }
}
