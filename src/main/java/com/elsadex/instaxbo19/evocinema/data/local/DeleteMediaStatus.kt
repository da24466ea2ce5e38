/*
 * Media-deletion states: started, completed with an API failure count and error code, or an error
 * code.
 */
package com.elsadex.instaxbo19.evocinema.data.local

sealed class DeleteMediaStatus{
    data class Started(val status:Boolean = true):DeleteMediaStatus()
    data class Completed(val apiFailureCount:Int = 0, val errorCode:Int = 0):DeleteMediaStatus()
    data class Error(val error:Int):DeleteMediaStatus()
}
