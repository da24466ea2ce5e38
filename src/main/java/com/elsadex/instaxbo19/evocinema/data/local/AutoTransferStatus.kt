/*
 * Represents auto-transfer states: started with an image count, progress, completion with a
 * success flag and counts, cancellation with an error code, or idle.
 */
package com.elsadex.instaxbo19.evocinema.data.local

sealed class AutoTransferStatus{
    data class Started(val imageCount: Int):AutoTransferStatus()
    data class Completed(val isSuccess: Boolean, val completedCount: Int, val totalSize: Int):AutoTransferStatus()
    data class Progress(val progress: Int) : AutoTransferStatus()
    data class Cancelled(val errorCode: String):AutoTransferStatus()
    data class Idle(val idle: Boolean) : AutoTransferStatus()
}
