/*
 * Serves as the base for loggers: error, exception, info and warning map to an android.util.Log
 * priority and go through prepareLog. prepareLog formats the message and adds any stack trace
 * before handing the final text to the subclass's log. Subclasses only decide where the text goes.
 */
package com.elsadex.bluetooth.util.logger

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

abstract class Logger {
    fun error(message: String, vararg args: Any?) = prepareLog(Log.ERROR, message = message, args = *args)

    fun exception(t: Throwable) = prepareLog(Log.ERROR, t)

    fun info(message: String, vararg args: Any?) = prepareLog(Log.INFO, message = message, args = *args)

    fun warning(message: String, vararg args: Any?) = prepareLog(Log.WARN, message = message, args = *args)

    abstract fun log(priority: Int, message: String?, t: Throwable?)

    /**
     * A bad pattern or an argument mismatch logs the exception's message in place of the text.
     */
    private fun formatMessage(message: String, args: Array<out Any?>): String {
        return try {
            String.format(message, *args)
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    private fun getStackTraceString(t: Throwable): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * An empty message counts as missing, and with neither a message nor a throwable nothing is
     * logged. For error("code %d", 7) the text becomes "code 7"; without args the message is left
     * unformatted, so a literal % needs no escaping.
     */
    private fun prepareLog(priority: Int, t: Throwable? = null, message: String? = null, vararg args: Any?) {
        var message = message
        if (message != null && message.isEmpty()) {
            message = null
        }
        if (message == null) {
            if (t == null) {
                return
            }
            message = getStackTraceString(t)
        } else {
            if (args.isNotEmpty()) {
                message = formatMessage(message, args)
            }
            if (t != null) {
                message += "\n" + getStackTraceString(t)
            }
        }

        log(priority, message, t)
    }
}
