/*
 * Prints the class name and line number of an exception's top stack frame, or its message when
 * there is no stack trace.
 */
package com.elsadex.backgroundeditor.util

object ExceptionTracker {
    fun printExceptionTrackTrace(e: Exception) {
        if (e.stackTrace.isNotEmpty()) {
            val element = e.stackTrace[0]
            println("Class : " + element.className + "line : " + element.lineNumber)
        } else {
            println("Error Message : " + e.message)
        }
    }
}
