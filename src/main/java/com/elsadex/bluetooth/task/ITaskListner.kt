/*
 * Callbacks a task uses to send requests, ask for an MTU, and report its final result.
 */
package com.elsadex.bluetooth.task

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.ResultCode

interface ITaskListner{
    fun requestMtu()
    fun executeRequest(request: Request)
    fun onTaskFinished(status: InstaxServiceStatus, instaxError: ResultCode?)
}
