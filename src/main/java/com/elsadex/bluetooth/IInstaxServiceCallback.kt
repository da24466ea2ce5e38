/*
 * The root callback, which receives a final status and a nullable result code.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.util.ResultCode

interface IInstaxServiceCallback {
    fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?)
}
