package com.elsadex.wifi.utils.logger

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Log facade of the Wi-Fi library: each message goes to every logger added. None is added by
 * default, so nothing is written until the app adds one.
 */
object WIFILog {
    private val loggers = CopyOnWriteArrayList<Logger>()

    fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    fun i(message: String) {
        for (logger in loggers) logger.info(message)
    }

    fun i(tag: String, message: String) {
        i("$tag: $message")
    }
}
