/*
 * Sealed states for a restore run: started, completed with two integer counts, or errored with a
 * code.
 */
package com.elsadex.instaxbo19.evocinema.data.local

sealed class RestoreStatus {
    data class Started(val status: Boolean = true) : RestoreStatus()
    data class Completed(val apiFailureCount: Int = 0,val errorCode: Int = 0) : RestoreStatus()
    data class Error(val error: Int) : RestoreStatus()
}
