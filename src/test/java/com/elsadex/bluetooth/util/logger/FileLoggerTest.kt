package com.elsadex.bluetooth.util.logger

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The library log file: each entry is appended to the FileLogger's file, formatted only with arguments. */
class FileLoggerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun entriesAreAppendedToTheLogFileInOrder() {
        val dir = File(folder.root, "Log/today")
        val logger = FileLogger(dir, "session.html")

        logger.info("Task [%s] Started", "PRINT_IMAGE")
        logger.error("Error: 100% failed")

        val html = File(dir, "session.html").readText()
        assertTrue(html, html.contains("Task [PRINT_IMAGE] Started"))
        // Without arguments the message is not formatted, so a literal '%' survives.
        assertTrue(html, html.contains("Error: 100% failed"))
        assertTrue(html, html.indexOf("Started") < html.indexOf("failed"))
    }
}
