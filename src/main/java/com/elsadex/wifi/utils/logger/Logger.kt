/*
 * Turns a message, its format arguments and an optional throwable into one final string and passes
 * it to the subclass's log. The info call routes through prepareLog, which drops empty input,
 * formats, and appends any stack trace.
 */
package com.elsadex.wifi.utils.logger

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Base of the Wi-Fi library's loggers (the twin of com.elsadex.bluetooth.util.logger.Logger, with
 * the members this library calls).
 */
abstract class Logger {
    fun info(message: String, vararg args: Any?) = prepareLog(Log.INFO, message = message, args = *args)

    abstract fun log(priority: Int, message: String?, t: Throwable?)

    /**
     * If the format string and arguments do not match, the exception's localized message is logged
     * in place of the message.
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
     * An empty message counts as none, and with no throwable either nothing is logged. Formatting
     * runs only when arguments are given, so a lone "%" passes through literally.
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
