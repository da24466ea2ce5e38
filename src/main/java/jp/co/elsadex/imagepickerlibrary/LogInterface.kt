/*
 * Declares one callback that receives a log event as a string.
 */
package jp.co.elsadex.imagepickerlibrary

interface LogInterface {
    fun onLog(event: String)
}
