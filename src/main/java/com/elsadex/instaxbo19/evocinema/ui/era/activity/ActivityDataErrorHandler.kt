/*
 * Logs a failed activity-data fetch, dismisses any open progress dialog on the activity, then
 * shows an error dialog whose OK button finishes the activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

import android.util.Log
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil

class ActivityDataErrorHandler(private val activity: ERAActivity) : (ResultCode?, InstaxServiceStatus?) -> Unit {
    override fun invoke(resultCode: ResultCode?, status: InstaxServiceStatus?) {
        Log.e("ERAActivity","Error occurred when retrieving activity data: $resultCode  status: $status")
        activity.dialog?.dismiss()
        val dialogUtil = ECDialogUtil()
        // A null status falls back to INSTAX_ERROR, so the dialog always has a status to show.
        dialogUtil.showErrorMessageWithErrorCode(
            status = status ?: InstaxServiceStatus.INSTAX_ERROR,
            instaxError = resultCode,
            context = activity,
            okCallBack = FinishActivityAction(activity)
        ).show()
    }
}
