/*
 * Drives ImageProcessingMaster's resize through a listener that records its callbacks in order. A
 * call with a size of 50 must report start, then completion, and leave a non-empty output file. A
 * call with 0 must report start and then an error text carrying the native status.
 */
package com.elsadex.newimageprocessinglib

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Resizing through the native image utility (its stand-in resizes with the Bitmap API). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageProcessingMasterTest {
    /**
     * The rule sits on the getter so JUnit finds it; the folder and both images are removed after
     * the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private class Events : ImageProcessingListener {
        val seen = ArrayList<String>()
        override fun onStart() { seen.add("start") }
        override fun onComplete() { seen.add("complete") }
        override fun onError(error: String) { seen.add(error) }
    }

    @Test
    fun resizeReportsStartThenCompletionOrTheNativeStatus() {
        val events = Events()
        val master = ImageProcessingMaster().apply { setListeners(events) }
        val input = File(folder.root, "in.jpg").also { ImageIO.write(BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val output = File(folder.root, "out.jpg")

        master.startImageProcessing(input.path, output.path, 50)
        assertEquals(listOf("start", "complete"), events.seen)
        assertTrue(output.length() > 0)

        // Cleared so that the second call's events are compared on their own.
        events.seen.clear()
        master.startImageProcessing(input.path, output.path, 0)
        assertEquals(listOf("start", "Error: -2"), events.seen)
    }
}
