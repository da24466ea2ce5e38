package com.elsadex.bluetooth.util.logger

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The library log: what is logged through BTLog lands in the FileLogger's file. */
class FileLoggerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun messagesLoggedThroughBTLogAreAppendedToTheLogFile() {
        val dir = File(folder.root, "Log/today")
        BTLog.addLogger(FileLogger(dir, "session.html"))

        BTLog.i("Task [%s] Started", "PRINT_IMAGE")
        BTLog.e("Error: 100% failed")

        val html = File(dir, "session.html").readText()
        assertTrue(html, html.contains("Task [PRINT_IMAGE] Started"))
        // Without arguments the message is not formatted, so a literal '%' survives.
        assertTrue(html, html.contains("Error: 100% failed"))
        assertTrue(html, html.indexOf("Started") < html.indexOf("failed"))
    }
}
