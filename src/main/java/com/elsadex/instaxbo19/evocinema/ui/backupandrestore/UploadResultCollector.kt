/*
 * Collects the RetryResult emissions of one upload into a shared BooleanRef that the caller reads
 * afterwards. The flag becomes true only when the result code equals UPLOAD_SUCCESS, and any other
 * code sets it back to false.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.util.Log
import com.elsadex.instaxbo19.evocinema.data.local.BackupRestoreData
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.RetryResult
import com.elsadex.instaxbo19.util.ApiErrorCodes
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class UploadResultCollector(
    private val viewModel: ECBackupViewModel,
    private val data: BackupRestoreData,
    private val successFlag: Ref.BooleanRef
) : FlowCollector<RetryResult<Int>> {
    /**
     * Each emission overwrites the flag, so the last result decides it: a failure code followed by
     * UPLOAD_SUCCESS ends true, and the reverse ends false.
     */
    override suspend fun emit(result: RetryResult<Int>) {
        val resultCode = result.result
        Log.d(viewModel.TAG, "Upload completed for ${data.fileName}: success=$resultCode")
        successFlag.element = resultCode == ApiErrorCodes.UPLOAD_SUCCESS.value
    }
}
