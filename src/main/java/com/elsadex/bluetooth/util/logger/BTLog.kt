package com.elsadex.bluetooth.util.logger

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Log facade of the Bluetooth library: every message goes to each logger added with addLogger
 * (DebugLogger for logcat, FileLogger for the log files). Nothing is logged before a logger is added.
 */
object BTLog {
    private val loggers = CopyOnWriteArrayList<Logger>()

    fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    fun i(message: String?, vararg args: Any?) = loggers.forEach { it.info(message ?: "", *args) }

    fun w(message: String?, vararg args: Any?) = loggers.forEach { it.warning(message ?: "", *args) }

    fun e(message: String?, vararg args: Any?) = loggers.forEach { it.error(message ?: "", *args) }
}
