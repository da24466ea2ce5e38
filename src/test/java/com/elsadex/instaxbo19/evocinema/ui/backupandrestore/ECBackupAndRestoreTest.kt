/*
 * Runs a backup and then a restore through ECBackupAndRestoreActivity against the servers object
 * that ProviderStartedApplication holds. After writing five files and two gallery rows, it taps
 * backup, waits for the QR fragment, and checks three things: the new objects under backup/ are
 * exactly those files plus Backup_File_Info.json, each byte for byte; the manifest reads as JSON
 * only after AESEncryption decrypts it. The rows and files are then deleted and the restore runs
 * twice: a blank image must lead to the error fragment, then the QR taken from the backup screen
 * must bring the rows and contents back.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import com.elsadex.instaxbo19.ProviderStartedApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupErrorFragment
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupQRGeneratedFragment
import com.elsadex.instaxbo19.evocinema.utility.AESEncryption
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import com.elsadex.instaxbo19.util.ECGalleryItemType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

/**
 * Backup and restore against the servers' stand-in: a gallery with a photo and a video is backed up from
 * the backup screen (files stored, the manifest encrypted, a QR shown); the gallery is then lost,
 * and the restore, given that QR as a picked image (after a picked image that holds no QR), brings
 * the items and their files back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ECBackupAndRestoreTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * servers!! throws here if the application has no servers object.
     */
    private val servers = ProviderStartedApplication.servers!!

    /**
     * The active network gets the internet capability, and the data directory reports all 100,000
     * blocks as free and available.
     */
    @Before
    fun onlineWithFreeStorage() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
    }

    /**
     * Polls up to 1500 times with 20 ms real sleeps, draining the main looper each round so
     * results posted there from other threads are handled. On timeout, the error lists the calls
     * the servers recorded.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(1500) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        throw AssertionError("timed out; the servers saw ${servers.calls()}")
    }

    /**
     * For example, file(IMAGES, "ph1/ph1.jpg") is the IMAGES folder's value followed by
     * ph1/ph1.jpg, under the files folder.
     */
    private fun file(folder: ECGalleryDirectory, path: String) = File(app.filesDir, "${folder.value}/$path")

    /** The gallery's files, by path under the files folder, with their contents. */
    private val galleryFiles = mapOf(
        file(ECGalleryDirectory.IMAGES, "ph1/ph1.jpg") to ByteArray(700) { 1 },
        file(ECGalleryDirectory.IMAGES, "ph1/ph1_thumbnail.jpg") to ByteArray(90) { 2 },
        file(ECGalleryDirectory.VIDEOS, "vd1/clip1.mp4") to ByteArray(4000) { (it % 251).toByte() },
        file(ECGalleryDirectory.VIDEOS, "vd1/clip1_thumbnail.jpg") to ByteArray(80) { 4 },
        file(ECGalleryDirectory.VIDEOS, "vd1/vd1_thumbnail.jpg") to ByteArray(85) { 5 },
    )

    /**
     * Writes the bitmap to a uniquely named PNG in the cache, then answers the screen's latest
     * startActivityForResult with RESULT_OK and that file's URI, as a picker would. nanoTime keeps
     * the two picks in separate files. A pick request must have just been started, since request
     * is read from it.
     */
    private fun pickImage(screen: Activity, image: Bitmap) {
        val picked = File(app.cacheDir, "picked${System.nanoTime()}.png")
        picked.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
    }

    @Test
    fun aBackedUpGalleryIsRestoredFromItsQr() {
        // The files are written before the rows are inserted, so every row's files exist when the
        // backup starts.
        galleryFiles.forEach { (path, bytes) -> path.parentFile!!.mkdirs(); path.writeBytes(bytes) }
        runBlocking {
            InstaxDatabaseClient.shared.insertECGalleryItem(ECGalleryItem(uid = "ph1", fileName = "ph1.jpg", galleryItemType = ECGalleryItemType.IMAGE.value))
            InstaxDatabaseClient.shared.insertECGalleryItem(ECGalleryItem(uid = "vd1", galleryItemType = ECGalleryItemType.VIDEO.value,
                videoInfo = listOf(ECVideoInfo(fileName = "clip1", thumbnail = "clip1", videoDuration = 2.0))))
        }

        // Listing backup/ first lets this run's upload be found by difference, even when earlier
        // backups are already stored.
        val earlierBackups = servers.files("backup/")
        val backup = Robolectric.buildActivity(ECBackupAndRestoreActivity::class.java).setup()
        backup.get().findViewById<View>(R.id.backup_container).performClick()
        waitFor { backup.get().supportFragmentManager.fragments.any { it is ECBackupQRGeneratedFragment && it.isResumed } }

        val stored = servers.files("backup/") - earlierBackups
        // All new objects share one folder, taken from the first path up to and including its last
        // slash.
        val folder = stored.first().substringBeforeLast('/') + "/"
        // Files are stored flat in that folder under their own names: ph1.jpg, clip1.mp4 and the
        // three thumbnails lose their sub-folders.
        assertEquals(galleryFiles.keys.map { folder + it.name }.toSet() + (folder + "Backup_File_Info.json"), stored)
        galleryFiles.forEach { (path, bytes) -> assertArrayEquals(bytes, servers.file(folder + path.name)) }
        val manifest = servers.file(folder + "Backup_File_Info.json")
        // The raw manifest must not contain the key in clear text. Only after decryptByteArray
        // does it parse as JSON with a galleryList holding both uids.
        assertFalse(String(manifest).contains("galleryList"))
        val galleryList = JSONObject(String(AESEncryption().decryptByteArray(manifest)!!)).getJSONArray("galleryList")
        assertEquals(setOf("ph1", "vd1"), (0 until galleryList.length()).map { galleryList.getJSONObject(it).getString("uid") }.toSet())
        // The QR bitmap is taken from the ImageView before the screen is torn down, to be picked
        // as an image later.
        val qr = (backup.get().findViewById<ImageView>(R.id.imgv_qr_generated).drawable as BitmapDrawable).bitmap
        backup.pause().stop().destroy()

        // The phone loses its gallery.
        runBlocking { listOf("ph1", "vd1").forEach { InstaxDatabaseClient.shared.deleteECGalleryItemByUID(it) } }
        galleryFiles.keys.forEach { it.delete() }

        val restore = Robolectric.buildActivity(ECBackupAndRestoreActivity::class.java).setup()
        val screen = restore.get()
        screen.findViewById<View>(R.id.restore_container).performClick()
        ShadowLooper.idleMainLooper()
        screen.findViewById<View>(R.id.btn_import_from_gallery).performClick()
        ShadowLooper.idleMainLooper()
        // A plain white 120x120 image holds no QR code, so the restore must end on
        // ECBackupErrorFragment, which btn_close then dismisses.
        pickImage(screen, Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        waitFor { screen.supportFragmentManager.fragments.any { it is ECBackupErrorFragment && it.isResumed } }
        screen.findViewById<View>(R.id.btn_close).performClick()
        ShadowLooper.idleMainLooper()

        android.os.SystemClock.sleep(600) // past the double-tap guard
        screen.findViewById<View>(R.id.btn_import_from_gallery).performClick()
        ShadowLooper.idleMainLooper()
        pickImage(screen, qr)
        // The first wait needs both rows and all five files, present and non-empty. The next waits
        // until every byte matches, since a file can exist before its contents are complete.
        waitFor {
            InstaxDatabaseClient.shared.getECGalleryItems().size == 2 && galleryFiles.keys.all { it.exists() && it.length() > 0 }
        }
        waitFor { galleryFiles.all { (path, bytes) -> path.readBytes().contentEquals(bytes) } }
        assertEquals(setOf("ph1", "vd1"), InstaxDatabaseClient.shared.getECGalleryItems().map { it.uid }.toSet())
        // The video row's videoInfo must come back as a single clip named clip1, as it was saved.
        assertEquals("clip1", InstaxDatabaseClient.shared.getECGalleryItemByUID("vd1")!!.videoInfo!!.single().fileName)
    }
}
