/*
 * Round-trip tests for AESEncryption on a small JSON manifest, each run with a freshly generated
 * 256-bit AES key handed in through the constructor's lambda.
 */
package com.elsadex.instaxbo19.evocinema.utility

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The backup manifest is encrypted before upload and must come back intact on restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackupManifestEncryptionTest {

    private fun newKey(): SecretKey = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()

    private val manifest = "{\"galleryList\": [{\"uid\":\"a1\",\"printType\":0}]}".encodeToByteArray()

    @Test
    fun manifestSurvivesEncryptionRoundTripAndIsNotStoredInPlain() {
        val key = newKey()
        val encrypted = AESEncryption { key }.encrypt(manifest)!!
        // ISO-8859-1 maps each byte to exactly one character, so the search looks at the raw
        // encrypted bytes for the plain field name.
        assertFalse(String(encrypted, Charsets.ISO_8859_1).contains("galleryList"))
        assertArrayEquals(manifest, AESEncryption { key }.decryptByteArray(encrypted))
        // A fresh IV each time: the same manifest never gives the same bytes twice.
        assertFalse(encrypted.contentEquals(AESEncryption { key }.encrypt(manifest)!!))
    }

    @Test
    fun tamperedTruncatedOrForeignDataGivesNoManifest() {
        val key = newKey()
        val encrypted = AESEncryption { key }.encrypt(manifest)!!
        // Raising the last byte by one changes the ciphertext without changing its length;
        // decryption must then give null, not a manifest.
        val tampered = encrypted.copyOf().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        assertNull(AESEncryption { key }.decryptByteArray(tampered))
        assertNull(AESEncryption { key }.decryptByteArray(encrypted.copyOf(8)))
        // The lambda builds a new key on each call, so decryption runs with a key other than the
        // one that encrypted.
        assertNull(AESEncryption { newKey() }.decryptByteArray(encrypted))
        // Pins the output to the manifest length plus 28 bytes, so any change in how the output is
        // framed shows up here.
        assertEquals(manifest.size + 12 + 16, encrypted.size)
    }
}
