/*
 * Receives adapter on/off results from EnableRequest, from either its timed check or its receiver.
 */
package com.elsadex.bluetooth.connection

interface IEnableRequestListner {

    fun onEnabled()
    fun onDisabled()
}
