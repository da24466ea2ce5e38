/*
 * Receives a print result, logs it, and on success sends an analytics event with the print mode
 * and the current date-time.
 */
package app.ui.callbacks

import android.util.Log

import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences

object PrintCompletionLogger : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        Log.i("print", "Print completed : isSuccess = $isSuccess")
        // RICH is chosen only when the stored current3DLutStatus equals THREED_LUT_ON's value; any
        // other stored value gives NATURAL.
        val mode = if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) {
            PRINTMode.RICH
        } else {
            PRINTMode.NATURAL
        }
        val printMode = mode.printMode
        // Failed prints are only logged, never sent to analytics.
        if (isSuccess) {
            InstaxAnalytics.shared
                .logImageTransferPrintSuccess(printMode, Helper.currentDateTime)
        }
    }
}
